/*
 * Mutable record passed to a MeasureCallback: the behaviours, size and strategy, plus fields for
 * the measured width, height and baseline.
 */
package measuring;

public final class MeasureSpec {
    public int horizontalBehaviour;
    public int verticalBehaviour;
    public int width;
    public int height;
    public int strategy;
    public int measuredWidth;
    public int measuredHeight;
    public int measuredBaseline;
    public boolean needsSolverPass;
    public boolean measuredHasBaseline;
}
