package com.calvitia.sdk.utils;

import java.util.Collection;

/** Searches in call-argument arrays. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean contains(Object[] array, Object value) {
        return indexOf(array, value) != -1;
    }

    /** The index of the first element equal to value, or -1. */
    public static int indexOf(Object[] array, Object value) {
        return indexOf(array, value, 0);
    }

    /** The index of the first element equal to value at or after start, or -1. */
    public static int indexOf(Object[] array, Object value, int start) {
        if (array != null) {
            for (int i = Math.max(start, 0); i < array.length; i++) {
                if (value == null ? array[i] == null : value.equals(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The index of the first element that is an instance of type, or -1. */
    public static int indexOfType(Object[] array, Class<?> type) {
        return indexOfType(array, type, 0);
    }

    /** The index of the first element at or after start that is an instance of type, or -1. */
    public static int indexOfType(Object[] array, Class<?> type, int start) {
        if (array != null && type != null) {
            for (int i = Math.max(start, 0); i < array.length; i++) {
                if (type.isInstance(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The index of the last element that is an instance of type, or -1. */
    public static int indexOfLast(Object[] array, Class<?> type) {
        if (array != null) {
            for (int i = array.length - 1; i >= 0; i--) {
                if (type.isInstance(array[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** The first element that is an instance of type, or null. */
    public static Object getFirst(Object[] array, Class<?> type) {
        int index = indexOfType(array, type);
        return index == -1 ? null : array[index];
    }

    public static int[] toIntArray(Collection<Integer> values) {
        int[] result = new int[values.size()];
        int i = 0;
        for (Integer value : values) {
            result[i++] = value == null ? 0 : value;
        }
        return result;
    }
}
