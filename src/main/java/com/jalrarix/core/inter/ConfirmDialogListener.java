/*
 * Adds the cancel answer to the confirm callback; both receive the dialog.
 */
package com.jalrarix.core.inter;

import android.content.DialogInterface;

/**
 * 确认对话框点击确定或取消
 */
public interface ConfirmDialogListener extends DialogOnPositiveListener {
	void onNegative(DialogInterface dialog);
}
