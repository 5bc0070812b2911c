/*
 * Requests a BidIndex in the background through SoapService.getRespList, always on page 1, and
 * parses the JSON reply into a typed Response<BidIndex>. Three positional arguments, name, method
 * and desc, select the call. Network, server and parse failures come back as an IOException on an
 * empty Response instead of being thrown.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.BidIndex;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

public class GetBidIndexTask extends Async<String, Void, Response<BidIndex>> {

	private final static boolean DEBUG = false;
	private final static String TAG = "GetBidIndexTask.java";

	public GetBidIndexTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<BidIndex> doInBackground(String... params) {
		String name = params[0];
		String method = params[1];
		String desc = params[2];

		// This result is typed rather than a wildcard, so callers get a Response<BidIndex>
		// directly; its error slot is used only when parsing never replaces it.
		Response<BidIndex> result = new Response<BidIndex>();

		Type typeOfT = new TypeToken<Response<BidIndex>>() {
		}.getType();

		try {
			SoapService service = new SoapService();
			// The page is fixed at 1; only name, method and desc change between calls.
			String respString = service.getRespList(1, name, method, desc,
					false);
			if (respString != null) {
				Gson gson = SoapService.getGson();
				result = gson.fromJson(respString, typeOfT);
			} else {
				result.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			result.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			result.setError(new IOException("数据解析错误"));
		}

		return result;
	}

}
