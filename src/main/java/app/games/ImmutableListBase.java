/*
 * Gives immutable lists a bulk copy into an array, built only on size and get.
 */
package app.games;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList {
    /**
     * Fills dest from slot 0 and returns the count written; dest needs at least size() slots.
     */
    public int copyInto(Object[] dest) {
        int n = size();
        for (int i = 0; i < n; i++) {
            dest[i] = get(i);
        }
        return n;
    }
}
