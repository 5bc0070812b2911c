/*
 * Sends feedback text and a mobile number, with the current user's uid, to the server in the
 * background. The outcome is wrapped in an AsyncResult: ok and result on success, errorMsg on a
 * caught failure.
 */
package com.jalrarix.rent.task;

import android.app.Activity;
import android.os.SystemClock;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class FeedbackTask extends Async<String, Void, AsyncResult<CommonResultInfo>> {
	private static final String TAG = "FeedbackTask";

	private static final boolean DEBUG = false;

	public FeedbackTask(Activity activity) {
		super(activity);
	}

	@Override
	protected AsyncResult<CommonResultInfo> doInBackground(String... params) {
		long uptimeMillis = SystemClock.uptimeMillis();
		AsyncResult<CommonResultInfo> asyncResult = new AsyncResult<CommonResultInfo>();
		try {
			// Requires exactly two params, feedback then mobile. Any other count sets a parameter
			// error without calling the server.
			if (params != null && params.length == 2) {
				String feedBackInfo = params[0];
				String mobile = params[1];

				CommonResultInfo result = RentApp.getInstance().getApi().sendFeedback(
						RentApp.getInstance().getCurrentUser().getUid(), feedBackInfo, mobile);
				asyncResult.ok = true;
				asyncResult.result = result;
			} else {
				asyncResult.errorMsg = "参数错误";
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			asyncResult.errorMsg = "服务器错误";
		} catch (NetworkUnavailableException e) {
			asyncResult.errorMsg = "网络不可用";
		} catch (HttpParseException e) {
			e.printStackTrace();
			asyncResult.errorMsg = "数据解析错误";
		}

		long spend = SystemClock.uptimeMillis() - uptimeMillis;
		// Keeps the task from finishing too quickly: a run under 500 ms sleeps a further full 500
		// ms, so a 120 ms call ends near 620 ms. uptimeMillis is not affected by wall-clock
		// changes, and an interrupted sleep just returns early.
		if (spend < 500) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
		}
		return asyncResult;
	}

}
