/*
 * Fetches one page of messages for the signed-in user and parses them as a bare JSON list of
 * NoticePojo. ok is set true with the list only after parsing succeeds. Each caught failure
 * instead leaves a user-facing errorMsg.
 */
package com.jalrarix.rent.task;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.model.NoticePojo;
import com.jalrarix.rent.profile.UserProfile;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

import java.lang.reflect.Type;
import java.util.List;

public class GetMessageTask extends Async<Void, Void, AsyncResult<List<NoticePojo>>>{
	private static final boolean DEBUG = false;
	private static final String TAG = "GetNoticeTask";
	private Activity activity;
	private String   app;
	private int   page;
	public GetMessageTask(Activity activity,String app,int page) {
		super(activity);
		this.activity = activity;
		this.app=app;
		this.page=page;
	}
	@Override
	protected AsyncResult<List<NoticePojo>> doInBackground(Void... arg0) {
		AsyncResult<List<NoticePojo>> result = new AsyncResult<List<NoticePojo>>();
		try {
			// Needs a current user in the profile. The uid, app and page all go to getMessage.
			String uid = UserProfile.getProfile(activity).getCurrentUser().getUid();
			String httpResult = RentApp.getInstance().getApi().getMessage(uid,app,page);
			// A null reply is routed into the HtppApiException handler, so it shares the
			// server-error message.
			if(httpResult==null)
				throw new HtppApiException();
			Gson gson = new Gson();
			Type type = new TypeToken<List<NoticePojo>>(){}.getType();
			List<NoticePojo> list = gson.fromJson(httpResult, type);
			result.ok = true;
			result.result=list;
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
