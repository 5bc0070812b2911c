/*
 * Marks a house invalid through the API by type and house id, behind the loading dialog that
 * RentAsyTask shows. On result 1 it toasts the server message, broadcasts ACTION_DATA_REFRESH and
 * calls callback.onSuccess. A non-1 result toasts the server message and calls onFailed, and a
 * null result toasts a network error and calls onFailed. The callback may be null.
 */
package com.jalrarix.rent.net.task;

import android.content.Context;
import android.content.Intent;

import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.callback.RequestCallback;
import com.jalrarix.rent.ui.activity.RentApp;
import com.jalrarix.rent.ui.adapter.ValidAdapter;

public class InvalidTask extends RentAsyTask<CommonResultInfo> {

	private ValidAdapter adapter;
	private String houseId;
	private String type;
	private RequestCallback callback;

	public InvalidTask(Context context, String houseId, String type,
			RequestCallback callback) {
		super(context, R.string.text_oper_loading);
		this.houseId = houseId;
		this.type = type;
		this.callback = callback;
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		if (result != null) {
			if (result.getResult() == 1) {
				ActivityUtil.showToast(context, result.getMsg());
				context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));

				if (callback != null) {
					callback.onSuccess();
				}
			} else {
				ActivityUtil.showToast(context, result.getMsg());

				if (callback != null) {
					callback.onFailed();
				}
			}
		} else {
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
		// The API takes type first and houseId second, the reverse of the constructor's order.
		return RentApp.getInstance().getApi().invalidHouse(type, houseId);
	}

}
