package com.jalrarix.rent.ui.publish;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Length limit where a Chinese character counts as two; input past the limit is cut and the
 * listener told.
 */
public class ChineseLengthFilter implements InputFilter {
    private final int max;
    private MaxListener listener;

    public interface MaxListener {
        void listen();
    }

    public ChineseLengthFilter(int max) {
        this.max = max;
    }

    public void setListener(MaxListener listener) {
        this.listener = listener;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int room = max - length(dest.subSequence(0, dstart)) - length(dest.subSequence(dend, dest.length()));
        int keep = start;
        while (keep < end && room - weight(source.charAt(keep)) >= 0) {
            room -= weight(source.charAt(keep++));
        }
        if (keep == end) {
            return null;
        }
        if (listener != null) {
            listener.listen();
        }
        return source.subSequence(start, keep);
    }

    private static int length(CharSequence text) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            n += weight(text.charAt(i));
        }
        return n;
    }

    private static int weight(char c) {
        return c >= 0x4e00 && c <= 0x9fa5 ? 2 : 1;
    }
}
