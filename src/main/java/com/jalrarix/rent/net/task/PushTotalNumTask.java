/*
 * Fetches the current user's customer count with getMyCustomerNum and parses the server JSON into
 * Response<TodayPushNumPojo>. It takes no arguments, and any argument returns an
 * IllegalArgumentException error at once. A null reply, an API error, an unavailable network or a
 * JSON parse failure each become an IOException error on a locally built Response.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.data.db.pojo.TodayPushNumPojo;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

public class PushTotalNumTask extends
		Async<String, Void, Response<TodayPushNumPojo>> {
	private Activity activity;

	private static final String TAG = "LoginTask";

	private static final boolean DEBUG = false;

	public PushTotalNumTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Response<TodayPushNumPojo> doInBackground(String... params) {
		Response<TodayPushNumPojo> rsp = new Response<TodayPushNumPojo>();
		if (params.length > 0) {
			rsp.setError(new IllegalArgumentException("expect [] ,but "
					+ Arrays.toString(params)));
			return rsp;
		}

		try {

			SoapService api = new SoapService();
			// The uid comes from the app's current user, so this must run after a user is set on
			// RentApp.
			String result = api.getMyCustomerNum(RentApp.getInstance()
					.getCurrentUser().getUid());

			if (result != null) {
				// On success the server's JSON becomes the returned Response as it stands,
				// including its result code and message, and rsp is discarded.
				return SoapService.getGson().fromJson(result, new TypeToken<Response<TodayPushNumPojo>>() {
				}.getType());
			} else {
				rsp.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			rsp.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			rsp.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			rsp.setError(new IOException("数据解析错误"));
		}

		return rsp;
	}
}
