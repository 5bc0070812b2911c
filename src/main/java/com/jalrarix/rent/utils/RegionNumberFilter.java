/*
 * An InputFilter that keeps a number field within min and max, stripping the unit characters 平米, 平
 * and 米 before parsing.
 */
package com.jalrarix.rent.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class RegionNumberFilter implements InputFilter {
    private double min;
    private double max;

    /**
     * Argument order is max first, then min.
     */
    public RegionNumberFilter(double max, double min) {
        this.max = max;
        this.min = min;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String destContent = source.toString().replace("平米","").replace("平","").replace("米","").trim();
            String sourceContent = dest.toString().replace("平米","").replace("平","").replace("米","").trim();
            // An empty insert, such as a deletion, returns "", so the deletion goes through.
            if (TextUtils.isEmpty(destContent)) {
                return "";
            } else {
                // The candidate value is the text before the edit, then the inserted text, then
                // the text after the edit.
                double sum = Double.parseDouble((dest.subSequence(0, dstart) + destContent + dest.subSequence(dend, dest.length())).replace("平米","").replace("平","").replace("米","").trim());
                // With max 1000 and min 10, typing "5" passes, because 50 could still fit. "0" is
                // rejected, and so is anything above 1000. Returning the replaced range cancels
                // the edit.
                if (sum > max || (sum < min && (sum == 0 || sum * 10 > max))) {
                    return dest.subSequence(dstart, dend);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // Text that fails to parse as a number is accepted unchanged.
            return null;
        }
    }
}
