package com.jalrarix.common.util;

/**
 * String checks.
 */
public class StringUtils {

	/** True for null, "" and text that is only blanks. */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
