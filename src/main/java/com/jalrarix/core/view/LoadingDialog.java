package com.jalrarix.core.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.jalrarix.core.R;

/**
 * A dialog showing that something is loading, with a message under it; a subclass may give its
 * own layout (it keeps the loading_text view for the message).
 */
public class LoadingDialog extends Dialog {
	private int resLayout = R.layout.anim_dialog;
	private CharSequence message;

	public LoadingDialog(Context context) {
		super(context);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public LoadingDialog(Context context, int theme, int messageRes) {
		super(context, theme);
		if (messageRes != 0) {
			message = context.getString(messageRes);
		}
	}

	public void setResLayout(int resLayout) {
		this.resLayout = resLayout;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
		showMessage();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(resLayout);
		showMessage();
	}

	private void showMessage() {
		TextView text = (TextView) findViewById(R.id.loading_text);
		if (text != null && message != null) {
			text.setText(message);
		}
	}
}
