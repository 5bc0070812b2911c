/*
 * Fetches a page of messages for the current user and parses the JSON array reply into NoticePojo
 * objects, wrapped in an AsyncResult. The user id comes from the stored profile of the activity
 * given to the constructor, and the app and page values are passed to getMessage as given.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.NoticePojo;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.util.List;

/**
 * 获取私信，赞列表
 * 
 */
public class GetMessageTask extends Async<Void, Void, AsyncResult<List<NoticePojo>>> {
	private static final boolean DEBUG = false;
	private static final String TAG = "GetNoticeTask";
	private String app;
	private Activity activity;
	private int page;

	public GetMessageTask(Activity activity, String app, int page) {
		super(activity);
		this.activity = activity;
		this.app = app;
		this.page = page;
	}

	@Override
	protected AsyncResult<List<NoticePojo>> doInBackground(Void... params) {
		AsyncResult<List<NoticePojo>> result = new AsyncResult<List<NoticePojo>>();
		try {
			String currUid = UserProfile.getProfile(activity).getCurrentUser().getUid();
			String resStr = RentApp.getInstance().getApi().getMessage(currUid, app, page);
			// A null reply is sent through the same catch block as a server error, so the caller
			// sees the server-error message.
			if (resStr == null) {
				throw new HtppApiException();
			}
			Gson gson = new Gson();
			List<NoticePojo> model = gson.fromJson(resStr, new TypeToken<List<NoticePojo>>() {}.getType());
			// ok is set only after parsing succeeds; on any caught failure it stays as created and
			// errorMsg carries the reason.
			result.ok = true;
			result.result = model;
		} catch (HtppApiException e) {
			e.printStackTrace();
			result.errorMsg = "服务器错误";
		} catch (NetworkUnavailableException e) {
			result.errorMsg = "网络不可用";
		} catch (JsonParseException e) {
			e.printStackTrace();
			result.errorMsg = "数据解析错误";
		}
		return result;
	}
}
