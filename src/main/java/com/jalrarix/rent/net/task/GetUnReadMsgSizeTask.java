/*
 * Reports unread message counts as a two-element Integer array. The background step makes no
 * request and returns zero for both entries.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.jalrarix.sdk.os.Async;

public class GetUnReadMsgSizeTask extends Async<Void, Void, Integer[]> {
	private static final String TAG = "GetUnReadMsgSizeTak";
	private static final boolean DEBUG = false;
	private Activity activity;

	public GetUnReadMsgSizeTask(Activity context) {
		super(context);
		this.activity = context;
	}

	@Override
	protected Integer[] doInBackground(Void... params) {
		Integer[] unRead = new Integer[] { 0, 0 };
		return unRead;
	}

}
