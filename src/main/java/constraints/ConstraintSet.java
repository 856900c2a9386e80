/*
 * Builds one Constraint from an element's attributes. It resolves the view id, then lets each
 * attribute group keep the attributes it recognises. The constraints map holds constraints keyed
 * by view id, and callers fill it.
 */
package constraints;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class ConstraintSet {
    public final HashMap<Integer, Constraint> constraints = new HashMap<>();

    public ConstraintSet() {
    }

    // An element's own attributes hold its view id and any layout, property, transform and motion
    // values. An override element carries only the values it changes, which this already reflects.
    public static Constraint createConstraint(Context context, AttributeSet attrs, boolean override) {
        Constraint constraint = new Constraint();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            // If several id attributes appear, the last one read wins.
            if ("id".equals(attrs.getAttributeName(i))) {
                // An id given as a reference yields its resource id; plain text yields the default
                // 0.
                int id = attrs.getAttributeResourceValue(i, 0);
                if (id == 0) {
                    String value = attrs.getAttributeValue(i);
                    // The id is looked up in the app package by the name after the first slash, so
                    // "@+id/button" gives "button". With no slash the whole text is used, and a
                    // name that is not found leaves the id 0.
                    id = context.getResources().getIdentifier(value.substring(value.indexOf('/') + 1), "id", context.getPackageName());
                }
                constraint.viewId = id;
            }
        }
        // Every group sees all the attributes and picks its own by name, so one attribute can land
        // in more than one group.
        constraint.layout.load(context, attrs);
        constraint.propertySet.load(context, attrs);
        constraint.transform.load(context, attrs);
        constraint.motion.load(context, attrs);
        return constraint;
    }
}
