/*
 * Fetches a single ExpertEntity in the background through SoapService.getRespList on page 1 and
 * parses the JSON into a Response. Three positional strings, name, method and desc, choose the
 * remote call. Service, network and JSON failures become an IOException set on an empty Response.
 * The wildcard return type lets callers receive it as a Response of any BaseBean.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.ExpertEntity;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;

public class GetCellExpertTask extends
		Async<String, Void, Response<? extends BaseBean>> {

	private final static boolean DEBUG = false;
	private final static String TAG = "GetExpertEntityTask.java";

	public GetCellExpertTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<? extends BaseBean> doInBackground(String... params) {
		String name = params[0];
		String method = params[1];
		String desc = params[2];

		// This placeholder is typed with BaseBean so setError works, even though success yields a
		// Response<ExpertEntity> built from the TypeToken below.
		Response<? extends BaseBean> result = new Response<BaseBean>();
		Type typeOfT = new TypeToken<Response<ExpertEntity>>() {
		}.getType();

		try {
			SoapService service = new SoapService();
			// Page 1 and the false flag are constant, so only the three arguments change the
			// request.
			String ListResponseString = service.getRespList(1, name, method,
					desc, false);
			if (ListResponseString != null) {
				Gson gson = SoapService.getGson();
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

		return result;
	}

}
