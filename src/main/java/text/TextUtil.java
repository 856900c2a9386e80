/*
 * Appends both strings to the given builder and returns the builder's whole text, including
 * anything it held before.
 */
package text;

public final class TextUtil {
    public static String concat(String a, String b, StringBuilder builder) {
        return builder.append(a).append(b).toString();
    }
}
