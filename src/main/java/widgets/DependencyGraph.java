/*
 * Holds one flag, which WidgetContainer.layout clears after it lays out the children.
 */
package widgets;

public final class DependencyGraph {
    public boolean needsRebuild;

    public DependencyGraph() {
    }
}
