/*
 * Converts dip values to pixels.
 */
package com.jalrarix.common.util;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class ScreenUtil {

	public static int dip2px(Context context, float dip) {
		// Adding 0.5 rounds to the nearest pixel: 3dip at density 1.5 gives 4.5 + 0.5 = 5px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
