/*
 * Keeps the raw text of rotation, scale, translation, pivot and elevation attributes by name.
 */
package constraints;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class Transform {
    private final HashMap<String, String> values = new HashMap<>();

    public Transform() {
    }

    public void load(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            // elevation matches only as the exact name, while rotationX, scaleY, translationZ and
            // transformPivotX match by prefix.
            if (name.matches("rotation.*|scale.*|translation.*|transformPivot.*|elevation")) {
                values.put(name, attrs.getAttributeValue(i));
            }
        }
    }
}
