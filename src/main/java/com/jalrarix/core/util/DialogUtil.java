/*
 * Builds two-button confirm dialogs whose answers both go to a ConfirmDialogListener. The public
 * overloads differ only in how the title, message and button texts are supplied before show wires
 * up the buttons.
 */
package com.jalrarix.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalrarix.core.inter.ConfirmDialogListener;

/**
 * Confirmation dialogs that report both answers.
 */
public class DialogUtil {

	public static void showConfrimDialog(Context context, String message, String positive, ConfirmDialogListener listener) {
		// This form has no title, and its cancel text is the platform's own cancel string.
		show(new AlertDialog.Builder(context).setMessage(message), positive, context.getString(android.R.string.cancel), listener);
	}

	public static void showConfrimDialog(Context context, int title, int message, int positive, int negative,
										 ConfirmDialogListener listener) {
		show(new AlertDialog.Builder(context).setTitle(title).setMessage(message), context.getString(positive),
				context.getString(negative), listener);
	}

	/**
	 * AlertDialog dismisses itself after either button's handler runs, so the listener need not
	 * close it.
	 */
	private static void show(AlertDialog.Builder builder, String positive, String negative, final ConfirmDialogListener listener) {
		builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onPositive(dialog);
			}
		}).setNegativeButton(negative, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onNegative(dialog);
			}
		}).show();
	}
}
