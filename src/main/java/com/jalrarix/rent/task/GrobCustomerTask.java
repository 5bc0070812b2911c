/*
 * Submits a grab request for a customer by id and code and shows the outcome on the SpikeActivity
 * that started it. onDoInBackgroup makes the API call, and onAfterDoInBackgroup reads the reply.
 * On result 1 it takes telno and id from the data JSON and shows a success dialog whose button
 * opens a call-confirm dialog. It then broadcasts ACTION_CUSTOMER_DATA_REFRESH and raises both
 * push counters on the activity by one. Other results show the server message in a prompt dialog,
 * and a null reply shows the net_error toast.
 */
package com.jalrarix.rent.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalrarix.common.util.JsonUtil;
import com.jalrarix.core.bean.common.CommonResultInfo;
import com.jalrarix.core.http.exception.HtppApiException;
import com.jalrarix.core.http.exception.HttpParseException;
import com.jalrarix.core.http.exception.NetworkUnavailableException;
import com.jalrarix.core.util.ActivityUtil;
import com.jalrarix.rent.R;
import com.jalrarix.rent.SpikeActivity;
import com.jalrarix.rent.app.RentApp;
import com.jalrarix.rent.pojo.CustomersPojo;
import com.jalrarix.rent.ui.view.CallPhoneConfirmDialog;
import com.jalrarix.rent.ui.view.PromptDialog;

public class GrobCustomerTask extends RentAsyTask<CommonResultInfo> {
	@SuppressWarnings("unused")
	private static final String	TAG		= "GrobCustomerTask";
	@SuppressWarnings("unused")
	private static final boolean	DEBUG	= false;
	private SpikeActivity spikeActivity;
	private Context getActivity() {
		return spikeActivity;
	}

	private String	id;
	private String	code;
	private String	phone;
	private String	id2;

	public GrobCustomerTask(SpikeActivity context, String id, String code) {
		super(context, R.string.text_grob_loading);
		this.spikeActivity = context;
		this.id = id;
		this.code = code;
	}

	/**
	 * A null message falls back to the text_rob_fial string, so the dialog is never empty.
	 */
	private void grobFailed(String message) {
		PromptDialog dialog = new PromptDialog(context);
		if (message != null) {
			dialog.setMessage(message);
		} else {
			dialog.setMessage(context.getString(R.string.text_rob_fial));
		}
		dialog.show();

	}

	/**
	 * The cost and bean values come from the activity's TodayPushNumPojo, which is dereferenced
	 * without a null check and so must already be loaded.
	 */
	private void grobSuc(final String id, final String phone) {
		final PromptDialog dialog = new PromptDialog(context);
		dialog.setGrobSucView(spikeActivity.getTodayPushNumPojo().getHouseBeanCost(),
							  spikeActivity.getTodayPushNumPojo().getHouseBean(),
							  new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
										CustomersPojo temp = new CustomersPojo();
										// The id from the reply must be a decimal integer string
										// for Integer.valueOf.
										temp.setPid(Integer.valueOf(id));
										temp.setTelno(phone);
										temp.setIntention(0);
										
										// The call dialog gets a customer holding only the pid,
										// the phone and intention 0.
										CallPhoneConfirmDialog dialog = new CallPhoneConfirmDialog(context,null,temp);
										
										dialog.show();
									}
								});
		dialog.show();
		// The broadcast goes out as soon as the dialog appears, not when its button is pressed, so
		// customer lists refresh even if the user never calls.
		Intent intent = new Intent("ACTION_CUSTOMER_DATA_REFRESH");
		context.sendBroadcast(intent);
	}

	@Override
	public void onAfterDoInBackgroup(CommonResultInfo param) {
		if (param != null) {
			if (param.getResult() == 1) {
				try {
					// A JsonParseException or IllegalStateException from here on is only printed,
					// and every step after the failing line is skipped, including the dialog and
					// the counter updates.
					JsonObject object = JsonUtil.getJsonObject(param.getData());
					phone = object.get("telno").getAsString();
					id2 = object.get("id").getAsString();
					grobSuc(id2, phone);
					// Both counters rise by one only after the dialog and broadcast have been
					// issued.
					spikeActivity.refreshPushTotalNum(1);
					spikeActivity.refreshTodayPushNum(1);
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			} else {
				grobFailed(param.getMsg());
			}
		} else {
			ActivityUtil.showToast(context, R.string.net_error);
		}
	}

	@Override
	public CommonResultInfo onDoInBackgroup() throws NetworkUnavailableException, HtppApiException, HttpParseException {
		return RentApp.getInstance().getApi().grobCustomer(id, code);
	}

}
