/*
 * Requests mobile adverts from the application's API in the background and returns them as an
 * AsyncResult list. Success is read from the CommonResultInfo reply: a result code of 1 means its
 * data string is a JSON array to parse into Advert objects. Any other code yields a generic
 * request-failed message.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.model.Advert;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetMobileAdsTask extends Async<Integer, Void, AsyncResult<List<Advert>>> {

	private static final boolean DEBUG = false;
	private static final String TAG = "GetMobileAds";

	public GetMobileAdsTask(Activity activity) {
		super(activity);
	}

	@Override
	protected AsyncResult<List<Advert>> doInBackground(Integer... params) {
		AsyncResult<List<Advert>> result = new AsyncResult<List<Advert>>();
		try {
			// The Integer arguments are passed unchanged to getMobileAds.
			CommonResultInfo commonResultInfo = RentApp.getInstance().getApi().getMobileAds(params);
			// Only code 1 counts as success; e.g. a code of 0 or 2 returns without ok set and with
			// the request-failed message.
			if (commonResultInfo.getResult() == 1) {
				Gson gson = new Gson();
				// An ArrayList type token, so Gson creates an ArrayList of Advert for the result.
				Type typeOfT = new TypeToken<ArrayList<Advert>>() {
				}.getType();

				List<Advert> list = gson.fromJson(commonResultInfo.getData(), typeOfT);

				result.ok = true;
				result.result = list;

				return result;
			} else {
				result.errorMsg = "请求失败";
				return result;
			}
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.errorMsg = "服务器错误";
		} catch (NetworkUnavailableException e) {
			result.errorMsg = "网络不可用";
		} catch (HttpParseException e) {
			e.printStackTrace();
			result.errorMsg = "数据解析错误";
		}
		return result;
	}

}
