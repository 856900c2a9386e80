/*
 * Base for immutable sets that copy into arrays and keep a list view.
 */
package app.games;

import java.util.AbstractSet;

public abstract class ImmutableSetBase extends AbstractSet {
    /**
     * Transient, so serialization skips the list view.
     */
    transient ImmutableListBase asList;

    public abstract int copyInto(Object[] dest);
}
