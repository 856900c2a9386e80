/*
 * Adapts Kotlin's joinToString default arguments to explicit Java calls.
 */
package collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Joins {
    // Kotlin default-argument mask: bits 1, 2, 4 and 32 stand for separator, prefix, postfix and transform left out.
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        // No limit (-1), so every item appears; for example, items [1, 2] with mask 7 give "1, 2".
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
