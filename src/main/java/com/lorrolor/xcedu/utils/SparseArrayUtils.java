/*
 * Bounds-checked wrappers for index access on SparseArray and SparseIntArray. A null array, or an
 * index outside 0..size()-1, gives a default value or does nothing instead of reading out of
 * range.
 */
package com.lorrolor.xcedu.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;

/**
 * 带越界检查的 SparseArray / SparseIntArray 访问方法
 */
public class SparseArrayUtils {
    public static void removeAt(SparseIntArray array, int position) {
        if (array == null) {
            return;
        }

        if (position >= 0 && position < array.size()) {
            array.removeAt(position);
        }
    }

    public static int keyAt(SparseIntArray array, int position) {
        // The default 0 cannot be told apart from a real stored key of 0.
        return keyAt(array, position, 0);
    }

    public static int keyAt(SparseIntArray array, int position, int defaultValue) {
        if (array == null) {
            return defaultValue;
        }

        if (position >= 0 && position < array.size()) {
            return array.keyAt(position);
        }

        return defaultValue;
    }

    public static <E> E valueAt(SparseArray<E> array, int index) {
        if (array == null) {
            return null;
        }

        if (index >= 0 && index < array.size()) {
            return array.valueAt(index);
        }

        // This null also matches a slot that really holds null.
        return null;
    }

    public static <E> void setValueAt(SparseArray<E> array, int index, E value) {
        if (array == null) {
            return;
        }

        // setValueAt only replaces the value in an existing slot and never adds a key.
        if (index >= 0 && index < array.size()) {
            array.setValueAt(index, value);
        }
    }
}
