/*
 * Requests the list of open cities through a new SoapService and returns the server's JSON decoded
 * as a Response wrapping a String-to-String map. For each handled failure an error is stored on a
 * locally built Response via setError instead of being thrown. Each error is an IOException whose
 * message is shown to users.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

public class GetOpenCityTask extends
		Async<String, Void, Response<HashMap<String, String>>> {

	private static final String TAG = "GetOpenCityTask";
	private static final boolean DEBUG = false;
	private Activity activity;

	public GetOpenCityTask(Activity context) {
		super(context);
		this.activity = context;
	}

	@Override
	protected Response<HashMap<String, String>> doInBackground(
			String... params) {
		Response<HashMap<String, String>> response = new Response<HashMap<String, String>>();
		// Takes no arguments: any parameter, for example execute("x"), yields an
		// IllegalArgumentException error listing the received values instead of a request.
		if (params.length > 0) {
			response.setError(new IllegalArgumentException("expect []"
					+ ",but " + Arrays.toString(params)));
			return response;
		}
		try {
			SoapService service = new SoapService();
			String json = service.getOpenCity();
			if (json != null) {
				TypeToken<Response<HashMap<String, String>>> token = new TypeToken<Response<HashMap<String, String>>>() {
				};
				// On success the Response decoded from the server replaces the local one, so its
				// error state comes only from the JSON.
				return SoapService.getGson().fromJson(json, token.getType());
			} else {
				// A null body is reported with a message meaning the server returned nothing.
				response.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			response.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			response.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			response.setError(new IOException("数据解析错误"));
		}
		return response;
	}
}
