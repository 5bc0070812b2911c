/*
 * Shows a centred confirmation dialog with a fixed title, a message and confirm and cancel
 * buttons. The message and listener are set on the instance before the view is created.
 * onCreateDialog builds an empty styled Dialog and sizes its window, while onCreateView inflates
 * the actual content. Confirm dismisses the dialog and then calls the listener; cancel only
 * dismisses.
 */
package com.jalrarix.im.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.mt.utils.Utils;
import com.jalrarix.im.ui.R;

/**
 * 操作确认对话框
 * 
 * 
 */
public class ActionConfirmDialog extends DialogFragment implements View.OnClickListener {

	/**
	 * The message is held only in this field and not in arguments or saved state, so it is null
	 * after the system recreates the fragment.
	 */
	private String mMessage;

	private OnActionConfirmListener mOnActionConfirmListener;

	public ActionConfirmDialog() {
		// Empty constructor required for DialogFragment
	}

	public void setMessage(String message) {
		mMessage = message;
	}

	public void setOnActionConfirmListener(OnActionConfirmListener onActionConfirmListener) {
		mOnActionConfirmListener = onActionConfirmListener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);
		// The LinearLayout is only an initial content view. DialogFragment sets the view returned
		// by onCreateView as the dialog content.
		Dialog dialog = new Dialog(getActivity(), R.style.DialogStyle);
		LinearLayout linearLayoutMain = new LinearLayout(getActivity());
		dialog.setContentView(linearLayoutMain);
		setDialogSize(dialog);
		return dialog;
	}

	/**
	 * 设置dialog大小
	 */
	private void setDialogSize(Dialog dialog) {
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		DisplayMetrics displayMetrics = Utils.getDisplayMetrics(getActivity());
		// Width is the screen width minus 100 dp and height is fixed at 167 dp. For example, if
		// dip2px(100) returns 300, a 1080 px wide screen gives 780 px.
		lp.width = displayMetrics.widthPixels - Utils.dip2px(100);
		lp.height = Utils.dip2px(167);
		dialogWindow.setAttributes(lp);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.dialog_action_confirm, container, false);

		TextView tvDialogTItle = (TextView) view.findViewById(R.id.tv_dialog_title);
		tvDialogTItle.setText(R.string.friendly_reminder);
		TextView tvDialogMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
		// A null message leaves the text view empty.
		tvDialogMessage.setText(mMessage);

		Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
		btnConfirm.setText(R.string.sure);
		btnConfirm.setOnClickListener(this);
		Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnCancel.setText(R.string.cancel);
		btnCancel.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_confirm) {
			// Dismisses before calling back. The listener is null after the fragment is recreated,
			// so it is checked first.
			dismiss();
			if (mOnActionConfirmListener != null) {
				mOnActionConfirmListener.onConfirm();
			}
		} else if (id == R.id.btn_cancel) {
			// Cancel never calls the listener.
			dismiss();
		}
	}

	/**
	 * The callback runs only on confirm, after the dialog has already been dismissed.
	 */
	public interface OnActionConfirmListener {
		void onConfirm();
	}
}
