/*
 * Loads the current user's customer counts in the background. It calls
 * SoapService.getMyCustomerNum with the signed-in user's uid and parses the JSON reply into a
 * Response of TodayPushNumPojo with the shared Gson. Execute arguments, a null reply, an API
 * error, no network and unparsable JSON each yield a Response carrying an error instead of a
 * thrown exception.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.rent.pojo.TodayPushNumPojo;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

public class PushTotalNumTask extends Async<String, Void, Response<TodayPushNumPojo>> {

	private static final String	TAG		= "LoginTask";
	private static final boolean	DEBUG	= false;
	private Activity activity;

	public PushTotalNumTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Response<TodayPushNumPojo> doInBackground(String... arg0) {
		Response<TodayPushNumPojo> result = new Response<TodayPushNumPojo>();

		// The input comes from the app's current user, so the task must be executed with no
		// arguments.
		if (arg0.length > 0) {
			result.setError(new IllegalArgumentException("expect [] ,but "+Arrays.toString(arg0)));
		} else {
			try {
				SoapService service = new SoapService();
				// getCurrentUser() must return a user here, because a NullPointerException is not among
				// the caught exceptions.
				String responseString = service.getMyCustomerNum(RentApp.getInstance().getCurrentUser().getUid());
				if (responseString != null) {
					Gson gson = SoapService.getGson();
					// The anonymous TypeToken keeps the generic argument, so data is built as a
					// TodayPushNumPojo.
					Type type = new TypeToken<Response<TodayPushNumPojo>>() {}.getType();
					Response<TodayPushNumPojo> myResult = gson.fromJson(responseString, type);
					result = myResult;
				} else {
					result.setError(new IOException("服务器返回为空"));
				}

			} catch (HtppApiException e) {
				e.printStackTrace();
				result.setError(new IOException("服务器错误"));
			} catch (NetworkUnavailableException e) {
				// This is the only catch here that prints no stack trace; it only records the
				// network message.
				result.setError(new IOException("网络不可用"));
			} catch (JsonParseException e) {
				e.printStackTrace();
				result.setError(new IOException("数据解析错误"));
			}
		}
		return result;
	}
}
