package tilemap;

import java.util.Arrays;

/**
 * A growable list of shorts; data may be longer than size.
 */
public final class ShortList implements Cloneable {
    public short[] data;
    public int size;

    public ShortList() {
        this(16);
    }

    public ShortList(int capacity) {
        data = new short[Math.max(capacity, 1)];
    }

    public ShortList(short[] values) {
        data = values.clone();
        size = values.length;
    }

    public void add(short value) {
        if (size == data.length) {
            data = Arrays.copyOf(data, data.length * 2);
        }
        data[size++] = value;
    }

    public void set(int index, int value) {
        data[index] = (short) value;
    }

    /** Removes the element at index; later elements move down by one. */
    public void removeAt(int index) {
        System.arraycopy(data, index + 1, data, index, size - index - 1);
        size--;
    }

    /** A new list of the elements from (inclusive) to to (exclusive). */
    public ShortList subList(int from, int to) {
        return new ShortList(Arrays.copyOfRange(data, from, to));
    }

    public void addAll(ShortList other) {
        for (int i = 0; i < other.size; i++) {
            add(other.data[i]);
        }
    }

    public short[] toArray() {
        return Arrays.copyOf(data, size);
    }

    @Override
    public Object clone() {
        ShortList copy = new ShortList(toArray());
        copy.data = data.clone();
        return copy;
    }
}
