/*
 * Colours every non-overlapping occurrence of a key inside a SpannableString in place and returns
 * the same object.
 */
package com.jalrarix.rent.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextUtil {
    /**
     * 字体颜色
     *
     * @param mSpannableString
     * @param keyStr
     * @param color
     * @return
     */
    public static SpannableString setTextSpanColor(SpannableString mSpannableString, String keyStr, int color) {

        // The empty-key guard also stops an endless loop, since indexOf("") would return start
        // every time without moving forward.
        if (mSpannableString == null
                || TextUtils.isEmpty(keyStr))

            return mSpannableString;
        String orig = mSpannableString.toString();
        int start = 0;
        do {
            int index = orig.indexOf(keyStr, start);
            if (index < 0)
                break;
            mSpannableString.setSpan(new ForegroundColorSpan(color), index, index + keyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after each match, so matches never overlap: "aaa" with key "aa"
            // colours only 0–2.
            start = index + keyStr.length();
        }
        while (start < orig.length());

        return mSpannableString;
    }
}
