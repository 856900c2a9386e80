/*
 * Reads the attributes of one custom-attribute element and stores a single value in the given map,
 * keyed by the attributeName text. Integer and float values are parsed. customBoolean becomes true
 * only for the text "true", in any letter case. Any other attribute that starts with custom, and
 * methodName, is kept as its raw text.
 */
package constraints;

import android.content.Context;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

public class CustomAttributes {
    public CustomAttributes() {
    }

    // Stores the element's value (or, for a CustomMethod, its method name) under attributeName.
    public static void parse(Context context, XmlPullParser parser, HashMap map) {
        String name = null;
        Object value = null;
        // When several value attributes appear, the last one read wins. Example:
        // attributeName="alpha" with customFloatValue="0.5" stores alpha -> 0.5f.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String attribute = parser.getAttributeName(i);
            String text = parser.getAttributeValue(i);
            switch (attribute) {
                case "attributeName":
                    name = text;
                    break;
                case "customIntegerValue":
                    // Text that is not a number throws NumberFormatException here, and the same
                    // happens for the float case.
                    value = Integer.valueOf(text);
                    break;
                case "customFloatValue":
                    value = Float.valueOf(text);
                    break;
                case "customBoolean":
                    value = Boolean.valueOf(text);
                    break;
                default:
                    if (attribute.startsWith("custom") || attribute.equals("methodName")) {
                        value = text;
                    }
            }
        }
        // Without attributeName nothing is stored; with a name but no value attribute, null is
        // stored under that name.
        if (name != null) {
            map.put(name, value);
        }
    }
}
