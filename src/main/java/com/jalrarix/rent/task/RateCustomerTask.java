/*
 * Sends a customer's intention rating to the API in the background while dialog_loading_rating is
 * shown. On result 1 it only broadcasts ACTION_CUSTOMER_DATA_REFRESH so customer lists reload.
 * Other results show the server message in a prompt dialog, or text_rob_fial when that message is
 * null. A null reply shows the net_error toast.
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
import com.jalrarix.rent.ui.view.PromptDialog;

public class RateCustomerTask extends RentAsyTask<CommonResultInfo> {

	private String	customerID;
	/**
	 * The intention is passed to the API unchanged, with no range check.
	 */
	private int		intention;

	public RateCustomerTask(Context context, String inCustomerID, int inIntention) {
		super(context, R.string.dialog_loading_rating);
		customerID = inCustomerID;
		intention = inIntention;
	}

	private void rateFailed(String message) {
		PromptDialog dialog = new PromptDialog(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage(context.getString(R.string.text_rob_fial));
		}
		dialog.show();
	}

	private void rateSuccess() {
		Intent intent = new Intent("ACTION_CUSTOMER_DATA_REFRESH");
		context.sendBroadcast(intent);
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo param) {
		if (param != null) {
			if (param.getResult() == 1) {
				// Success shows no message of its own; the visible change comes from receivers of
				// the broadcast.
				rateSuccess();
			} else {
				rateFailed(param.getMsg());
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		return RentApp.getInstance().getApi().commitCustomerIntention(customerID, intention);
	}

}
