/*
 * Holds shared string keys for intents, user extra data and broadcast actions. It also builds the
 * conversation action name and the content URI base from the app tag in the TMManager config.
 */
package com.jalrarix.im.ui.common;

import com.prirator.mt.sdk.TMManager;

import org.apache.commons.lang.StringUtils;

/**
 * 常量
 *
 */
public class Const {
	public static final String mAuthority = "com.jalrarix.im.provider";
	public static final String CONTENT_URI = "content://" + mAuthority + "/";
	// 扩展数据标识
	public static final String INTENT_EXTRA_DATA = "INTENT_EXTRA_DATA";
	public static final String INTENT_DATA = "data";

	public static final String INTENT_IS_GROUP = "CONVERSATION_IS_GROUP";
	public static final String INTENT_IS_DISCUSSION = "CONVERSATION_IS_DISCUSSION";
	public static final String INTENT_USER_ID = "CONVERSATION_USERID";
	public static final String INTENT_USER_FACE = "CONVERSATION_USER_FACE";
	public static final String INTENT_USER_NAME = "CONVERSATION_USER_NAME";
	public static final String INTENT_FILE_ID = "CONVERSATION_FILE_ID";
	public static final String INTENT_FORCE_UPDATE_USERINFO = "INTENT_FORCE_UPDATE_USERINFO";
	public static final String INTENT_FORCE_FETCH_USERINFO = "INTENT_FORCE_FETCH_USERINFO";
	public static final String INTENT_FIRST_SEND = "INTENT_FIRST_SEND";
	public static final String INTENT_FIRST = "CONVERSATION_FIRST";

	// 用户扩展数据
	public static final String EXTRA_DATA_NICKNAME = "nickname";
	public static final String EXTRA_DATA_USERFACE = "userface";
	public static final String USER_FACE_APP = "2";
	//添加用户
	public static final String ShowAdd = "showAdd";
	/**
	 * This and ConversationAction are not final, so they can be reassigned at run time.
	 * getConversationAction falls back to ConversationAction's current value.
	 */
	public static String ConversationListAction = "com.jalrarix.intent.action.im.conversationList";
	public static String ConversationAction = "com.jalrarix.intent.action.im.conversation";
	public static final String ACTION_OPEN_CONVERSATION = "com.intent.action.CONVERSATION_OPEN";
	
	/**
	 * A null or empty tag (StringUtils.isEmpty) falls back to ConversationAction; tag "ui" yields
	 * "com.jalrarix.intent.action.im.ui.conversation".
	 */
	public static String getConversationAction(){
		// The tag is read from the TMManager config on every call and is not cached.
		String tag = TMManager.getInstance().getConfig().getAppTag();
		/**
		 * appTag 非空时使用 com.jalrarix.intent.action.im.tag.conversation
		 */
		if(StringUtils.isEmpty(tag)){
			return ConversationAction;
		}else{
			return "com.jalrarix.intent.action.im."+tag+".conversation";
		}
	}
	
	public static String getContentAuthority(){
		String tag = TMManager.getInstance().getConfig().getAppTag();
		/**
		 * appTag 为空时使用 content://com.jalrarix.im.provider/
		 */
		if(StringUtils.isEmpty(tag)){
			return Const.CONTENT_URI;
		}else{
			return "content://com.jalrarix.im."+tag+".provider/";
		}
	}
}
