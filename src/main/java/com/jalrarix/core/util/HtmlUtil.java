package com.jalrarix.core.util;

/**
 * HTML helpers.
 */
public class HtmlUtil {

	/** The text with every tag of the given name (opening or closing) taken out. */
	public static String fiterHtmlTag(String text, String tag) {
		return text == null ? null : text.replaceAll("(?i)</?" + tag + "(?=[\\s/>])[^>]*>", "");
	}
}
