package com.jalrarix.rent.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a number to at most {@code decimal} digits after the point and to at most
 * {@code leadingZero} zeros before it (areas pass 1, money 2).
 */
public class DecimalFilter implements InputFilter {
    private final int decimal;
    private final int leadingZero;

    public DecimalFilter(int decimal, int leadingZero) {
        this.decimal = decimal;
        this.leadingZero = leadingZero;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot != -1 && (result.indexOf('.', dot + 1) != -1 || result.length() - dot - 1 > decimal)) {
            return "";
        }
        String integer = dot == -1 ? result : result.substring(0, dot);
        if (integer.matches("0{" + (leadingZero + 1) + ",}.*")) {
            return "";
        }
        return null;
    }
}
