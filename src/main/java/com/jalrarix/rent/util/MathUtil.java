/*
 * Numeric helpers for rounding a double to a given number of digits and formatting it with
 * grouping and two decimals.
 */
package com.jalrarix.rent.util;

import com.jalrarix.core.constant.CorePreferences;

import java.text.DecimalFormat;

public class MathUtil {
	public static double convertDouble(double src, int digit) {
		CorePreferences.DEBUG("befor:" + src);
		// Scales, rounds half up, then scales back: 3.14159 with digit 2 gives round(314.159) =
		// 314, and so 3.14.
		double stut = (double) Math.round(src * Math.pow(10, digit)) / Math.pow(10, digit);
		CorePreferences.DEBUG("after:" + stut);
		return stut;
	}

	public static String d2StrWith2Dec(double src) {
		// Groups thousands and always shows two decimals, so 1234.5 gives 1,234.50 with the
		// default locale's symbols.
		DecimalFormat format = new DecimalFormat("#,##0.00");
		String statusStr = format.format(src);
		return statusStr;
	}
}
