/*
 * Calls the API's get360ImageOpen with the current user's uid and hands the reply to resolveData
 * from BaseAsync, returning the result as Response<OtherModel>. If resolveData gives null, the
 * inherited mErrorRsp is returned instead. Each caught exception becomes an IOException on the
 * response.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.model.OtherModel;
import com.jalrarix.rent.ui.activity.RentApp;

import java.io.IOException;

public class Get360ImageOpenTask extends BaseAsync<String, Void, Response<OtherModel>> {

	public Get360ImageOpenTask(Activity context) {
		super(context);
	}

	@Override
	protected Response<OtherModel> doInBackground(String... params) {

		// This object holds the error when the call throws before resolveData assigns a result.
		Response<OtherModel> resultRsp = new Response<OtherModel>();

		try {
			resultRsp = resolveData(RentApp.getInstance().getApi().get360ImageOpen(RentApp.getInstance().getCurrentUser().getUid()));
			// A null parse result returns the inherited mErrorRsp instead of an empty response.
			if (resultRsp == null) {
				return mErrorRsp;
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("网络不可用"));
		} catch (HttpParseException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("数据解析错误"));
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("数据解析错误"));
		} catch (Exception e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("网络不可用"));
		}
		return resultRsp;

	}
}
