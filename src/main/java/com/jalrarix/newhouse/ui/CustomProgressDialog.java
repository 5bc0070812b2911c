package com.jalrarix.newhouse.ui;

import android.content.Context;

import com.jalrarix.core.view.LoadingDialog;
import com.jalrarix.rent.R;

/**
 * The loading dialog of the calculator screens (anim_dialog), showing the text given by id.
 */
public class CustomProgressDialog extends LoadingDialog {

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
		setResLayout(R.layout.anim_dialog);
	}

	public void setResId(int resId) {
		setMessage(getContext().getString(resId));
	}
}
