package com.jalrarix.sdk.util;

/**
 * Text checks.
 */
public class StringUtils {

	/** Null, empty or only blanks. */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}
}
