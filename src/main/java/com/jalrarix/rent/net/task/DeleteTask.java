/*
 * Deletes a house on the server and reports the outcome. onDoInBackgroup asks the app's API to
 * delete the house with the stored type and id. onAfterDoInBackgroup shows a toast, and only on
 * result code 1 does it broadcast ACTION_DATA_REFRESH and call onSuccess.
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

public class DeleteTask extends RentAsyTask<CommonResultInfo> {

	private String houseId;
	private String type;

	private RequestCallback callback;

	public DeleteTask(Context context, String houseId, String type, RequestCallback callback) {
		super(context,R.string.text_delete_loading);
		this.houseId = houseId;
		this.type = type;

		this.callback = callback;
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		// The type is passed before houseId.
		return RentApp.getInstance().getApi().deleteHouse(type, houseId);
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		// A null result means the request produced no reply, and it is shown as net_error.
		if (result != null) {
			if (result.getResult() == 1) {
				ActivityUtil.showToast(context, R.string.text_delete_suc);
				context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));
				if (callback != null) {
					callback.onSuccess();
				}
			} else {
				// On a failure reported by the server the callback is not called, so the caller
				// sees nothing beyond the toast.
				ActivityUtil.showToast(context, result.getMsg());
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

}
