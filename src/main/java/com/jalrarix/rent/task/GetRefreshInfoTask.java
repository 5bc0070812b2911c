/*
 * Fetches the refresh info for the current user through the app API and wraps it in an
 * AsyncResult. The API call returns a typed RefreshInfo directly, so no JSON parsing happens here.
 * ok and result are set only on success; each caught failure sets only a fixed errorMsg.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.RefreshInfo;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

/**
 * 
 * 方法task
 * 
 * [获取刷新信息任务]<br/>
 * 
 */
public class GetRefreshInfoTask extends Async<Void, Void, AsyncResult<RefreshInfo>> {
	private static final String TAG = "GetRefreshInfoTask";
	private static final boolean DEBUG = false;
	public GetRefreshInfoTask(Activity activity){
		super(activity);
		
	}
	@Override
	protected AsyncResult<RefreshInfo> doInBackground(Void... params) {
		AsyncResult<RefreshInfo> result = new AsyncResult<RefreshInfo>();
		// This needs a current user object; a null one would raise a NullPointerException, which
		// none of these catches handle.
		try {
			// Fetches the refresh info for the uid returned by getCurrentUser.
			RefreshInfo refreshInfo = RentApp.getInstance().getApi().getRefreshInfo(RentApp.getInstance().getCurrentUser().getUid());
			// ok is set only after getRefreshInfo has returned without throwing.
			result.ok = true;
			result.result = refreshInfo;
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.errorMsg = "服务器错误";
		} catch (NetworkUnavailableException e) {
			result.errorMsg = "网络不可用";
		}catch (HttpParseException e){
			e.printStackTrace();
			result.errorMsg = "数据解析错误";
		}
		
		return result;
	}


}
