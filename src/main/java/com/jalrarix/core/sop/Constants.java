/*
 * Holds the fixed app identifiers the sharing code reads: the Weixin app id passed to the Weixin
 * API factory, the Sina Weibo key, redirect URL and scope, and the Tencent app id.
 */
package com.jalrarix.core.sop;

public class Constants {
	public static void setWEIXIN_APP_ID(String weixin_id){
	}
	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	// 新浪
	public static final String SINA_WEIBO_APP_KEY = "YOUR_SINA_WEIBO_APP_KEY";
	public static final String SINA_WEIBO_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
	/**
	 * A single comma-separated list of permissions, joined from three literals.
	 */
	public static final String SINA_WEIBO_SCOPE = "email,direct_messages_read,direct_messages_write,"
			+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,"
			+ "invitation_write";

	public static final String TENTCENT_ID = "YOUR_TENCENT_APP_ID";
}
