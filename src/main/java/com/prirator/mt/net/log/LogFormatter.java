/*
 * Builds log lines of the form operate:[key=value|key=value] by pairing each key with the data
 * value at the same position and filling in MessageFormat's pattern. The comma-list overload
 * splits its keys and hands them to the String overload.
 */
package com.prirator.mt.net.log;

import java.text.MessageFormat;

import org.apache.commons.lang.ArrayUtils;

public class LogFormatter {
    
    private static final String LOGGER_FORMAT = "{0}:[{1}]";
    
    // keyword 为逗号分隔的参数名列表
    public static final String format(String operate, String keyword,String... data) {
        return format(operate, keyword.split(","), data);
    }
    
    public static final String format(String operate, String[] keyword,String... data) {
        StringBuilder sb = new StringBuilder("");
        int paramIndex = 0;

        for (String key : keyword) {
            sb.append(key).append("=");
            String value = "";
            // Surplus keys get an empty value, so keys a,b with data "1" give op:[a=1|b=], and
            // extra data is ignored.
            if (ArrayUtils.isNotEmpty(data) && paramIndex < data.length) {
                value = data[paramIndex++];
            }
            
            sb.append(value).append("|");
        }
        
        String param = sb.toString().replaceAll("\\|$", "");
        
        return MessageFormat.format(LOGGER_FORMAT, operate, param);
    }
    
    public static final String format(String operate, String[] keyword,Object... data) {
        StringBuilder sb = new StringBuilder("");
        int paramIndex = 0;

        for (String key : keyword) {
            sb.append(key).append("=");
            // The data must hold at least as many values as there are keys, or indexing throws;
            // null values print as null.
            String value = String.valueOf(data[paramIndex++]);
            
            sb.append(value).append("|");
        }
        
        String param = sb.toString().replaceAll("\\|$", "");
        
        return MessageFormat.format(LOGGER_FORMAT, operate, param);
    }
}
