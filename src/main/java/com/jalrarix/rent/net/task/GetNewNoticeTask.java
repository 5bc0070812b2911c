/*
 * Fetches a page of new notices and converts the reply with resolveData into a Response of
 * NewNoticeModel. Any exception, or a null from resolveData, yields the base class's mErrorRsp
 * instead.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.model.NewNoticeModel;
import com.jalrarix.rent.ui.activity.RentApp;

public class GetNewNoticeTask extends BaseAsync<Void, Void, Response<NewNoticeModel>> {
	private Activity activity;
	private int page;

	public GetNewNoticeTask(Activity activity, int page) {
		super(activity);
		this.activity = activity;
		this.page = page;
	}

	@Override
	protected Response<NewNoticeModel> doInBackground(Void... params) {
		Response<NewNoticeModel> rsp=null;
		try {
			String res = RentApp.getInstance().getApi()
					.getNewMessage(page);
			// Unchecked cast: resolveData's result is assumed to hold a NewNoticeModel.
			rsp = (Response<NewNoticeModel>) resolveData(res);
			rsp=(rsp==null)?mErrorRsp:rsp;
		} catch (Exception e) {
			e.printStackTrace();
			rsp = mErrorRsp;
		}
		return rsp;
	}
}
