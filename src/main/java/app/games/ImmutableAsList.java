/*
 * Presents an ImmutableEntrySet's flat key/value array as a read-only list of map entries, one
 * entry per key/value pair.
 */
package app.games;

import java.util.AbstractMap;

public final class ImmutableAsList extends ImmutableListBase {
    final ImmutableEntrySet set;

    public ImmutableAsList(ImmutableEntrySet set) {
        this.set = set;
    }

    public Object get(int index) {
        GamesUtils.checkElementIndex(index, set.count);
        Object[] entries = set.entries;
        // Each pair sits side by side in the array, so index 2 reads entries[4] as the key and
        // entries[5] as the value.
        return new AbstractMap.SimpleImmutableEntry(entries[2 * index], entries[2 * index + 1]);
    }

    public int size() {
        return set.count;
    }
}
