/*
 * Appends text and one character to the given builder, which is changed, and returns its full
 * contents.
 */
package app.text;

public final class StringUtil {
    public static String appendAndClose(StringBuilder builder, String text, char c) {
        return builder.append(text).append(c).toString();
    }
}
