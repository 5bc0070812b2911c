/*
 * Sends user feedback through the app API and wraps the outcome in an AsyncResult. doInBackground
 * expects exactly two strings, content then contact, and adds the current user's uid to the
 * request. It sets ok and result on success, or errorMsg on a caught failure. Every run takes at
 * least 500 ms, because a fast reply is followed by a sleep.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;
import android.os.SystemClock;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class FeedbackTask extends Async<String, Void, AsyncResult<CommonResultInfo>> {

	private static final String TAG = "FeedbackTask";
	private static final boolean DEBUG = false;

	public FeedbackTask(Activity context) {
		super(context);
	}

	@Override
	protected AsyncResult<CommonResultInfo> doInBackground(String... arg0) {

		long startDate = SystemClock.uptimeMillis();
		AsyncResult<CommonResultInfo> resultM = new AsyncResult<CommonResultInfo>();
		try {
			// Any other argument count, including a null array, sets an error message and makes no
			// request.
			if (arg0 != null && arg0.length == 2) {
				String content = arg0[0];
				String contact = arg0[1];
				CommonResultInfo info = RentApp.getInstance()
						.getApi().sendFeedback(RentApp.getInstance().getCurrentUser().getUid(),
								content, contact);

				// ok is set whenever the call returns, even if the returned info carries a failure
				// code from the server. Callers must check result themselves.
				resultM.ok = true;
				resultM.result = info;
			} else {
				resultM.errorMsg = "参数错误";
			}

		} catch (HtppApiException e) {
			e.printStackTrace();
			resultM.errorMsg = "服务器错误";

		} catch (NetworkUnavailableException e) {
			resultM.errorMsg = "网络不可用";
		} catch (HttpParseException e) {
			e.printStackTrace();
			resultM.errorMsg = "数据解析错误";
		}

		long endDate = SystemClock.uptimeMillis();
		long dur = endDate - startDate;
		// Example: a reply after 120 ms sleeps the full 500 ms, so the task ends after about 620
		// ms. A reply after 600 ms does not sleep at all.
		if (dur < 500) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException ignore) {
			}
		}
		return resultM;
	}
}
