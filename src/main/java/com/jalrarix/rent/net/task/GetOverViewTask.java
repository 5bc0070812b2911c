/*
 * Fetches overview figures through the app API, which returns a CommonResultInfo. Only its data
 * part is decoded into an OverViewBean, using a new Gson. The AsyncResult carries either ok with
 * the bean, or an errorMsg chosen by which exception was caught.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class GetOverViewTask extends
		Async<Void, Void, AsyncResult<OverViewBean>> {

	private static final String TAG = "GetOverViewTask";
	private static final boolean DEBUG = false;

	public GetOverViewTask(Activity context) {
		super(context);
	}

	@Override
	protected AsyncResult<OverViewBean> doInBackground(Void... params) {
		AsyncResult<OverViewBean> asyncResult=new AsyncResult<OverViewBean>();
		try {
			CommonResultInfo resultInfo = RentApp.getInstance().getApi()
					.getOverView();
			Gson gson=new Gson();
			// ok is set only after this parse succeeds, so a JsonSyntaxException leaves ok false
			// and result unset, with the parse error message.
			OverViewBean overViewBean=gson.fromJson(resultInfo.getData(), OverViewBean.class);
			asyncResult.ok=true;
			asyncResult.result=overViewBean;
		} catch (HtppApiException e) {
			e.printStackTrace();
			asyncResult.errorMsg="服务器错误";
		} catch (NetworkUnavailableException e) {
			// Unlike the other branches, network loss is recorded without printing a stack trace.
			asyncResult.errorMsg="网络不可用";
		} catch (HttpParseException e) {
			e.printStackTrace();
			asyncResult.errorMsg="数据解析错误";
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			asyncResult.errorMsg="数据解析错误";
		}
		return asyncResult;
	}
}
