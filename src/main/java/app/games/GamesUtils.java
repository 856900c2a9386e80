/*
 * Static helpers for argument checks, lenient string formatting, growth sizing and tagged logging.
 * The check methods build their messages through format and badPositionIndex, and format renders
 * each argument through safeToString so a failing toString cannot break message building. The log
 * methods prefix the caller's tag with tag() but test loggability against the value held in
 * logTag, so one setting governs all of them.
 */
package app.games;

import android.util.Log;

import com.google.android.gms.common.internal.r_2;
import com.ironsource.ki;

import java.util.logging.Level;
import java.util.logging.Logger;

import errors.Failures;
import strutil.StringJoin;
import textutil.StringHelpers;

public abstract class GamesUtils {

    /**
     * The static block stores "Games" in field a; all four log methods here pass that value, not
     * the prefixed tag, to Log.isLoggable.
     */
    public static final r_2 logTag;

    static {
        r_2 logConfig = new r_2();
        logConfig.a = "Games";
        logTag = logConfig;
    }

    // Scrambles the bits of a hash code.
    public static int smearHash(int hashCode) {
        // Multiplies, rotates left by 15 bits and multiplies again, with int overflow wrapping
        // silently.
        return Integer.rotateLeft(hashCode * -862048943, 15) * 461845907;
    }

    /**
     * Keeps oldCapacity when it already covers minCapacity; otherwise grows by half plus one, and
     * if that is still too small jumps to the smallest power of two at or above minCapacity.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity >= 0) {
            if (minCapacity > oldCapacity) {
                int capacity = oldCapacity + (oldCapacity >> 1) + 1;
                if (capacity < minCapacity)
                    capacity = Integer.highestOneBit(minCapacity - 1) << 1;
                if (capacity < 0)
                    capacity = Integer.MAX_VALUE;
                return capacity;
            } else {
                return oldCapacity;
            }
        } else {
            Failures.illegalArgument("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        }
    }

    /**
     * Maps 0, 1 and 2 to DAILY, WEEKLY and ALL_TIME; any other value goes to
     * Failures.illegalArgument with "Unknown time span " plus the number, sized as its digits plus
     * that 18-character prefix.
     */
    public static String timeSpanName(int timeSpan) {
        String name;
        if (timeSpan != 0) {
            if (timeSpan != 1) {
                if (timeSpan != 2) {
                    int length = String.valueOf(timeSpan).length();
                    name = null;
                    Failures.illegalArgument(StringHelpers.appendInt(timeSpan, "Unknown time span ",
                            new StringBuilder(length + 18)));
                }
                else {
                    name = "ALL_TIME";
                }
            }
            else {
                name = "WEEKLY";
            }
        }
        else {
            name = "DAILY";
        }
        return name;
    }

    /**
     * Each %s is replaced in order by the next argument; surplus arguments are appended as " [a,
     * b]" and surplus %s markers stay literal. Example: format("%s of %s", 1) gives "1 of %s", and
     * format("x", 1, 2) gives "x [1, 2]".
     */
    public static String format(String template, Object... args) {
        StringBuilder formatBuilder = new StringBuilder(template.length() + (args.length * 16));
        int initialPos = 0;
        int lastLocationOfTemplate;
        int nextLocationOfTemplate;
        for (lastLocationOfTemplate = 0; lastLocationOfTemplate < args.length && (nextLocationOfTemplate =
                template.indexOf("%s", initialPos)) != -1; lastLocationOfTemplate++) {
            formatBuilder.append(template, initialPos, nextLocationOfTemplate);
            initialPos = nextLocationOfTemplate;
            formatBuilder.append(safeToString(args[lastLocationOfTemplate]));
            initialPos += 2;
        }
        formatBuilder.append(template, initialPos, template.length());
        if (lastLocationOfTemplate < args.length) {
            formatBuilder.append(" [");
            formatBuilder.append(safeToString(args[lastLocationOfTemplate++]));
            while (lastLocationOfTemplate < args.length) {
                formatBuilder.append(", ");
                formatBuilder.append(safeToString(args[lastLocationOfTemplate++]));
            }
            formatBuilder.append(']');
        }
        return formatBuilder.toString();
    }

