/*
 * String helpers for the analytics code.
 */
package com.jalrarix.analytics.utils;

public class StringUtils {
    /**
     * 去掉所有空白字符，null 返回 null
     */
    public static String deleteWhitespace(String str) {
        if (str == null) {
            return null;
        }
        // Sized to the input, so the builder never needs to grow. For example, " a b\n" keeps only
        // a and b and gives "ab".
        StringBuilder builder = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (!Character.isWhitespace(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
