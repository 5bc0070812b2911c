/*
 * When a current user is stored, the broadcast resets the IM account and sends the heartbeat
 * broadcast; any exception is printed and swallowed so it does not escape onReceive.
 */
package com.jalrarix.rent.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jalrarix.rent.im.util.IMUtils;
import com.jalrarix.rent.net.model.User;
import com.jalrarix.rent.data.profile.UserProfile;

public class BooterReceiver extends BroadcastReceiver {

	private static final String TAG = "BooterReceiver";
	private static final boolean DEBUG=true;

	@Override
	public void onReceive(Context context, Intent intent) {
		if(DEBUG)Log.v(TAG, "onReceive()");
		try {
			User user = UserProfile.getProfile(context).getCurrentUser();
			if (user != null) {
				IMUtils.getInstance().resetIMAccount();
				Intent intent2=new Intent("com.jalrarix.im.client.rent.heartbeat");
				context.sendBroadcast(intent2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
