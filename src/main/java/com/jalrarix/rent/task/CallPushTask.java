/*
 * Asks the server in the background to push a broker's call to a user, identified by id and phone,
 * and ignores the server's answer.
 */
package com.jalrarix.rent.task;

import android.content.Context;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.task.CommonAsyncTask;
import com.jalrarix.rent.app.RentApp;

public class CallPushTask extends CommonAsyncTask<CommonResultInfo> {

	private String id;

	private String phone;

	public CallPushTask(Context context, String id, String phone) {
		super(context);
		this.id = id;
		this.phone = phone;
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		return RentApp.getInstance().getApi().sendBrokerCallToUser(id, phone);
	}

	/**
	 * Left empty, so no toast, broadcast or callback follows, whether the call worked or not.
	 */
	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {

	}

}
