package com.jalrarix.im.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.prirator.mt.receiver.HeartbeatLogic;
import com.prirator.mt.sdk.TMManager;
import com.jalrarix.im.model.Message;
import com.jalrarix.im.ui.activity.ConversationActivity;
import com.jalrarix.im.ui.activity.ConversationListWithTitleActivity;
import com.jalrarix.im.ui.common.Const;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public abstract class IMHelper {
	private static final String TAG = "IMUtils";
	private static final boolean DEBUG = true;

	String[] messgeColumns = { "from", "to", "message", "messageType", "serverTime", "conversationId" };
	private AccountLogic accountLogic;

	public IMHelper(AccountLogic accountLogic) {
		this.accountLogic = accountLogic;
	}

	public abstract void init(Application application);

	public void startConversationActivity(Context context, String firstMessage, String imId, String name,
			HashMap<String, String> extraData) {
		try {
			Intent intent = prepareIntent(context, firstMessage, imId, name, extraData);
			context.startActivity(intent);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public void startConversationListActivity(Context context) {
		if (TMManager.getInstance().getAccountManager().isLogin()) {
			Intent imIntent = new Intent(context, ConversationListWithTitleActivity.class);
			context.startActivity(imIntent);
		} else {
			resetIMAccount();
		}
	}

	public Intent prepareIntent(Context context, String firstMessage, String imId, String name,
			HashMap<String, String> extraData) {
		if (DEBUG)
			Log.d(TAG, "IM prepareIntent");
		Intent intent = new Intent(context, ConversationActivity.class);
		String you = imId;
		String title = name;
		String face = null;
		if (!StringUtils.isEmpty(firstMessage)) {
			intent.putExtra("CONVERSATION_FIRST", firstMessage);
		}
		intent.putExtra("CONVERSATION_USER_NAME", title);
		intent.putExtra("CONVERSATION_IS_GROUP", false);
		intent.putExtra("CONVERSATION_IS_DISCUSSION", false);
		intent.putExtra("CONVERSATION_USERID", you);
		intent.putExtra("CONVERSATION_USER_FACE", "2");
		intent.putExtra("CONVERSATION_FILE_ID", face);
		if (extraData != null) {
			if (DEBUG)
				Log.d(TAG, "size:" + extraData.size());
			intent.putExtra("INTENT_EXTRA_DATA", extraData);
		}

		return intent;
	}

	public int getUnreadCount(Context context) {
		int count = 0;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(Uri.parse(Const.getContentAuthority() + "message/unread/count"),
					null, null, null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					count = cursor.getInt(0);
				}
				cursor.close();
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return count;
	}

	public int getUnreadCount(Context context, String uid) {
		int count = 0;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(Uri.parse(Const.getContentAuthority() + "message/unread/" + uid
					+ "/count"), null, null, null, null);
			while (cursor.moveToNext()) {
				count = cursor.getInt(0);
			}
			cursor.close();
		} catch (Exception e) {
		}
		return count;
	}

	public Message getLastMessage(Context context, String user) {
		Message message = null;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(Uri.parse(Const.getContentAuthority() + "message/friend/last/" + user),
					null, null, null, null);
			while (cursor.moveToNext()) {
				message = warpCursor(cursor);
			}
			cursor.close();
		} catch (Exception e) {
		}
		return message;
	}

	public List<Message> getLastMessage(Context context) {
		List<Message> msgs = new ArrayList<Message>();
		try {
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(Uri.parse(Const.getContentAuthority() + "message/friend/last"), null,
					null, null, null);
			while (cursor.moveToNext()) {
				Message message = warpCursor(cursor);
				msgs.add(message);
			}
			cursor.close();
		} catch (Exception e) {
		}
		return msgs;
	}

	public String getLoginId(Context context) {
		String loginId = null;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			Cursor cursor = contentResolver.query(Uri.parse(Const.getContentAuthority() + "message/loginUid"), null,
					null, null, null);
			while (cursor.moveToNext()) {
				loginId = cursor.getString(0);
			}
			cursor.close();
		} catch (Exception e) {
		}
		return loginId;
	}

	private Message warpCursor(Cursor cursor) {
		Message message = new Message();
		int idx = cursor.getColumnIndex("from");
		message.setFromUser(cursor.getString(idx));
		idx = cursor.getColumnIndex("to");
		message.setToUser(cursor.getString(idx));
		idx = cursor.getColumnIndex("message");
		message.setMessage(cursor.getString(idx));
		idx = cursor.getColumnIndex("messageType");
		message.setMessageType(cursor.getInt(idx));
		idx = cursor.getColumnIndex("serverTime");
		message.setServerTime(cursor.getLong(idx));
		idx = cursor.getColumnIndex("conversationId");
		message.setConversationId(cursor.getString(idx));
		return message;
	}

	public void resetIMAccount() {
		try {
			accountLogic.login();
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	public void logout() {
		accountLogic.logout();
	}

	public AccountLogic getAccountLogic() {
		return accountLogic;
	}

	public void resetHeartbeat() {
		HeartbeatLogic.getInstance().resetHeartbeat();
	}
}
