/*
 * Fetches refresh information for the current user and wraps it in an AsyncResult. No JSON
 * handling happens here, since the API call already returns a RefreshInfo. The task only maps its
 * three checked exceptions to user-facing error messages.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.model.RefreshInfo;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class GetRefreshInfoTask extends Async<Void, Void, AsyncResult<RefreshInfo>> {

	private static final String TAG = "GetRefreshInfoTask";
	private static final boolean DEBUG = false;

	public GetRefreshInfoTask(Activity context) {
		super(context);
	}

	@Override
	protected AsyncResult<RefreshInfo> doInBackground(Void... params) {
		AsyncResult<RefreshInfo> asyncResult = new AsyncResult<RefreshInfo>();
		try {
			// The API returns the parsed RefreshInfo directly. RentApp's getCurrentUser() must already
			// hold a user, or this fails before any request.
			RefreshInfo resultInfo = RentApp.getInstance().getApi().getRefreshInfo(RentApp.getInstance().getCurrentUser().getUid());
			// ok is set whenever the call returns without throwing; the returned value is stored
			// unchecked.
			asyncResult.ok = true;
			asyncResult.result = resultInfo;
		} catch (HtppApiException e) {
			e.printStackTrace();
			asyncResult.errorMsg = "服务器错误";
		} catch (NetworkUnavailableException e) {
			asyncResult.errorMsg = "网络不可用";
		} catch (HttpParseException e) {
			e.printStackTrace();
			asyncResult.errorMsg = "数据解析错误";
		}
		return asyncResult;
	}
}
