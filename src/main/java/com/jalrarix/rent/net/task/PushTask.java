/*
 * Sets or cancels a tag of the given type on a house, chosen by the set flag, behind a loading
 * dialog. On result 1 it toasts a set or cancel message and broadcasts ACTION_DATA_REFRESH. Other
 * results toast the server message, and a null result toasts a network error.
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
import com.jalrarix.rent.ui.activity.RentApp;

public class PushTask extends RentAsyTask<CommonResultInfo> {
	private String houseId;
	/**
	 * true calls setHouseTag and false calls cancelHouseTag. The same flag picks the success
	 * toast, so the request and its message always match.
	 */
	private boolean set;
	private String type;

	public PushTask(Context context, String houseId, boolean set, String type) {
		super(context, R.string.text_oper_loading);
		this.houseId = houseId;
		this.set = set;
		this.type = type;
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo result) {
		if (result != null) {
			if (result.getResult() == 1) {
				if (set) {
					ActivityUtil
							.showToast(context, R.string.text_setpush_suc);
				} else {
					ActivityUtil.showToast(context,
							R.string.text_cancelpush_suc);
				}
				// Only a successful change triggers the refresh broadcast; failures leave the
				// shown data as it was.
				context.sendBroadcast(new Intent("ACTION_DATA_REFRESH"));
			} else {
				ActivityUtil.showToast(context, result.getMsg());
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	@Override
	public CommonResultInfo onDoInBackgroup()
			throws NetworkUnavailableException, HtppApiException,
			HttpParseException {
		// Both branches assign this, so the returned value is whatever the chosen API call
		// returns, which may be null.
		CommonResultInfo commonResult = null;
		if (set) {
			commonResult = RentApp.getInstance().getApi()
					.setHouseTag(type, houseId);
		} else {
			commonResult = RentApp.getInstance().getApi()
					.cancelHouseTag(type, houseId);
		}
		return commonResult;
	}

}
