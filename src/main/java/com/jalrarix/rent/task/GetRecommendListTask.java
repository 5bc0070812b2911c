/*
 * Calls SoapService.getRecommendList and parses the reply into a ListResponse<RecomPojo>. The task
 * takes no parameters; passing any strings puts an IllegalArgumentException in the response
 * instead of making a network call. Server, network and JSON failures become IOException errors
 * with fixed messages. Exceptions of other types are not caught here.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.pojo.ListResponse;
import com.jalrarix.rent.pojo.RecomPojo;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

public class GetRecommendListTask extends Async<String, Void, ListResponse<RecomPojo>> {
	
	private static final String TAG = "GetRecommendListTask";
	private static final boolean DEBUG = false;
	private Activity activity;
	
	public GetRecommendListTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected ListResponse<RecomPojo> doInBackground(String... params) {
		
		ListResponse<RecomPojo> result = new ListResponse<RecomPojo>();
		// For example, execute("1") has a length of 1, so the error is set and no request is made.
		if (params.length > 0){
			IllegalArgumentException e = new IllegalArgumentException("expect [] ,but " + Arrays.toString(params));
			result.setError(e);
		}else {
			try{
				// A new SoapService is created for each run; only its static Gson is shared.
				SoapService soap = new SoapService();
				String resultStr = soap.getRecommendList();
				if (resultStr != null){
					
					Gson gson = SoapService.getGson();
					Type listType = new TypeToken<ListResponse<RecomPojo>>() {
					}.getType();
					// The parsed ListResponse replaces the empty one created above.
					result = gson.fromJson(resultStr, listType);
				}else {
					IOException e = new IOException("服务器返回为空");
					result.setError(e);
				}
			}catch (HtppApiException e){
			  e.printStackTrace();
			  IOException exep = new IOException("服务器错误");
			  result.setError(exep);
			} catch (NetworkUnavailableException e) {
			  IOException exep = new IOException("网络不可用");
			  result.setError(exep);	
			} catch (JsonParseException e) {
				// JsonParseException also covers Gson's JsonSyntaxException, so malformed JSON is
				// handled here.
				e.printStackTrace();
				IOException exep = new IOException("数据解析错误");
				result.setError(exep);
			}
		}
		return result;
	}

}
