/*
 * Asks the app-wide API for the newest VersionInfo in the background and wraps it in a Response.
 * The API already returns a typed object, so the task sets the result code and data itself. A null
 * reply or a JsonParseException becomes an IOException error in the Response.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.VersionInfo;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

public class GetVersionTask extends Async<String, Void, Response<VersionInfo>> {

	private static final String TAG = "LoginTask";
	private static final boolean DEBUG = false;
	private Activity activity;

	public GetVersionTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Response<VersionInfo> doInBackground(String... arg0) {
		Response<VersionInfo> result = new Response<VersionInfo>();

		// Any argument passed to execute is rejected as an IllegalArgumentException stored in the
		// Response.
		if (arg0.length > 0) {
			result.setError(new IllegalArgumentException("expect [] ,but " + Arrays.toString(arg0)));
		} else {

			try {
				SoapService service = new SoapService();
				
				VersionInfo responseString = RentApp.getInstance().getApi().getNewVersion();
				if (responseString != null) {
					// Result 1 is the value the result handlers in this package test for success.
					result.setResult(1);
					result.setData(responseString);
				} else {
					result.setError(new IOException("服务器返回为空"));
				}

			} catch (JsonParseException e) {
				e.printStackTrace();
				result.setError(new IOException("数据解析错误"));
			}
		}
		return result;
	}

}
