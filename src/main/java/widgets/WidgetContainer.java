/*
 * Widget that holds child widgets and sizes them in one pass over the child list.
 */
package widgets;

import java.util.ArrayList;

public class WidgetContainer extends Widget {
    public int minWidth;
    public int minHeight;
    public int pass;
    public ArrayList children = new ArrayList();
    public DependencyGraph dependencyGraph = new DependencyGraph();

    public WidgetContainer() {
    }

    // Grows the container to its minimum size, then stretches match-constraint children (behaviour
    // 3) across it; a ratio child (default 4) takes its other side times the ratio.
    public void layout() {
        // Size only grows: a container 100 wide with minWidth 150 becomes 150, while one 200 wide
        // stays 200.
        setWidth(Math.max(getWidth(), minWidth));
        setHeight(Math.max(getHeight(), minHeight));
        for (Object child : children) {
            Widget widget = (Widget) child;
            if (widget.dimensionBehaviours[0] == 3) {
                // Uses the child's height from before this pass, e.g. height 50 and ratio 2 give
                // width 100; a ratio of 0 gives width 0.
                widget.setWidth(widget.matchConstraintDefaults[0] == 4 ? (int) (widget.getHeight() * widget.dimensionRatio) : getWidth());
            }
            if (widget.dimensionBehaviours[1] == 3) {
                // Uses the width just set; the ratio > 0 check avoids dividing by zero and falls
                // back to the container height. E.g. width 100 and ratio 2 give 50.
                widget.setHeight(widget.matchConstraintDefaults[1] == 4 && widget.dimensionRatio > 0 ? (int) (widget.getWidth() / widget.dimensionRatio) : getHeight());
            }
        }
        dependencyGraph.needsRebuild = false;
    }
}
