/*
 * Fetches the latest app version info through the app-wide API and wraps it in a Response. On
 * success the Response has result code 1 and the data; a null reply or a JSON parse failure gives
 * an error holding an IOException. It takes no arguments, and any argument makes it return an
 * IllegalArgumentException error at once.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.rent.net.model.VersionInfo;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

public class GetVersionTask extends Async<String, Void, Response<VersionInfo>> {

	private Activity activity;
	private static final String TAG = "LoginTask";
	private static final boolean DEBUG = false;

	public GetVersionTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Response<VersionInfo> doInBackground(String... params) {
		Response<VersionInfo> rsp = new Response<VersionInfo>();
		if (params.length > 0) {
			rsp.setError(new IllegalArgumentException("expect [] ,but " + Arrays.toString(params)));
			return rsp;
		}

		try {
			new SoapService();
			VersionInfo result = RentApp.getInstance().getApi().getNewVersion();

			if (result != null) {
				// Result code 1 is the success value that callers test, as GrobCustomerTask's
				// refresh callback does.
				rsp.setResult(1);
				rsp.setData(result);

			} else {
				rsp.setError(new IOException("服务器返回为空"));
			}
		} catch (JsonParseException e) {
			e.printStackTrace();
			rsp.setError(new IOException("数据解析错误"));
		}

		return rsp;
	}

}
