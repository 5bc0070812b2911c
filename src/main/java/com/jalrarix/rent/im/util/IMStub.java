/*
 * Fills in IMAdapter with empty behavior for when IMUtils cannot load the SDK-backed
 * implementation. Every action does nothing, counts are 0 and every object lookup returns null,
 * including getLastMessages, which Implement never leaves null.
 */
package com.jalrarix.rent.im.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;

public class IMStub implements IMAdapter {

	@Override
	public void init(Application application) {

	}

	@Override
	public void startConversationActivity(Context context, String firstMessage, String imId, String name,
			HashMap<String, String> extraData) {

	}

	@Override
	public void startConversationListActivity(Context context) {

	}

	/**
	 * Callers that start an activity from this Intent must check it for null.
	 */
	@Override
	public Intent prepareIntent(Context context, String firstMessage, String imId, String name,
			HashMap<String, String> extraData) {
		return null;
	}

	@Override
	public int getUnreadCount(Context context) {		
		return 0;
	}

	@Override
	public int getUnreadCount(Context context, String uid) {
		return 0;
	}

	@Override
	public Message getLastMessageByUser(Context context, String user) {
		return null;
	}

	@Override
	public List<Message> getLastMessages(Context context) {
		return null;
	}

	@Override
	public String getLoginId(Context context) {
		return null;
	}

	@Override
	public void resetIMAccount() {
		
	}

	@Override
	public void logout() {
		
	}

	@Override
	public void resetHeartbeat() {
		
	}

	/**
	 * The callback is never called, so no success or failure is reported.
	 */
	@Override
	public void login(int taoFang, ILoginCallBack iLoginCallBack) {
		
	}

    @Override
    public void enablePush(Context context, boolean enable) {

    }

    @Override
    public void removeNotification() {

    }
}
