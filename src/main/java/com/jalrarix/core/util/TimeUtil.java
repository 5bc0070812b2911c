package com.jalrarix.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times; times passed in are Unix seconds.
 */
public class TimeUtil {

	/** Today as yyyy-MM-dd. */
	public static String toDate() {
		return format(new Date(), "yyyy-MM-dd");
	}

	/** The time as yyyy-MM-dd HH:mm. */
	public static String toDateAndTime(long seconds) {
		return toDateWithFormat(seconds, "yyyy-MM-dd HH:mm");
	}

	/** The time as MM-dd. */
	public static String toMonthDay(long seconds) {
		return toDateWithFormat(seconds, "MM-dd");
	}

	public static String toDateWithFormat(long seconds, String pattern) {
		return format(new Date(seconds * 1000), pattern);
	}

	private static String format(Date date, String pattern) {
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}
}
