/*
 * Wraps an array as a fixed-size List that writes through to the array.
 */
package collections;

import java.util.Arrays;
import java.util.List;

public final class Lists {
    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }
}
