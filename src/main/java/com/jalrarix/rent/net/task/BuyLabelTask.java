/*
 * Buys a number of labels through a SOAP call and returns the parsed reply. doInBackground reads
 * the label id and the count from its first two arguments and sends them as tag_id and tag_num to
 * the buytagsale method of MobileHouseTagSale. It parses the JSON reply with SoapService's shared
 * Gson. Failures are never thrown; each caught one is stored on the returned Response as an
 * IOException with a short message.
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 购买标签task
 */
public class BuyLabelTask extends Async<String, Void, Response<?>>{

	private static final String TAG = "BuyLabelTask";
	private static final boolean DEBUG = false;
	private Activity activity;

	public BuyLabelTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Response<?> doInBackground(String... params) {
		
		// Callers must pass at least two strings, label id then count. Fewer arguments throw
		// ArrayIndexOutOfBoundsException on the background thread.
		String label_id=params[0];
		String num=params[1];
		
		// Starts as an empty Response so the error paths have an object to attach the error to. A
		// successful parse replaces it.
		Response<?> resultRsp = new Response<Object>();
		// The TypeToken captures the generic Response type so Gson can build the right object at
		// runtime.
		Type type = new TypeToken<Response<?>>() {
		}.getType();

		try {
			
			SoapService service = new SoapService();
			
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("tag_id", label_id));  
			param.add(new BasicNameValuePair("tag_num", num)); 
			
			String data = service.getRespList(1, "MobileHouseTagSale",
					"buytagsale", "标签零售购买", false,param);
			
			// StringUtils.isEmpty treats both null and "" as no reply, which becomes an error
			// instead of a Gson call.
			if (!StringUtils.isEmpty(data)) {
				resultRsp = SoapService.getGson().fromJson(data, type);
			} else {
				resultRsp.setError(new IOException("服务器返回为空"));
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			// Unlike the other two catches, a network-unavailable failure is not logged.
			resultRsp.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			resultRsp.setError(new IOException("数据解析错误"));
		} 

		return resultRsp;
	}

};