    /**
     * Valid indexes run from 0 to size - 1; a negative index is reported first even when size is
     * also negative, and only a negative size with a non-negative index goes to
     * Failures.illegalArgument.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = format("%s (%s) must not be negative", "index", index);
            }
            else if (size >= 0) {
                message = format("%s (%s) must be less than size (%s)", "index", index, size);
            }
            else {
                int length = String.valueOf(size).length() + 15;
                Failures.illegalArgument(StringHelpers.appendInt(size, "negative size: ", new StringBuilder(length)));
                return;
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Checks only the first length slots and reports just the first null found, as "at index N".
     */
    public static void checkElementsNotNull(int length, Object[] objects) {
        for (int index = 0; index < length; index++) {
            if (objects[index] == null) {
                int digits = String.valueOf(index).length();
                Failures.nullElement(StringHelpers.appendInt(index, "at index ", new StringBuilder(digits + 9)));
                return;
            }
        }
    }

    public static void checkNotNull(Exception reference) {
        Object[] noArgs = new Object[0];
        if (reference == null) {
            throw new androidx.fragment.app.a0_2(format("expected a non-null reference", noArgs), 13);
        }
    }

    public static void logDebug(String tag, String message) {
        String fullTag = tag(tag);
        if (Log.isLoggable((String) logTag.a, Log.DEBUG)) {
            Log.d(fullTag, message);
        }
    }

    /**
     * null becomes "null"; if toString throws, the exception is logged as a warning through
     * java.util.logging and replaced by a marker built from "<", a class-name and hex
     * identity-hash descriptor, " threw ", the exception class and ">".
     */
    public static String safeToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String className = obj.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(obj));
            String objectDescriptor = ki.n(className, "@",
                    new StringBuilder(className.length() + 1 + String.valueOf(hash).length()), hash);
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectDescriptor), e);
            String name = e.getClass().getName();
            StringBuilder builder = new StringBuilder(objectDescriptor.length() + 8 + name.length() + 1);
            StringHelpers.appendAll(builder, "<", objectDescriptor, " threw ", name);
            return builder.append(">").toString();
        }
    }

    /**
     * Positions may equal size, unlike element indexes, so index 5 passes for size 5.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Failures.indexOutOfBounds(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String badPositionIndex;
        // Start is diagnosed before end. Example: start 3, end 2, size 5 passes both range tests
        // and yields "end index (2) must not be less than start index (3)".
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                badPositionIndex = badPositionIndex(start, size, "start index");
            }
            else if (end < 0 || end > size) {
                badPositionIndex = badPositionIndex(end, size, "end index");
            }
            else {
                badPositionIndex = format("end index (%s) must not be less than start index (%s)",
                        Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(badPositionIndex);
        }
    }

    /**
     * A negative index is described without looking at size; a negative size with a non-negative
     * index goes to Failures.illegalArgument.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return format("%s (%s) must not be negative", desc, index);
        } else {
            if (size < 0) {
                int length = String.valueOf(size).length();
                Failures.illegalArgument(StringHelpers.appendInt(size, "negative size: ", new StringBuilder(length + 15)));
                return null;
            }

            return format("%s (%s) must not be greater than size (%s)", desc, index, size);
        }
    }

    public static void logWarning(String tag, String message) {
        String fullTag = tag(tag);
        if (Log.isLoggable((String) logTag.a, Log.WARN)) {
            Log.w(fullTag, message);
        }
    }

    public static void logWarningWithThrowable(String tag, String message, Exception exception) {
        String fullTag = tag(tag);
        if (Log.isLoggable((String) logTag.a, Log.WARN)) {
            Log.w(fullTag, message, exception);
        }
    }

    public static void logError(String tag, String message) {
        String fullTag = tag(tag);
        if (Log.isLoggable((String) logTag.a, Log.ERROR)) {
            Log.e(fullTag, message);
        }
    }

    /**
     * Example: "GamesGmsClientImpl" becomes "PlayGamesServices[GamesGmsClientImpl]".
     */
    public static String tag(String name) {
        return StringJoin.concat("PlayGamesServices[", name, "]");
    }
}
