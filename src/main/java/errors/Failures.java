/*
 * Static helpers that each throw one unchecked exception with the caller's message, so a call
 * never returns normally. nullElement and reportNull both throw NullPointerException, and
 * illegalState and reportMissing both throw IllegalStateException.
 */
package errors;

public final class Failures {
    public Failures() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void nullElement(String message) {
        throw new NullPointerException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    public static void reportMissing(String message) {
        throw new IllegalStateException(message);
    }
}
