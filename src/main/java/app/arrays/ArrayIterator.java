/*
 * Walks an Object array first to last as a read-only Iterator; the public index field holds the
 * next position, and each successful next() call advances it by one.
 */
package app.arrays;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {
    public int index = 0;
    public final Object[] items;

    public ArrayIterator(Object[] objectArr) {
        this.items = objectArr;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.items.length;
    }

    @Override
    public final Object next() {
        int i = this.index;
        Object[] objectArr = this.items;
        // At the end of the array, or at once on an empty array, next() throws
        // NoSuchElementException naming the index.
        if (i != objectArr.length) {
            this.index = i + 1;
            return objectArr[i];
        }

        throw new NoSuchElementException("Out of elements: " + this.index);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Cannot remove element from an Array.");
    }
}
