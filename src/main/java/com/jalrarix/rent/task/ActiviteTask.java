/*
 * Sends an activation request for one house from onDoInBackgroup, handing the base task a string
 * resource at construction, and reports the server's answer when it completes.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.ui.house.RequestCallback;

public class ActiviteTask extends RentAsyTask<CommonResultInfo> {

	private String houseId;

	private String type;

	private RequestCallback callback;

	public ActiviteTask(Context context, String houseId, String type, RequestCallback callback) {
		super(context, R.string.text_activite_loading);
		this.houseId = houseId;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		return RentApp.getInstance().getApi().activiteHouse(type, houseId);
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		// A null result means no usable reply and is shown as a network error. A result of 1 is
		// success: the server message is shown, ACTION_DATA_REFRESH is broadcast so listeners can
		// reload, and the callback gets onSuccess. Any other code only shows the server message,
		// and the callback hears nothing.
		if (result != null) {
			if (result.getResult() == 1) {
				ActivityUtil.showToast(context, "" + result.getMsg());
				context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));
				if (callback != null) {
					callback.onSuccess();
				}
			} else {
				ActivityUtil.showToast(context, result.getMsg());
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

}
