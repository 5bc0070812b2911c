/*
 * Loads the communities a user has published and returns them as an AsyncResult list of Community.
 * The request is a ReqHouseList that is either supplied whole or built from uid, app and esta. The
 * background step sends it through getMyPublishHouseList, takes the data string from the reply and
 * parses it as a JSON array.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.net.model.Community;
import com.jalrarix.rent.net.model.ReqHouseList;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取房源列表
 * 
 */
public class GetMyBlockListTask extends
		Async<Void, Void, AsyncResult<List<Community>>> {

	private static final boolean DEBUG = false;
	private static final String TAG = "GetMyBlockListTask";
	/**
	 * The request sent on each run; it is set only in the constructors.
	 */
	private ReqHouseList req;

	public GetMyBlockListTask(Activity activity, ReqHouseList req_p) {
		super(activity);
		req = req_p;

	}

	/**
	 * Fills only uid, app and esta on a new request; its other fields keep whatever defaults
	 * ReqHouseList gives them.
	 */
	public GetMyBlockListTask(Activity activity, String uid, String app,
			String esta) {
		super(activity);
		ReqHouseList r = new ReqHouseList();
		r.setUid(uid);
		r.setApp(app);
		r.setEsta(esta);
		req = r;
	}

	@Override
	protected AsyncResult<List<Community>> doInBackground(Void... params) {
		AsyncResult<List<Community>> result = new AsyncResult<List<Community>>();
		try {
			// No result code is checked here; whatever data string the reply holds is parsed
			// directly.
			String data = RentApp.getInstance().getApi()
					.getMyPublishHouseList(req).getData();
			Gson gson = new Gson();
			Type typeOfT = new TypeToken<ArrayList<Community>>() {
			}.getType();

			List<Community> list = gson.fromJson(data, typeOfT);

			result.ok = true;
			result.result = list;
			return result;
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
