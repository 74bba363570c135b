/*
 * Presents an array as a read-only Set without copying it: size is the array length and iteration
 * walks the array by index, so duplicate elements are each counted and visited. Removal through
 * the iterator throws UnsupportedOperationException, so AbstractSet removals that go through the
 * iterator fail as well.
 */
package com.calvitia.sdk.helper;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ArrayBackedSet<T> extends AbstractSet<T> {

    T[] items;
    ArrayIterator<T> cachedIterator;

    public ArrayBackedSet(T[] items) {
        this.items = items;
    }

    // Reuses a single iterator instance, rewinding it on each call
    @Override
    public Iterator<T> iterator() {
        ArrayIterator<T> it = cachedIterator;
        if (it == null) {
            it = new ArrayIterator<>(items);
            cachedIterator = it;
        } else {
            // Rewinding the shared iterator restarts any iteration already in progress, so two
            // iterations over the same set must not overlap.
            it.position = 0;
        }
        return it;
    }

    @Override
    public int size() {
        return items.length;
    }

    private static final class ArrayIterator<T> implements Iterator<T> {

        private final T[] items;
        int position;

        public ArrayIterator(T[] items) {
            this.items = items;
        }

        @Override
        public boolean hasNext() {
            return position != items.length;
        }

        @Override
        public T next() {
            return items[position++];
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
