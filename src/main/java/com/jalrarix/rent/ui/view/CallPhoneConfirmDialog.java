/*
 * Asks the user to confirm a call to a customer's phone number. Pressing call dismisses the
 * dialog, dials the number, starts a CallPushTask with the customer's pid and number, and posts a
 * SpikeActivity.EB_Event_Dial event on the default EventBus; cancel only dismisses the dialog.
 */
package com.jalrarix.rent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.data.db.pojo.CustomersPojo;
import com.jalrarix.rent.net.task.CallPushTask;
import com.jalrarix.rent.ui.activity.SpikeActivity;
import com.jalrarix.rent.util.DialogUtil;

import org.greenrobot.eventbus.EventBus;

public class CallPhoneConfirmDialog extends Dialog implements View.OnClickListener {

	private View.OnClickListener mOnClickListener;
	private Context mContext;

	TextView mTextView_Phone, mTextView_Cancel, mTextView_Call;

	private CustomersPojo mPojo;

	public CallPhoneConfirmDialog(Context context, View.OnClickListener listener,
			CustomersPojo tax) {
		super(context, R.style.prompt_dialog);
		mContext = context;
		this.setCanceledOnTouchOutside(true);
		this.mPojo = tax;

		mOnClickListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.dialog_call_confirm);

		mTextView_Phone = (TextView) findViewById(R.id.text_phone_number);
		mTextView_Cancel = (TextView) findViewById(R.id.btn_cancel);
		mTextView_Call = (TextView) findViewById(R.id.btn_call);

		// mPojo must be non-null by now; an empty number leaves whatever text the layout already
		// holds.
		if (!TextUtils.isEmpty(mPojo.getTelno())) {
			mTextView_Phone.setText(mPojo.getTelno());
		}

		mTextView_Call.setOnClickListener(this);
		mTextView_Cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_call:
			// Dismissing first closes the dialog before the dialer is opened.
			this.dismiss();

			DialogUtil.callPhone(mContext, mPojo.getTelno());

			new CallPushTask(mContext, mPojo.getPid() + "", mPojo.getTelno())
					.execute();

			// The event carries the value 1, the tap time in epoch milliseconds and the same
			// customer pojo.
			SpikeActivity.EB_Event_Dial event = new SpikeActivity.EB_Event_Dial(
					1, System.currentTimeMillis(),
					mPojo);
			EventBus.getDefault().post(event);

			break;
		case R.id.btn_cancel:
			this.dismiss();
			break;
		default:
			break;
		}
	}

}
