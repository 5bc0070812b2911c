/*
 * Loads one notice's detail in the background. It reads the current user's uid from the stored
 * profile, asks the app API for that notice, and parses the JSON into a NoticeDetailModel. The
 * outcome travels in an AsyncResult whose ok flag is set only when both the request and the parse
 * succeed; otherwise errorMsg holds a user-facing message and result stays unset.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.rent.data.profile.UserProfile;
import com.jalrarix.rent.net.model.NoticeDetailModel;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.util.HJsonUtils;
import com.jalrarix.rent.util.HLogUtils;
import com.jalrarix.sdk.os.Async;
import com.jalrarix.sdk.os.AsyncResult;

public class GetNoticeDetailTask extends Async<Void, Void, AsyncResult<NoticeDetailModel>> {

	private static final String TAG = "GetNoticeTask";
	private static final boolean DEBUG = false;

	private String app;
	private String noticeId;
	/**
	 * Kept for UserProfile.getProfile, which needs the Activity as its context.
	 */
	private Activity activity;
	
	public GetNoticeDetailTask(Activity context, String noticeId) {
		super(context);
		this.activity=context;
		this.noticeId=noticeId;
	}

	@Override
	protected AsyncResult<NoticeDetailModel> doInBackground(Void... params) {
		AsyncResult<NoticeDetailModel> asyncResult=new AsyncResult<NoticeDetailModel>();
		try {
			UserProfile profile=UserProfile.getProfile(activity);
			// The uid comes from the profile's current user, so the profile must already hold a
			// signed-in user before this task runs.
			String uid=profile.getCurrentUser().getUid();
			String json=RentApp.getInstance().getApi().getNoticeDetail(uid, noticeId);
			HLogUtils.i(TAG, json);
			// A null body is treated as a server error and goes to the same catch branch as an API
			// failure.
			if(json==null){
				throw new HtppApiException();
			}
			NoticeDetailModel pojo=HJsonUtils.instance().jsonToModel(json, NoticeDetailModel.class);
			asyncResult.ok=true;
			asyncResult.result=pojo;
		} catch (HtppApiException e) {
			e.printStackTrace();
			// Messages are user-facing Chinese text meaning server error, network unavailable and
			// data parse error.
			asyncResult.errorMsg="服务器错误";
		} catch (NetworkUnavailableException e) {
			asyncResult.errorMsg="网络不可用";
		} catch (JsonParseException e) {
			e.printStackTrace();
			asyncResult.errorMsg="数据解析错误";
		}
		return asyncResult;
	}
}
