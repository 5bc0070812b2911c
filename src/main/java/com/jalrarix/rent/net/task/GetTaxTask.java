/*
 * Asks the server for a tax calculation from a property's average price, build area, transfer year
 * and first-buy value, all fixed at construction. It decodes the reply into a Response holding
 * nested string maps. LinkedHashMap keeps keys in the order Gson reads them from the JSON, so
 * entries come back in server order. No execute arguments are allowed. On success the decoded
 * Response is returned directly; failures become IOExceptions with user-facing messages.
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
import java.util.Arrays;
import java.util.LinkedHashMap;

public class GetTaxTask extends Async<String, Void, Response<LinkedHashMap<String,LinkedHashMap<String,String>>>> {
	private static final String TAG = "GetRecommendListTask";
	private static final boolean DEBUG = false;
	private float averprice;
	private float buildarea;
	private int transferyear;
	private int firstbuy;
	/**
	 * The inputs are captured here rather than passed to execute, so one task instance always
	 * sends the same values.
	 */
	private Activity activity;

	public GetTaxTask(Activity context,float averprice,float buildarea,int transferyear,int firstbuy) {
		super(context);
		this.activity = context;
		this.averprice=averprice;
		this.buildarea=buildarea;
		this.transferyear=transferyear;
		this.firstbuy=firstbuy;
	}

	@Override
	protected Response<LinkedHashMap<String,LinkedHashMap<String,String>>> doInBackground(String... params) {
		Response<LinkedHashMap<String,LinkedHashMap<String,String>>> response = new Response<LinkedHashMap<String,LinkedHashMap<String,String>>>();
		// Tax inputs come from the constructor, so any execute argument is treated as a caller
		// error.
		if (params.length > 0) {
			response.setError(new IllegalArgumentException("expect []"
					+ ",but " + Arrays.toString(params)));
			return response;
		}
		try {
			SoapService service = new SoapService();
			String json = service.getTax(averprice,buildarea,transferyear,firstbuy);
			if (json != null) {
				// The type token spells out both map levels, so Gson builds a LinkedHashMap for
				// the outer map and for each inner one.
				TypeToken<Response<LinkedHashMap<String,LinkedHashMap<String,String>>>> token = new TypeToken<Response<LinkedHashMap<String,LinkedHashMap<String,String>>>>() {
				};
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
