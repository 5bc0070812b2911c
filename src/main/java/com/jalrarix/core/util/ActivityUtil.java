/*
 * Shows short toasts and confirmation dialogs, turning the platform's button clicks into calls on
 * the app's positive or confirm listeners. The resource-id overloads resolve the text and then
 * delegate to the CharSequence forms.
 */
package com.jalrarix.core.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.jalrarix.core.inter.ConfirmDialogListener;
import com.jalrarix.core.inter.DialogOnPositiveListener;

public class ActivityUtil {

	public static void showToast(Context context, CharSequence text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		showToast(context, context.getText(resId));
	}

	/**
	 * 确认对话框：确定时回调 listener，取消只关闭
	 */
	public static void showConfrimDialog(Context context, CharSequence message, DialogOnPositiveListener listener) {
		// Only OK reaches the listener; Cancel has no click handler and just dismisses the dialog.
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onPositive(dialog))
				.setNegativeButton(android.R.string.cancel, null).show();
	}

	public static void showConfrimDialog(Context context, int message, DialogOnPositiveListener listener) {
		showConfrimDialog(context, context.getText(message), listener);
	}

	/**
	 * 带标题与按钮文字的确认对话框；requestCode 为确定后调用方打开的页面的请求码，由 listener 使用
	 */
	public static void showConfrimDialog(Context context, int negative, int positive, int title, int requestCode,
			ConfirmDialogListener listener) {
		// This form shows a title but no message, and both buttons report to the listener.
		new AlertDialog.Builder(context).setTitle(title)
				.setPositiveButton(positive, (dialog, which) -> listener.onPositive(dialog))
				.setNegativeButton(negative, (dialog, which) -> listener.onNegative(dialog)).show();
	}
}
