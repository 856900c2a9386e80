/*
 * Key-set view of an ImmutableMap. Membership is answered by a map lookup, while iteration and
 * copying read the keys list.
 */
package app.games;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableSetBase {

    public final transient ImmutableMap map;
    public final transient ImmutableList keys;

    public ImmutableKeySet(ImmutableMap map, ImmutableList keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public boolean contains(Object target) {
        // A key counts as present only when get returns non-null; a null target gives false
        // through get's null-key branch.
        return map.get(target) != null;
    }

    @Override
    public int copyInto(Object[] dest) {
        return keys.copyInto(dest);
    }

    @Override
    public Iterator iterator() {
        return keys.listIterator(0);
    }

    @Override
    public int size() {
        // The size is read from the map's pair count, not from the keys list.
        return map.size;
    }
}
