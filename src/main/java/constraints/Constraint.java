/*
 * Holds one view's constraint: a view id that defaults to 0, four attribute groups that
 * ConstraintSet.createConstraint fills, and a map for custom attributes.
 */
package constraints;

import java.util.HashMap;

public class Constraint {
    public int viewId;
    public final LayoutSpec layout = new LayoutSpec();
    public final PropertySet propertySet = new PropertySet();
    public final Transform transform = new Transform();
    public final Motion motion = new Motion();
    public final HashMap customAttributes = new HashMap();

    public Constraint() {
    }
}
