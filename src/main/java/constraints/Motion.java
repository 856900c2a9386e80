/*
 * Keeps the raw text of animate, transition, path, draw, motion, quantize and polar attributes by
 * name.
 */
package constraints;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class Motion {
    private final HashMap<String, String> values = new HashMap<>();

    public Motion() {
    }

    public void load(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            // motion.* also takes motionProgress, which PropertySet keeps as well, so that one
            // attribute lands in both groups.
            if (name.matches("animate.*|transition.*|path.*|draw.*|motion.*|quantize.*|polar.*")) {
                values.put(name, attrs.getAttributeValue(i));
            }
        }
    }
}
