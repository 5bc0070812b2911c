/*
 * Marks a house invalid through the API for the given type and house id, showing text_oper_loading
 * while the call runs. On result 1 the server message is toasted, ACTION_DATA_REFRESH is broadcast
 * and the optional callback's onSuccess runs. Any other result or a null reply toasts a message
 * and calls onFailed instead.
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
import com.jalrarix.rent.ui.house.adapter.ValidAdapter;

public class InvalidTask extends RentAsyTask<CommonResultInfo> {

	private String houseId;
	private String type;
	private ValidAdapter adapter;
	private RequestCallback callback;

	public InvalidTask(Context context, String houseId, String type,
			RequestCallback callback) {
		super(context, R.string.text_oper_loading);
		this.houseId = houseId;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo param) {
		if (param != null) {
			if (param.getResult() == 1) {
				ActivityUtil.showToast(context, param.getMsg());
				// The broadcast is sent before the callback, so listeners refresh even when no
				// callback was given.
				context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));

				if (callback != null) {
					callback.onSuccess();
				}
			} else {
				ActivityUtil.showToast(context, param.getMsg());
				if (callback != null) {
					callback.onFailed();
				}
			}
		} else {
			// A null reply is treated as a network failure and is reported to the callback as a
			// failure.
			ActivityUtil.showToast(context, R.string.net_error);
			if (callback != null) {
				callback.onFailed();
			}
		}

	}

	@Override
	public CommonResultInfo onDoInBackgroup()
			throws NetworkUnavailableException, HtppApiException,
			HttpParseException {
		// The API takes type first and then houseId, the reverse of the constructor's order.
		return RentApp.getInstance().getApi().invalidHouse(type, houseId);
	}

}
