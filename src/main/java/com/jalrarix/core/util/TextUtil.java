package com.jalrarix.core.util;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers.
 */
public class TextUtil {

	/** The text as UTF-8 text (null stays null). */
	public static String getUTF8(String text) {
		return text == null ? null : new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
	}
}
