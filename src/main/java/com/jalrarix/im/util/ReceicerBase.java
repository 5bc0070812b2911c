/*
 * Listens for the SDK's incoming-message broadcast and pulls sender, recipient, conversation id
 * and message count out of each intent for the subclass's resloverIMMessage. register builds the
 * filter and lets addFilter add actions to it. The registered flag lets unregisterReceiver act
 * only after a matching register.
 */
package com.jalrarix.im.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public abstract class ReceicerBase extends BroadcastReceiver {
	private String TAG = "IMReceicer";
	protected boolean DEBUG = false;
	private boolean registered;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String name = intent.getStringExtra("fromUser");
		String to = intent.getStringExtra("toUser");
		String conid = intent.getStringExtra("conId");
		// A missing count arrives as 0.
		int messageCount = intent.getIntExtra("messageCount", 0);
		if (DEBUG)
			Log.v(TAG, "onReceive()," + "from:" + name + ",to:" + to + ",count:" + messageCount);

		resloverIMMessage(intent, name, to, conid, messageCount);
	}

	public void register(Context context) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.prirator.mt.intent.action.INCOMING_MESSAGE");
		addFilter(filter);
		context.registerReceiver(this, filter);
		registered = true;
	}

	protected abstract void resloverIMMessage(Intent intent, String from, String to, String conid, int messageCount);

	protected void addFilter(IntentFilter filter) {

	}

	public void unregisterReceiver(Context context) {
		// Android throws IllegalArgumentException when unregistering a receiver that is not
		// registered, so the flag makes repeated calls harmless.
		if (registered) {
			context.unregisterReceiver(this);
			registered = false;
		}
	}
}
