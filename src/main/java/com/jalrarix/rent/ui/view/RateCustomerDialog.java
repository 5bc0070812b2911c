/*
 * Offers three rating choices for one customer; tapping one dismisses the dialog and starts a
 * RateCustomerTask with the customer id and a rating of 1, 2 or 3. The untouch text and the close
 * button only dismiss. Touching outside the dialog also closes it.
 */
package com.jalrarix.rent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.task.RateCustomerTask;

public class RateCustomerDialog extends Dialog implements View.OnClickListener {
	/**
	 * Customer id passed unchanged to every rating task.
	 */
	private String mRateCustomerID;
	private Context mContext;
	private LinearLayout mLinearLayout_None,mLinearLayout_Normal,mLinearLayout_Strong;
	private TextView mTextView;
	private ImageButton mImageButton;

	public RateCustomerDialog(Context context,String cusID){
		super(context,R.style.prompt_dialog);
		mContext=context;
		this.setCanceledOnTouchOutside(true);//点dialog外退出dialog
		mRateCustomerID=cusID;
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The five clickable views below are looked up in this layout, so dialog_rate_customer
		// must contain all of them.
		this.setContentView(R.layout.dialog_rate_customer);
		
		//init
		mLinearLayout_None=(LinearLayout) findViewById(R.id.linear_none);
		mLinearLayout_Normal=(LinearLayout) findViewById(R.id.linear_normal);
		mLinearLayout_Strong=(LinearLayout) findViewById(R.id.linear_strong);
		mTextView=(TextView) findViewById(R.id.text_untouch);
		mImageButton=(ImageButton) findViewById(R.id.btn_close);
		
		//listeners
		mLinearLayout_None.setOnClickListener(this);
		mLinearLayout_Normal.setOnClickListener(this);
		mLinearLayout_Strong.setOnClickListener(this);
		mTextView.setOnClickListener(this);
		mImageButton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Dismissed before the switch, so every tap closes the dialog and only the three rating
		// views also start a task.
		dismiss();
		switch (v.getId()) {
		case R.id.linear_none:
			// none maps to 1, normal to 2 and strong to 3; each task gets the context the dialog
			// was built with.
			RateCustomerTask task=new RateCustomerTask(mContext, mRateCustomerID, 1);
			task.execute();
			break;
		case R.id.linear_normal:
			RateCustomerTask task2=new RateCustomerTask(mContext, mRateCustomerID, 2);
			task2.execute();
			break;
		case R.id.linear_strong:
			RateCustomerTask task3=new RateCustomerTask(mContext, mRateCustomerID, 3);
			task3.execute();
			break;
		case R.id.text_untouch:
			//do nothing
			break;
		case R.id.btn_close:
			//do nothing
			break;
		}
	}
	

}
