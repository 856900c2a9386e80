/*
 * Entry-set view of an ImmutableMap. Membership tests go through the map's own get, while
 * iteration and copying go through an ImmutableAsList. That list is built on first use and cached
 * in the inherited asList field, so later iterator and copyInto calls reuse it.
 */
package app.games;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {

    public final transient ImmutableMap map;

    public final transient Object[] entries;
    
    public final transient int count;

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry whose value is null, or whose key the map lacks, never matches. Equality is
            // tested by calling equals on the entry's value, not the map's.
            if (value != null && value.equals(map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int copyInto(Object[] array) {
        // copyInto and iterator share this lazy check, so whichever runs first creates the list
        // and the other reuses it.
        ImmutableListBase list = asList;
        if (list == null) {
            list = new ImmutableAsList(this);
            asList = list;
        }
        return list.copyInto(array);
    }

    @Override
    public Iterator iterator() {
        ImmutableListBase list = asList;
        if (list == null) {
            list = new ImmutableAsList(this);
            asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public int size() {
        // size comes from the count passed in, not from the map.
        return this.count;
    }
}
