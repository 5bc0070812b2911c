/*
 * Holds the broadcast action strings the app sends and listens for. initTags puts a package name
 * before each one so they are specific to that app. It must run before any receiver is registered
 * with these values, because filters copy the string at that moment. The WeChat action is never
 * prefixed.
 */
package com.jalrarix.core.action;

/**
 * 系统级事件ACTION
 */
public class ActionTag {

    /**
     * Not final, so initTags can reassign it at startup.
     */
    public static String INTENT_ACTION_CHANGE_TAB = "com.jalrarix.core.action.CHANGE_TAB";
    public static String INTENT_ACTION_LOGGED_OUT = "com.jalrarix.core.action.LOGGED_OUT";
    public static String INTENT_ACTION_LOGGED_OUT_ACCOUNT = "com.jalrarix.core.action.LOGGED_OUT_ACCOUNT";
    public static String INTENT_ACTION_LOGGED_IN = "com.jalrarix.core.action.LOGGED_IN";
    public static String INTENT_ACTION_CHANGE_CITY = "com.jalrarix.core.action.CHANGE_CITY";
    public static String INTENT_ACTION_REFRESH_USER_INFO = "com.jalrarix.core.action.REFRESH_USER_INFO";

    public static String INTENT_ACTION_CAPTURE_FINISH = "com.jalrarix.core.action.CAPTURE_FINISH";
    /**
     * 微信的action
     */
    public static String INTENT_ACTION_WEIXIN = "com.tencent.mm";


    /**
     * 添加应用前缀,防止冲突
     */
    public static void initTags(String packageName) {

        // Built from the literal, not the current value, so repeating the call with the same name
        // gives the same result; with package "a.b" this is
        // "a.b.com.jalrarix.core.action.CHANGE_TAB".
        INTENT_ACTION_CHANGE_TAB = packageName + ".com.jalrarix.core.action.CHANGE_TAB";
        INTENT_ACTION_LOGGED_OUT = packageName + ".com.jalrarix.core.action.LOGGED_OUT";
        INTENT_ACTION_LOGGED_OUT_ACCOUNT = packageName + ".com.jalrarix.core.action.LOGGED_OUT_ACCOUNT";
        INTENT_ACTION_LOGGED_IN = packageName + ".com.jalrarix.core.action.LOGGED_IN";
        INTENT_ACTION_CHANGE_CITY = packageName + ".com.jalrarix.core.action.CHANGE_CITY";
        INTENT_ACTION_CAPTURE_FINISH = packageName + ".com.jalrarix.core.action.CAPTURE_FINISH";
        INTENT_ACTION_REFRESH_USER_INFO = packageName + ".com.jalrarix.core.action.REFRESH_USER_INFO";

    }
}
