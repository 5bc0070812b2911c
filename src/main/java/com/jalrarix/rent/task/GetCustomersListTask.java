/*
 * Fetches the first page of customers in the background through SoapService.getCustomersList and
 * parses the JSON into ListResponse<CustomersPojo>. The task takes no arguments: any argument
 * stores an IllegalArgumentException on the result and makes no request. Server, network and parse
 * failures likewise become an IOException on the returned response rather than being thrown.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.pojo.CustomersPojo;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

public class GetCustomersListTask extends
		Async<String, Void, ListResponse<CustomersPojo>> {

	private final static boolean DEBUG = false;
	private final static String TAG = "GetCustomersListTask.java";

	private Activity activity;

	public GetCustomersListTask(Activity activity) {
		super(activity);

		this.activity = activity;
	}

	@Override
	protected ListResponse<CustomersPojo> doInBackground(String... params) {
		ListResponse<CustomersPojo> result = new ListResponse<CustomersPojo>();
		// For example, execute("x") stores the message built with Arrays.toString, reading expect
		// [] ,but [x].
		if (params.length > 0) {
			result.setError(new IllegalArgumentException("expect [] ,but "
					+ Arrays.toString(params)));
		} else {
			try {
				SoapService service = new SoapService();

				// The page is fixed at 1; this task never requests later pages.
				String ListResponseString = service.getCustomersList(1);
				if (ListResponseString != null) {
					Gson gson = SoapService.getGson();
					Type typeOfT = new TypeToken<ListResponse<CustomersPojo>>() {
					}.getType();
					// On success the parsed object replaces the placeholder, so any error set
					// earlier would be lost; none is set on this path.
					result = gson.fromJson(ListResponseString, typeOfT);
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
		}
		return result;
	}
}
