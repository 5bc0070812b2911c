/*
 * Defines the action strings that label the app's broadcasts and intents, one public constant per
 * event. Every value starts with com.prirator.mt.intent.action. followed by a suffix, and no two
 * values are equal. Android matches actions by the whole string, so senders and receivers must use
 * the same constant; a filter built from any other text never sees the event.
 */
package com.prirator.mt.common;

/**
 * Holds only static final String constants with literal values, which the compiler copies into
 * each class that reads them, so every such class must be rebuilt after a value changes.
 */
public class MTActions {

    /**
     * Most suffixes are the constant name minus its trailing _ACTION, as here: the value ends in
     * LOGIN_HINT. Constants that break this pattern are noted below.
     */
    public static final String LOGIN_HINT_ACTION =
            "com.prirator.mt.intent.action.LOGIN_HINT";
    /**
     * The name has no _ACTION ending to drop, so the suffix equals the name exactly, spelling
     * included.
     */
    public static final String FINISH_ACTIVITYS =
            "com.prirator.mt.intent.action.FINISH_ACTIVITYS";
    public static final String INCOMING_MESSAGE_ACTION =
            "com.prirator.mt.intent.action.INCOMING_MESSAGE";
    public static final String CONVERSATION_CHANGE_ACTION =
            "com.prirator.mt.intent.action.CONVERSATION_CHANGE";
    public static final String CHANGE_MESSAGE_STATE_ACTION =
            "com.prirator.mt.intent.action.CHANGE_MESSAGE_STATE";
    /**
     * Separate from CONVERSATION_CHANGE_ACTION: the suffix keeps ACTION_MESSAGE, and because
     * matching is exact, a receiver for one never gets the other.
     */
    public static final String CONVERSATION_CHANGE_ACTION_MESSAGE =
            "com.prirator.mt.intent.action.CONVERSATION_CHANGE_ACTION_MESSAGE";
    public static final String CONVERSATION_LIST_CHANGE_ACTION =
            "com.prirator.mt.intent.action.CONVERSATION_LIST_CHANGE";
    public static final String HAS_BULLETIN_ACTION =
            "com.prirator.mt.intent.action.HAS_BULLETIN";
    public static final String CLEAR_CHAT_RECORD_ACTION =
            "com.prirator.mt.intent.action.CLEAR_CHAT_RECORD";
    public static final String USER_ITEM_ACTION =
            "com.prirator.mt.intent.action.USER_ITEM";
    public static final String NO_NETWORK =
            "com.prirator.mt.intent.action.NO_NETWORK";
    /**
     * Unlike most entries, the value keeps the _ACTION ending, so it cannot be rebuilt from the
     * name by dropping that ending.
     */
    public static final String RECEPT_NTY_ACTION =
            "com.prirator.mt.intent.action.RECEPT_NTY_ACTION";
    public static final String GROUP_ITEM_ACTION =
            "com.prirator.mt.intent.action.GROUP_ITEM";
    public static final String SET_LOCAL_USERFACE_ACTION =
            "com.prirator.mt.intent.action.SET_LOCAL_USERFACE";
    public static final String FETCH_FRIEND_END_ACTION =
            "com.prirator.mt.intent.action.FETCH_FRIEND_END";
    public static final String FETCH_GROUP_END_ACTION =
            "com.prirator.mt.intent.action.FETCH_GROUP_END";
    public static final String REFRESH_FRIENDS_LIST_ACTION =
            "com.prirator.mt.intent.action.REFRESH_FRIENDS_LIST";
    /**
     * A separate action from NO_NETWORK; the strings differ, so a receiver registered for one does
     * not get broadcasts sent with the other.
     */
    public static final String NETWORK_NOT_AVAILABLE =
            "com.prirator.mt.intent.action.NETWORK_NOT_AVAILABLE";
    public static final String GROUP_MEMBER_STATUS_ACTION =
            "com.prirator.mt.intent.action.GROUP_MEMBER_STATUS";
    public static final String REQUEST_FAILED_ACTION =
            "com.prirator.mt.intent.action.REQUEST_FAILED";
    public static final String KICK_OUT_ACTION =
            "com.prirator.mt.intent.action.KICK_OUT";
    /**
     * The value here also keeps _ACTION.
     */
    public static final String SYSTEM_MSG_HANDLED_ACTION =
            "com.prirator.mt.intent.action.SYSTEM_MSG_HANDLED_ACTION";
    public static final String LOGIN_IN_BACK_ACTION =
            "com.prirator.mt.intent.action.LOGIN_IN_BACK";
    public static final String REFRESH_GROUP_LIST_ACTION =
            "com.prirator.mt.intent.action.REFRESH_GROUP_LIST";
    public static final String GET_MEDIA_FILE_ACTION =
            "com.prirator.mt.intent.action.GET_MEDIA_FILE";
    public static final String CARD_GET_USERINFO_ACTION =
            "com.prirator.mt.intent.action.CARD_GET_USERINFO";
    public static final String LOCAL_USER_INFO_ACTION =
            "com.prirator.mt.intent.action.LOCAL_USER_INFO";
    public static final String REFRESH_GROUP_MEMBER_LIST_ACTION =
            "com.prirator.mt.intent.action.REFRESH_GROUP_MEMBER_LIST";
    public static final String LOCAL_NAT_ADDR_ACTION =
            "com.prirator.mt.intent.action.LOCAL_NAT_ADDR";
    public static final String GROUP_DELETED_ACTION =
            "com.prirator.mt.intent.action.GROUP_DELETED";
    /**
     * The suffix is just LOGIN; exact matching keeps it apart from LOGIN_HINT, LOGIN_IN_BACK and
     * REQUEST_LOGIN_FAILED.
     */
    public static final String LOGIN_ACTION =
            "com.prirator.mt.intent.action.LOGIN";
    public static final String REQUEST_LOGIN_FAILED_ACTION =
            "com.prirator.mt.intent.action.REQUEST_LOGIN_FAILED";
    public static final String GET_OFFLINE_FILE_ACTION =
            "com.prirator.mt.intent.action.GET_OFFLINE_FILE";
    public static final String UPDATE_CONVERSATION_SHOWNAME_ACTION =
            "com.prirator.mt.intent.action.UPDATE_CONVERSATION_SHOWNAME";
    /**
     * The suffix repeats the whole constant name, so the value contains the prirator segment
     * twice.
     */
    public static final String COM_PRIRATOR_SERVICE_CHECK =
            "com.prirator.mt.intent.action.COM_PRIRATOR_SERVICE_CHECK";
    public static final String ESTABLISH_CONNECT =
            "com.prirator.mt.intent.action.ESTABLISH_CONNECT";
    public static final String UPDATE_NICK_NAME_ACTION =
            "com.prirator.mt.intent.action.UPDATE_NICK_NAME";
    /**
     * Keeps _ACTION in the value, whereas the value of DELETE_SYSTEM_MESSAGE_CONVERSATION_ACTION
     * at the end drops it.
     */
    public static final String DELETE_WARNING_MESSAGE_CONVERSATION_ACTION =
            "com.prirator.mt.intent.action.DELETE_WARNING_MESSAGE_CONVERSATION_ACTION";
    public static final String FINISH_FETCH_LEAVEWORD_ACTION =
            "com.prirator.mt.intent.action.FINISH_FETCH_LEAVEWORD";
    public static final String START_FETCH_LEAVEWORD_ACTION =
            "com.prirator.mt.intent.action.START_FETCH_LEAVEWORD";
    public static final String FINISH_FETCH_SINGLE_LEAVEWORD_ACTION =
            "com.prirator.mt.intent.action.FINISH_FETCH_SINGLE_LEAVEWORD";
    public static final String UPDATE_MY_STATUS_ACTION =
            "com.prirator.mt.intent.action.UPDATE_MY_STATUS";
    public static final String UPDATE_USER_STATUS_ACTION =
            "com.prirator.mt.intent.action.UPDATE_USER_STATUS";
    public static final String ADD_FRIEND_CHECK_ACTION = // 添加好友验证
            "com.prirator.mt.intent.action.ADD_FRIEND_CHECK";
    public static final String ADD_FRIEND_SUCCESS_ACTION = // 添加好友成功
            "com.prirator.mt.intent.action.ADD_FRIEND_SUCCESS";
    public static final String ADD_BADUSER_ACTION =
            "com.prirator.mt.intent.action.ADD_BADUSER";
    public static final String DELETE_FRIEND_ACTION = // 删除好友成功
            "com.prirator.mt.intent.action.DELETE_FRIEND";
    /**
     * Distinct from DELETE_FRIEND_ACTION above; a component listening for both must register each
     * string.
     */
    public static final String NOTIFY_DELETE_FRIEND_ACTION =
            "com.prirator.mt.intent.action.NOTIFY_DELETE_FRIEND";
    public static final String UPDATE_CONVERSATION_DISCUSSION_NAME =
            "com.prirator.mt.intent.action.UPDATE_CONVERSATION_DISCUSSION_NAME";
    public static final String REFRESH_GROUP_SETTING_ACTION =
            "com.prirator.mt.intent.action.REFRESH_GROUP_SETTING";
    public static final String REFRESH_DISCUSSION_SETTING_ACTION =
            "com.prirator.mt.intent.action.REFRESH_DISCUSSION_SETTING";
    /**
     * The value ends in REFRESH_DISCUSSION_SETTING_ACTION, which is not the value of the constant
     * REFRESH_DISCUSSION_SETTING_ACTION. The two strings differ only by that _ACTION ending, so
     * they are separate actions.
     */
    public static final String REFRESH_DISCUSSION_CHANGENAME =
            "com.prirator.mt.intent.action.REFRESH_DISCUSSION_SETTING_ACTION";
    public static final String REFRESH_DISCUSSION_LIST_ACTION =
            "com.prirator.mt.intent.action.REFRESH_DISCUSSION_LIST";
    /**
     * The suffix REFRESH_GROUP_DISCUSSION_LIST does not follow from this constant's name, and it
     * differs from both REFRESH_GROUP_MEMBER_LIST and REFRESH_DISCUSSION_LIST.
     */
    public static final String REFRESH_DISCUSSION_MEMBER_LIST_ACTION =
            "com.prirator.mt.intent.action.REFRESH_GROUP_DISCUSSION_LIST";
    public static final String EMPTY_USER_CHAT_LOG_ACTION =
            "com.prirator.mt.intent.action.EMPTY_USER_CHAT_LOG";
    public static final String EMPTY_GROUP_CHAT_LOG_ACTION =
            "com.prirator.mt.intent.action.EMPTY_GROUP_CHAT_LOG";
    public static final String SET_MY_GROUP_NICKNAME =
            "com.prirator.mt.intent.action.SET_MY_GROUP_NICKNAME";
    public static final String CLEAR_CONVERSATION_UNREAD_COUNT_ACTION =
            "com.prirator.mt.intent.action.CLEAR_CONVERSATION_UNREAD_COUNT";
    public static final String SET_THEME_ACTION =
            "com.prirator.mt.intent.action.SET_THEME";
    // 管理员修改群
    public static final String MODIFY_GROUP =
            "com.prirator.mt.intent.action.MODIFY_GROUP";
    /**
     * The value keeps the _ACTION ending, as does DISCUSSION_DELETED_ACTION below.
     */
    public static final String UPDATE_GROUP_REMARK_ACTION =
            "com.prirator.mt.intent.action.UPDATE_GROUP_REMARK_ACTION";
    /** 讨论组已被删除 */
    public static final String DISCUSSION_DELETED_ACTION =
            "com.prirator.mt.intent.action.DISCUSSION_DELETED_ACTION";
    /**
     * The suffix matches this name exactly, spelling included.
     */
    public static final String DISCUSSION_INVAILDD_RSP =
            "com.prirator.mt.intent.action.DISCUSSION_INVAILDD_RSP";
    /**
     * The value drops the _ACTION ending, following the common pattern.
     */
    public static final String DELETE_SYSTEM_MESSAGE_CONVERSATION_ACTION =
            "com.prirator.mt.intent.action.DELETE_SYSTEM_MESSAGE_CONVERSATION";
}
