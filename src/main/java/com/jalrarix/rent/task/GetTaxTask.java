/*
 * Fetches a tax calculation in the background from four inputs fixed at construction: average
 * price, build area, holding years and the firstbuy value. doInBackground rejects any execute
 * arguments, calls SoapService.getTax and parses the returned JSON string with the shared Gson
 * into a Response holding a nested LinkedHashMap of string maps. Failures come back inside the
 * Response as an IOException with a user-facing message rather than being thrown, so the caller
 * must check the error it carries.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.api.SoapService;
import com.jalrarix.rent.pojo.Response;
import com.jalrarix.sdk.os.Async;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.LinkedHashMap;

public class GetTaxTask extends Async<String, Void, Response<LinkedHashMap<String, LinkedHashMap<String, String>>>> {

	private static final String TAG = "GetRecommendListTask";
	private static final boolean DEBUG = false;
	private Activity activity;
	private float	averprice;	 //平均价
	private float	buildarea;		// 建筑面积
	private int		transferyear;	//持有年限
	private int		firstbuy;
	
	
	/**
	 * The inputs are stored unchanged with no range check, so zero or negative values reach the
	 * service as given.
	 */
	public GetTaxTask(Activity activity, float averprice, float buildarea, int transferyear, int firstbuy) {
		super(activity);
		this.activity = activity;
		this.averprice = averprice;
		this.buildarea = buildarea;
		this.transferyear = transferyear;
		this.firstbuy = firstbuy;
	}

	@Override
	protected Response<LinkedHashMap<String, LinkedHashMap<String, String>>> doInBackground(String... arg0) {
		Response<LinkedHashMap<String, LinkedHashMap<String, String>>> result = new Response<LinkedHashMap<String,LinkedHashMap<String,String>>>();

		// The inputs come from fields, so any execute argument is an error; execute() with no
		// arguments passes an empty array and goes on.
		if (arg0.length > 0) {
			result.setError(new IllegalArgumentException("expect [] ,but "+Arrays.toString(arg0)));
		} else {

			try {
				SoapService service = new SoapService();
				String responseString = service.getTax(averprice, buildarea, transferyear, firstbuy);
				if (responseString != null) {
					
					Gson gson = SoapService.getGson();
					// The anonymous TypeToken subclass keeps the full generic type, so Gson builds
					// nested LinkedHashMaps that keep the key order of the JSON.
					Type type = new TypeToken<Response<LinkedHashMap<String, LinkedHashMap<String, String>>>>() {
					}.getType();
					Response<LinkedHashMap<String, LinkedHashMap<String, String>>> myResult = gson.fromJson(responseString, type);
					// The parsed Response replaces the empty one, so its result and data come
					// straight from the server JSON.
					result = myResult;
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
