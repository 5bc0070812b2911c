/*
 * Buys a tag through the SOAP service in the background and returns the parsed Response. A failure
 * is stored inside that Response as an IOException instead of being thrown. The caller runs the
 * task with the tag id and tag count as its first two string parameters.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.model.SellBid;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BuyLabelTask extends Async<String, Void, Response<?>> {

	@SuppressWarnings("unused")
	private static final boolean DEBUG = false;
	@SuppressWarnings("unused")
	private static final String TAG = "BuyLabelTask";

	private Activity activity;

	public BuyLabelTask(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected Response<?> doInBackground(String... params) {
		// Expects at least two params, tag id then count; fewer throws
		// ArrayIndexOutOfBoundsException.
		String tagId = params[0];
		String tagNum = params[1];
		Response<SellBid> pojoResult = new Response<SellBid>();
		Type pojoType = new TypeToken<Response<?>>() {
		}.getType();
		// Each caught failure maps to a fixed user-facing message: server error, network
		// unavailable or data parse error. Other exceptions are not caught here.
		try {
			SoapService mService = new SoapService();
			List<NameValuePair> olist = new ArrayList<NameValuePair>();
			olist.add(new BasicNameValuePair("tag_id", tagId));
			olist.add(new BasicNameValuePair("tag_num", tagNum));
			String json = mService.getRespList(1, "MobileHouseTagSale", "buytagsale", "标签零售购买", false, olist);
			// A null or empty reply is not parsed; it becomes a server-returned-empty error on the
			// default Response.
			if (!StringUtils.isEmpty(json)) {
				Gson mGson = SoapService.getGson();
				pojoResult = (Response) mGson.fromJson(json, pojoType);
			} else {
				pojoResult.setError(new IOException("服务器返回为空"));
			}

		} catch (HtppApiException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("服务器错误"));
		} catch (NetworkUnavailableException e) {
			pojoResult.setError(new IOException("网络不可用"));
		} catch (JsonParseException e) {
			e.printStackTrace();
			pojoResult.setError(new IOException("数据解析错误"));
		}
		return pojoResult;
	}
}
