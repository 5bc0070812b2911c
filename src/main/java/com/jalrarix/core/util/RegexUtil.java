package com.jalrarix.core.util;

/**
 * Input checks.
 */
public class RegexUtil {

	/** Whether text is exactly len digits. */
	public static boolean isNumberWithLen(String text, int len) {
		return text != null && text.matches("\\d{" + len + "}");
	}
}
