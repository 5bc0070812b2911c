/*
 * Counts unread items in the background and returns them as a two-element array: index 0 from
 * IMUtils.getUnreadCount and index 1 from NotificationLogic's count for the key "12".
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.jalrarix.rent.im.util.IMUtils;
import com.jalrarix.rent.im.util.NotificationLogic;
import com.jalrarix.sdk.os.Async;

public class GetUnReadMsgSizeTask extends Async<Void, Void, Integer[]> {

	private static final String	TAG		= "GetUnReadMsgSizeTak";
	private static final boolean	DEBUG	= false;

	private Activity activity;

	public GetUnReadMsgSizeTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Integer[] doInBackground(Void... arg0) {
		int im_rm = IMUtils.getInstance().getUnreadCount(activity);
		int push_rm = NotificationLogic.getInstance(activity).getUnreadCount("12");

		// Callers read the two counts by position, so this order must stay the same.
		Integer[] result = new Integer[] { im_rm, push_rm };
		return result;
	}
}
