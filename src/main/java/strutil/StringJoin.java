/*
 * Concatenates three strings in order; a null part becomes "null".
 */
package strutil;

public final class StringJoin {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
