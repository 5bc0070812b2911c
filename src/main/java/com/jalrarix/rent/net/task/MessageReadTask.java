/*
 * Sets a message's read state through the API and turns the raw reply into a Response with
 * BaseAsync's resolveData. A null result or any exception gives the inherited mErrorRsp.
 */
package com.jalrarix.rent.net.task;

import android.app.Activity;

import com.jalrarix.rent.data.db.pojo.Response;
import com.jalrarix.rent.net.api.BaseAsync;
import com.jalrarix.rent.net.model.OtherModel;
import com.jalrarix.rent.ui.activity.RentApp;

public class MessageReadTask extends
		BaseAsync<String, Void, Response<OtherModel>> {

	public MessageReadTask(Activity activity) {
		super(activity);
	}

	@Override
	protected Response<OtherModel> doInBackground(String... params) {
		// Needs at least two params, msgId then status. Fewer throws
		// ArrayIndexOutOfBoundsException here, before the try, so it is not caught.
		String msgId = params[0];
		String status = params[1];

		Response<OtherModel> response = null;
		try {
			response = resolveData(RentApp.getInstance().getApi()
					.setMsgReadState(msgId, status));
			if (response == null) {
				response = mErrorRsp;
			}
		} catch (Exception e) {
			e.printStackTrace();
			response = mErrorRsp;
		}
		return response;
	}
}
