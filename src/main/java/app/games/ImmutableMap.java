/*
 * Read-only Map over one flat array that alternates keys and values, with an optional index table
 * for lookups. The table's element type (byte[], short[] or int[]) sets how wide each stored index
 * is. get uses linear probing on that table, except for one-entry maps. entrySet, keySet and
 * values each return a new view over the same array on every call. Every mutator throws
 * UnsupportedOperationException.
 */
package app.games;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import errors.Failures;
import textutil.StringHelpers;

public final class ImmutableMap
        implements Map, Serializable {

    /**
     * With a null table and size 0, get returns null for every key, so the empty map finds
     * nothing.
     */
    public static final ImmutableMap EMPTY = new ImmutableMap(null, new Object[0], 0);

    /**
     * The keys and values in the map, alternating key and value.
     */
    public final transient Object[] keysAndValues;

    /**
     * Number of (key, value) pairs.
     */
    public final transient int size;

    /**
     * Index table into keysAndValues (byte[], short[] or int[]) using open addressing and
     * linear probing, or null.
     */
    public final transient Object hashTable;

    /**
     * The array is kept by reference, not copied, so any later writes by the caller to
     * keysAndValues show through the map.
     */
    public ImmutableMap(Object hashTable, Object[] keysAndValues, int size) {
        this.hashTable = hashTable;
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsKey(Object key) {
        // get never hands back null for a key that is stored, so null reliably means absent.
        return get(key) != null;
    }

    @Override
    public boolean containsValue(Object value) {
        // Offset 1 makes the list read slots 1, 3, 5 and so on, which are the values.
        return new ImmutableList(keysAndValues, 1, size).contains(value);
    }

    @Override
    public Set entrySet() {
        return new ImmutableEntrySet(this, keysAndValues, size);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Map)) {
            return false;
        } else {
            Map map = (Map) object;
            // Equality is decided by comparing entry sets, so any Map with the same pairs is
            // equal, whatever its class.
            return entrySet().equals(map.entrySet());
        }
    }

    @Override
    public Object get(Object key) {

        // A null key always gives null. A one-entry map skips the table and compares only slot 0.
        // Any other size needs a table, and a null table means nothing is found.
        Object result = (key == null) ? null : (size == 1
                ? (Objects.requireNonNull(keysAndValues[0]).equals(key)
                        ? Objects.requireNonNull(keysAndValues[1]) : null)
                : hashTable == null ? null
                : (hashTable instanceof byte[]
                ? searchByte((byte[]) hashTable, key)
                : hashTable instanceof short[]
                ? searchShort((short[]) hashTable, key)
                : searchInt((int[]) hashTable, key)));

        return result == null ? null : Objects.requireNonNull(result);
    }

    private Object searchByte(byte[] table, Object key) {
        final int keyHashCode = key.hashCode();
        final int mask = table.length - 1;
        // The start slot is the smeared hash masked to the table size. With 8 slots, the mask is 7
        // and a smeared value of 13 starts at slot 5, then probes 6, 7, 0 and so on.
        int i = GamesUtils.smearHash(keyHashCode);
        // The loop ends only on an empty marker or a match, so the table must always keep at least
        // one empty slot.
        for (; ; i++) {
            i &= mask;
            int keyIndex = table[i] & 0xFF;
            // 0xFF marks an empty byte slot, so a byte table can point only at array indexes up to
            // 254.
            if (keyIndex == 0xFF) {
                return null;
            } else if (key.equals(keysAndValues[keyIndex])) {
                // Key indexes are even, so XOR with 1 adds one and gives the paired value; index 4
                // gives 5.
                return keysAndValues[keyIndex ^ 1];
            }
        }
    }

    private Object searchShort(short[] table, Object key) {
        final int keyHashCode = key.hashCode();
        final int mask = table.length - 1;
        int i = GamesUtils.smearHash(keyHashCode);
        for (; ; i++) {
            i &= mask;
            // Read the slot as unsigned; 0xFFFF marks an empty slot.
            char keyIndex = (char) table[i];
            if (keyIndex == '\uffff') {
                return null;
            } else if (key.equals(keysAndValues[keyIndex])) {
                return keysAndValues[keyIndex ^ 1];
            }
        }
    }

    private Object searchInt(int[] table, Object key) {
        final int keyHashCode = key.hashCode();
        final int mask = table.length - 1;
        int i = GamesUtils.smearHash(keyHashCode);
        for (; ; i++) {
            i &= mask;
            int keyIndex = table[i];
            // In the int table, -1 marks an empty slot.
            if (keyIndex == -1) {
                return null;
            } else if (key.equals(keysAndValues[keyIndex])) {
                return keysAndValues[keyIndex ^ 1];
            }
        }
    }
    

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        Object result = get(key);
        // Because stored values are never null, the default is returned only when the key is
        // missing.
        return result != null ? result : defaultValue;
    }

    @Override
    public int hashCode() {
        // The hash is the sum of each entry's hash code, so iteration order does not matter, and
        // int overflow simply wraps.
        Iterator iterator = new ImmutableEntrySet(this, keysAndValues, size).iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            hash += entry != null ? entry.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Set keySet() {
        return new ImmutableKeySet(this, new ImmutableList(keysAndValues, 0, size));
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public String toString() {
        int size = size();
        if (size >= 0) {
            // The buffer size assumes about 8 characters per entry, capped at 2^30. A 3-entry map
            // starts with a capacity of 24.
            int newCapacity = (int) Math.min(size * 8L, 0x40000000);

            StringBuilder result = new StringBuilder(newCapacity);
            result.append('{');
            boolean first = true;

            for (Map.Entry entry : (Set<Map.Entry>) entrySet() ) {
            if (!first) {
                result.append(", ");
            }
            first = false;
            result.append(entry.getKey()).append('=').append(entry.getValue());
        }
            result.append('}');
            return result.toString();
        } else {
            // The capacity is the number of digits in size plus 33, the length of the message
            // prefix.
            StringBuilder message = new StringBuilder(String.valueOf(size).length() + 33);
            Failures.illegalArgument(StringHelpers.appendInt(size, "size cannot be negative but was: ", message));
            return null;
        }
    }

    @Override
    public Collection values() {
        // The values view reads the odd slots and is rebuilt on each call.
        return new ImmutableList(keysAndValues, 1, size);
    }
}
