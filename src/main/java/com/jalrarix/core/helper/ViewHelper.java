package com.jalrarix.core.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialogs asking the user to confirm.
 */
public class ViewHelper {

	/** Title, message, and OK / Cancel; OK runs onOk. */
	public static void showConfirmDialog(Context context, String title, String message,
			DialogInterface.OnClickListener onOk) {
		showConfirmDialog(context, title, message, android.R.string.ok, android.R.string.cancel, onOk);
	}

	public static void showConfirmDialog(Context context, String title, String message, int okRes,
			int cancelRes, DialogInterface.OnClickListener onOk) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(okRes, onOk).setNegativeButton(cancelRes, null).show();
	}

	/** A notice with one OK button. */
	public static void showDialog(Context context, int titleRes, int messageRes,
			DialogInterface.OnClickListener onOk) {
		new AlertDialog.Builder(context).setTitle(titleRes).setMessage(messageRes)
				.setPositiveButton(android.R.string.ok, onOk).show();
	}
}
