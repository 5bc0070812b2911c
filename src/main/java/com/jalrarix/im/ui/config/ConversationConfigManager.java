/*
 * Keeps conversation screen settings, meaning the list and window titles, their colours and a user
 * name, in fields backed by the inherited mPrefere preferences. It also offers empty hook methods
 * for add, clear and delete events. Each getter loads lazily: the field starts at a sentinel
 * ("UnRead" for strings, -2 for colours), and the first call replaces it with the stored value.
 * Each setter updates the field and commits to preferences at once. getInstance goes through
 * ConfigManager's shared instance and registers this class name when no subclass name is set.
 */
package com.jalrarix.im.ui.config;

import android.content.Context;

import com.prirator.mt.sdk.config.ConfigManager;
import com.jalrarix.im.ui.activity.ConversationFragment;

import org.apache.commons.lang.StringUtils;

/**
 * 重建可以被继承的配置
 * 
 * 
 */
public class ConversationConfigManager extends ConfigManager {
	private static final String TAG = ConversationConfigManager.class
			.getSimpleName();


	public static final int ConversationListTitleInt = 0;
	public static final int ShowAddInt = 1;
	public static final int TypeSendExtraData = 2;
	/**
	 * 会话列表标题
	 */
	private String conversationListTitle = "UnRead";
	private static final String ConversationListTitle = "ConversationListTitle";
	/**
	 * 会话列表标题颜色
	 */
	private int conversationListColor = -2;
	private static final String ConversationListColor = "ConversationListColor";
	/**
	 * 会话标题
	 */
	private String conversationTitle = "UnRead";
	private static final String ConversationTitle = "ConversationTitle";
	/**
	 * 会话窗口标题颜色
	 */
	private int conversationColor = -2;
	/**
	 * 会话窗口标题颜色
	 */
	private static final String ConversationColor = "ConversationColor";
	private String userName = "UnRead";
	private static final String UserName = "UserName";

	/**
	 * Records the runtime class name through setSubClassName and clears the inherited static
	 * instance field.
	 */
	protected ConversationConfigManager(Context context) {
		super(context);
		setSubClassName(this.getClass().getName());
		instance = null;
	}

	// 会话列表标题
	public String getConversationListTitle() {
		// If no title is stored, the field becomes null. The sentinel check then fails on later
		// calls, so preferences are read at most once per object.
		if ("UnRead".equals(conversationListTitle)) {
			conversationListTitle = mPrefere.getString(ConversationListTitle,
					null);
		}
		return conversationListTitle;
	}

	public void setConversationListTitle(String conversationListTitle) {
		this.conversationListTitle = conversationListTitle;
		// commit() writes synchronously, so this setter blocks its calling thread until the value
		// is saved.
		mPrefere.edit().putString(ConversationListTitle, conversationListTitle)
				.commit();
	}

	// 会话列表标题颜色
	public int getConversationListColor() {
		// -2 means "not loaded yet", while a missing key reads as -1. This keeps "never loaded"
		// distinct from "nothing stored", so the preference is read once unless -2 itself was
		// saved.
		if (-2 == conversationListColor) {
			conversationListColor = mPrefere
					.getInt(ConversationListColor, -1);
		}
		return conversationListColor;
	}

	public void setConversationListColor(int conversationListColor) {
		this.conversationListColor = conversationListColor;
		mPrefere.edit().putInt(ConversationListColor, conversationListColor)
				.commit();
	}

	// 会话标题
	public String getConversationTitle() {
		if ("UnRead".equals(conversationTitle)) {
			conversationTitle = mPrefere.getString(ConversationTitle,
					null);
		}
		return conversationTitle;
	}

	public void setConversationTitle(String conversationTitle) {
		this.conversationTitle = conversationTitle;
		mPrefere.edit().putString(ConversationTitle, conversationTitle)
				.commit();
	}

	// 会话标题颜色
	public int getConversationColor() {
		if (-2 == conversationColor) {
			conversationColor = mPrefere.getInt(ConversationColor, -1);
		}
		return conversationColor;
	}

	public void setConversationColor(int conversationColor) {
		this.conversationColor = conversationColor;
		mPrefere.edit().putInt(ConversationColor, conversationColor).commit();
	}

	// 用户名
	public String getUserName() {
		// This uses the same lazy load as the titles: a null result is kept and not re-read.
		if ("UnRead".equals(userName)) {
			userName = mPrefere.getString(UserName, null);
		}
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
		mPrefere.edit().putString(UserName, userName).commit();
	}

	/**
	 * 点击 ‘+’事件
	 * 
	 * @param context
	 * @param userId
	 * @param userName
	 * @param phone
	 */
	public void onAddClick(Context context, String userId, String userName,
			String phone) {
	}

	/**
	 * 点击清空会话事件
	 * 
	 * @param context
	 * @param fragment
	 */
	public void onClearClick(Context context, ConversationFragment fragment) {
	}

	/**
	 * 删除会话事件
	 * 
	 * @param context
	 * @param fragment
	 * @param id
	 */
	public void onDelConversation(Context context, ConversationFragment fragment, String id) {
	}

	/**
	 * 会话中是否显示右边文字
	 * 
	 * @return
	 */
	public boolean isConversationShowRightText(String key) {
		// The default returns false for every key, and getConversationRightText returns an empty
		// string. Subclasses may override both.
		return false;
	}

	public String getConversationRightText() {
		return "";
	}
	
	public String getUserFace() {
		// The base class supplies no avatar, so callers get null.
		return null;
	}

	/**
	 * init(context) runs first. When no subclass name is registered, the shared instance is
	 * cleared and this class's name is registered before the result of ConfigManager.getInstance
	 * is cast.
	 */
	public static ConversationConfigManager getInstance(Context context) {
		init(context);
		if (StringUtils.isEmpty(getSubClassName())) {
			instance = null;
			setSubClassName(ConversationConfigManager.class.getName());
		}
		return (ConversationConfigManager) ConfigManager.getInstance(context);
	}
}
