/*
 * Keeps the raw text of layout, guide, barrier, chain and referenced-id attributes, keyed by
 * attribute name.
 */
package constraints;

import android.content.Context;
import android.util.AttributeSet;
import java.util.HashMap;

public class LayoutSpec {
    public int helperType;
    public boolean isGuideline;
    public final HashMap<String, String> values = new HashMap<>();

    public LayoutSpec() {
    }

    public void load(Context context, AttributeSet attrs) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            // matches needs the whole name to fit, so layout_width is kept but my_layout_width is
            // not; a repeated name keeps the last value.
            if (name.matches("layout_.*|guide.*|barrier.*|chain.*|constraint_referenced_ids")) {
                values.put(name, attrs.getAttributeValue(i));
            }
        }
    }
}
