/*
 * Reacts to alias-setting results from the push SDK. Tag results are passed to the superclass
 * unchanged, and a successful alias result starts a background thread that reports the alias to
 * the app's API.
 */
package com.jalrarix.rent.receivers;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jalrarix.rent.ui.activity.RentApp;

public class JPushTagAliasReceiver extends JPushMessageReceiver {

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onAliasOperatorResult(final Context context, JPushMessage jPushMessage) {
		super.onAliasOperatorResult(context, jPushMessage);
		Log.d("MyTabActivity", jPushMessage.getErrorCode() + ":" + jPushMessage.getAlias());
		// Error code 0 marks success; other codes are only logged.
		if (jPushMessage.getErrorCode() == 0) {
			register(jPushMessage.getAlias());
		}
	}

	private void register(final String alias) {
		new Thread(){
			@Override
			public void run() {
				// Each call has its own try, so a failure in registerAlias still lets updateToken
				// run.
				try {
					RentApp.getInstance().getApi().registerAlias(alias);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					RentApp.getInstance().getApi().updateToken(alias);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
