/*
 * Holds one shared empty, unmodifiable set that is used as a marker value.
 */
package markers;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class EmptySetHolder {
    // Compared by identity: a fresh empty set, not Collections.emptySet(), so no other empty set matches it.
    public static final Set SENTINEL = Collections.unmodifiableSet(new HashSet());
}
