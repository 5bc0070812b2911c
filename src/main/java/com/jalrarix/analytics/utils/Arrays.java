/*
 * Thin wrapper over java.util.Arrays.copyOf that shortens or null-pads object arrays.
 */
package com.jalrarix.analytics.utils;

public class Arrays {
    /**
     * 复制为长度 newLength 的新数组，多出的位置为 null
     */
    public static <T> T[] copyOf(T[] original, int newLength) {
        return java.util.Arrays.copyOf(original, newLength);
    }
}
