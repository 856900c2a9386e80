/*
 * Helpers that write into the caller's builder; appendInt puts the text before the number, e.g.
 * (5, "n=") gives n=5 on an empty builder.
 */
package textutil;

public final class StringHelpers {
    public static String appendInt(int value, String text, StringBuilder builder) {
        return builder.append(text).append(value).toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
