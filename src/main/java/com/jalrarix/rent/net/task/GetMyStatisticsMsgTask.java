/*
 * Fetches the user's statistics message from SoapService and parses it with the shared Gson into a
 * Response of String. The task takes no arguments, and each handled failure is returned as a
 * Response carrying an IOException or an IllegalArgumentException.
 */
package com.jalrarix.rent.net.task;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.sdk.os.AsyncTask;

import java.io.IOException;
import java.util.Arrays;

public class GetMyStatisticsMsgTask extends
		AsyncTask<String, Void, Response<String>> {
	private static final boolean DEBUG = false;
	private static final String TAG = "LoginTask";

	@Override
	protected Response<String> doInBackground(String... param) {
		Response<String> error = new Response<String>();
		// Any argument is rejected; e.g. execute("x") returns an error whose message names [x].
		if (param.length > 0) {
			error.setError(new IllegalArgumentException("expect [] ,but "
					+ Arrays.toString(param)));
			return error;
		}
		try {
			String myStatisticsMessage = new SoapService()
					.getMyStatisticsMsg();

			if (myStatisticsMessage != null) {
				// Success returns the parsed Response directly; the error object built above is
				// returned only on failure.
				return SoapService.getGson().fromJson(myStatisticsMessage,
						new TypeToken<Response<String>>() {
						}.getType());
			} else {
				error.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			error.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			error.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			error.setError(new IOException("数据解析错误"));
		}
		return error;
	}

}
