/*
 * Shows a modal prompt from R.layout.dialog_layout whose body is either a plain message or a
 * custom view built by one of the two setters, with a close button that dismisses it. onCreate
 * reads contentView and msg only once, when the dialog is first created, so callers set the body
 * before the dialog is first shown.
 */
package com.jalrarix.rent.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class PromptDialog extends Dialog{

	/**
	 * Body view built by a setter; when non-null it replaces everything in the content container
	 * and msg is ignored.
	 */
	private View contentView;
	private Context mContext;
	private String msg;
	private LinearLayout contentLayout;
	public PromptDialog(Context context){
		super(context, R.style.prompt_dialog);
		this.mContext = context;
		// Touches outside the dialog do not dismiss it.
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_layout);
		contentLayout = (LinearLayout) findViewById(R.id.content);
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		// The setters only store state, so one called after the dialog was first shown does not
		// change what it displays.
		if(null != contentView){
			contentLayout.removeAllViews();
			contentLayout.addView(contentView);
		}else{
			TextView msgTV = (TextView) findViewById(R.id.msg); 
			// A null or empty message keeps whatever text the layout itself defines.
			if(!TextUtils.isEmpty(msg)){
				msgTV.setText(msg);
			}
		}
	}
	
	
	public void setMessage(String msg){
		this.msg = msg;
	}
	
	/**
	 * Builds the confirmation body: the bean count shown as a bare number and the remainder
	 * appended to a localized prefix, e.g. bean 5 and remanider 20 give "5" and the prefix
	 * followed by "20". The listener is attached to the ok view as given, without a dismiss call
	 * around it.
	 */
	public void setConfirmGrobView(int bean,int remanider,View.OnClickListener listener){
		contentView = LayoutInflater.from(mContext).inflate(R.layout.grob_confirm_layout, null);
		TextView descBean = (TextView) contentView.findViewById(R.id.desc_bean);
		TextView remBean = (TextView) contentView.findViewById(R.id.remainder_bean);
		descBean.setText(bean+"");
		remBean.setText(mContext.getString(R.string.text_remainder_bean) + remanider);
		contentView.findViewById(R.id.ok).setOnClickListener(listener);
	}
	
	/**
	 * Same structure as the confirmation body, but the used amount is passed as the format
	 * argument of text_used_heans instead of being shown bare.
	 */
	public void setGrobSucView(int bean,int remainder,View.OnClickListener listener){
		contentView = LayoutInflater.from(mContext).inflate(R.layout.grob_suc_layout, null);
		TextView usedBean = (TextView) contentView.findViewById(R.id.used_bean);
		TextView remBean = (TextView) contentView.findViewById(R.id.remainder_bean);
		usedBean.setText(mContext.getString(R.string.text_used_heans,bean));
		remBean.setText(mContext.getString(R.string.text_remainder_bean) + remainder);
		contentView.findViewById(R.id.ok).setOnClickListener(listener);
	}
	
}
