package app.games;

import java.util.Objects;

public final class ImmutableList extends ImmutableListBase {

    /** Alternating keys and values. */
    public final transient Object[] array;

    /** The offset in array of the first element. */
    public final transient int offset;

    /** The number of elements contained in this portion of the array. */
    public final transient int length;

    public ImmutableList(Object[] array, int offset, int length) {
        this.array = array;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against length, not against the array size.
        GamesUtils.checkElementIndex(index, length);
        // Elements sit in every second slot, starting at offset.
        int i = (index + index) + offset;
        // For offset 1, which is the values view, index 2 reads array[5].
        Object element = array[i];
        // A null slot throws instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public int size() {
        return this.length;
    }
}
