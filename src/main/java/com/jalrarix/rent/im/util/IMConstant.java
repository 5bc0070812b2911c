/*
 * Holds broadcast action strings for IM notifications and short tag strings; ZSB is appended to
 * anonymous account names in IMImplement.
 */
package com.jalrarix.rent.im.util;

public class IMConstant {

	public static final  String NOTIFICATION_MESSAGE_ACTION = "com.jalrarix.rent.intent.action.NOTIFICATION_MESSAGE_ACTION";

    public static String NotificationBroadcastAction = "com.jalrarix.rent.im.notification";

    public static final String ZSB = "zsb";
    public static final String FGJ = "fgj";
    public static final String TF = "tf";
    public static final String SELL = "sell";
}
