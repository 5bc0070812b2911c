/*
 * Requests the recommendation list from a new SoapService and decodes it into a ListResponse of
 * RecomPojo. No arguments are accepted. A successful parse returns the server's ListResponse
 * directly. Each handled failure is recorded on a local ListResponse through setError.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.db.pojo.ListResponse;
import com.jalrarix.rent.data.db.pojo.RecomPojo;
import com.jalrarix.rent.net.api.SoapService;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.util.Arrays;

public class GetRecommendListTask extends
		Async<String, Void, ListResponse<RecomPojo>> {
	private static final String TAG = "GetRecommendListTask";
	private static final boolean DEBUG = false;
	private Activity activity;

	public GetRecommendListTask(Activity context) {
		super(context);
		this.activity = context;
	}

	@Override
	protected ListResponse<RecomPojo> doInBackground(String... params) {
		ListResponse<RecomPojo> response = new ListResponse<RecomPojo>();
		// Any argument is rejected; for execute("a", "b") the error message reads expect [],but
		// [a, b].
		if (params.length > 0) {
			response.setError(new IllegalArgumentException("expect []"
					+ ",but " + Arrays.toString(params)));
			return response;
		}
		try {
			SoapService service = new SoapService();
			String json = service.getRecommendList();
			if (json != null) {
				TypeToken<ListResponse<RecomPojo>> token = new TypeToken<ListResponse<RecomPojo>>() {
				};
				// Returns early: the local response is discarded and the decoded one is returned
				// as is.
				return SoapService.getGson().fromJson(json, token.getType());
			} else {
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
