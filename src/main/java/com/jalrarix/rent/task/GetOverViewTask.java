/*
 * Fetches overview data from the API as a CommonResultInfo and parses its data field into an
 * OverViewBean with a new Gson. The result is wrapped in an AsyncResult instead of a Response. ok
 * and result are assigned only on success. For each caught failure only errorMsg is set, to a
 * fixed message.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.OverViewBean;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

/**
 * 
 * 方法task
 * 
 * [获取概览信息任务]<br/>
 * 
 */
public class GetOverViewTask extends
		Async<Void, Void, AsyncResult<OverViewBean>> {
	private static final String TAG = "GetOverViewTask";
	private static final boolean DEBUG = false;

	public GetOverViewTask(Activity activity) {
		super(activity);

	}

	@Override
	protected AsyncResult<OverViewBean> doInBackground(Void... params) {
		AsyncResult<OverViewBean> result = new AsyncResult<OverViewBean>();
		try {
			CommonResultInfo bean = RentApp.getInstance().getApi().getOverView();
			Gson gson = new Gson();
			// Only the data field is parsed, not the whole reply, so the bean's JSON must sit
			// inside that field.
			OverViewBean overViewBean =  gson.fromJson(bean.getData(),
					OverViewBean.class);
			// ok is assigned only here, after both the call and the parse have succeeded.
			result.ok = true;
			result.result = overViewBean;
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.errorMsg = "服务器错误";
		} catch (NetworkUnavailableException e) {
			// Network unavailability sets the message without printing a stack trace.
			result.errorMsg = "网络不可用";
		} catch (HttpParseException e) {
			e.printStackTrace();
			result.errorMsg = "数据解析错误";
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			result.errorMsg = "数据解析错误";
		}
		return result;
	}
}
