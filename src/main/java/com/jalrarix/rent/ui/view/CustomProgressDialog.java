/*
 * Shows a centred loading dialog from the anim_dialog layout with an optional message resource. It
 * can be cancelled with back but not by touching outside, and cancelling it also finishes the
 * Activity it was created with.
 */
package com.jalrarix.rent.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrarix.core.view.LoadingDialog;
import com.jalrarix.rent.R;

public class CustomProgressDialog extends LoadingDialog {
	
	private Context context;
	
	/**
	 * String resource for the loading text; 0 keeps the layout's own text.
	 */
	private int resId;
	
	
	public CustomProgressDialog(Context context) {
		super(context);
		this.context = context;
		setResLayout(R.layout.anim_dialog);
	}

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		setResLayout(R.layout.anim_dialog);
	}
	
	public CustomProgressDialog(Context context, int theme,
			int resId) {
		super(context, theme, resId);
		this.context = context;
		this.resId = resId;
		setResLayout(R.layout.anim_dialog);
	}
	
	
	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}



	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.anim_dialog);
		
		
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Zero offsets with centre gravity place the window in the middle of the screen.
		lp.x = 0;
		lp.y = 0;
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
		
	
		TextView loadingText = (TextView) findViewById(R.id.loading_text);
		if(resId != 0)
			loadingText.setText(resId);
	}



	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);


	}

	@Override
	public void cancel() {
		// The context must be an Activity, because cancel casts it to finish it after dismissing
		// the dialog; any other context fails here.
		this.dismiss();
		((Activity) context).finish();
		super.cancel();
	}

  
}
