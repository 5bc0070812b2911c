/*
 * Declares the IM operations the app reaches through IMUtils: SDK setup, opening conversation
 * screens, unread counts, last messages, login and logout, and push notification control.
 * IMImplement.Implement backs it with the SDK, and IMStub backs it with empty answers.
 */
package com.jalrarix.rent.im.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;

public interface IMAdapter {

		public void init(Application application);

		public void startConversationActivity(Context context, String firstMessage, String imId, String name,
				HashMap<String, String> extraData);

		public void startConversationListActivity(Context context);

		public Intent prepareIntent(Context context, String firstMessage, String imId, String name,
				HashMap<String, String> extraData);

		public int getUnreadCount(Context context);

		public int getUnreadCount(Context context, String uid);

		public Message getLastMessageByUser(Context context, String user);

		public List<Message> getLastMessages(Context context);

		public String getLoginId(Context context);

		public void resetIMAccount();
		public void logout();
		public void resetHeartbeat();
		/**
		 * In Implement the int is handed to getAccountLogic().login as the login type.
		 */
		public void login(int taoFang, ILoginCallBack iLoginCallBack);
		public void enablePush(Context context,boolean enable);
		public void removeNotification();
}
