/*
 * Shared constants for the app. The integer codes cover picking a photo from camera or album,
 * handling the picked result, and a GPS request. The strings are intent action names for data
 * refreshes, account changes, closing the rent and sell lists and switching city, plus preference
 * keys for saved rent and sell searches.
 */
package com.jalrarix.rent.config.type;

public class ActionCode {

    //**********sdcard中图片操作类型
    public static final int PHOTO_NONE = 0;
    /**
     * The photo codes 12, 13 and 14 differ from each other and from OPEN_GPS (1), so one switch
     * over these values never sees two cases collide.
     */
    public static final int PHOTO_CAMERA = 12;
    public static final int PHOTO_ALBUM = 13;
    public static final int PHOTO_RESULT = 14;


    /**
     * 重新整理数据标识
     */
    public static final String REFRESH_INFO_CHANGE_SELL = "com.jalrarix.rent.action.REFRESH_INFO_CHANGE_SELL";
    /**
     * The action strings only need to match between the sender and the receiver of an intent or
     * broadcast.
     */
    public static final String REFRESH_INFO_CHANGE_RENT = "com.jalrarix.rent.action.REFRESH_INFO_CHANGE_RENT";

    public static final String REFRESH_INFO_CHANGE_REFRESH = "com.jalrarix.rent.action.REFRESH_INFO_CHANGE_REFRESH";

    public static final String ACCOUNT_INFO_CHANGE = "com.jalrarix.rent.action.ACCOUNT_INFO_CHANGE";

    public static final int OPEN_GPS = 1;

    /**
     * Action Code：rent 列表需要finish掉
     */
    public static final String INTENT_ACTION_RENT_LIST_FINISH = "com.jalrarix.rent.intent.action.INTENT_ACTION_RENT_LIST_FINISH";
    /**
     * Action Code：sell 列表需要finish掉
     */
    public static final String INTENT_ACTION_SELL_LIST_FINISH = "com.jalrarix.rent.intent.action.INTENT_ACTION_SELL_LIST_FINISH";

    /**
     * 切换城市
     */
    public static final String INTENT_ACTION_CHANGE_CITY = "com.jalrarix.newhouse.intent.action.CHANGE_CITY";

    /**
     * Each of these preference key strings is the same as its constant's name.
     */
    public static final String PREFERENCE_SECONDRENT_SEARCH_MSG = "PREFERENCE_SECONDRENT_SEARCH_MSG";

    public static final String PREFERENCE_SECONDSELL_SEARCH_MSG = "PREFERENCE_SECONDSELL_SEARCH_MSG";
}
