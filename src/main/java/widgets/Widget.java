/*
 * Layout node with per-axis settings (WidgetContainer reads index 0 for width and index 1 for
 * height), a ratio, baseline data, and a size kept behind getters and setters.
 */
package widgets;

public class Widget {
    public int[] dimensionBehaviours = new int[2];
    public int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    private int width;
    private int height;

    public Widget() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
