/*
 * Callback for the confirm button, receiving the dialog that was clicked.
 */
package com.jalrarix.core.inter;

import android.content.DialogInterface;

/**
 * 确认对话框点击确定
 */
public interface DialogOnPositiveListener {
	void onPositive(DialogInterface dialog);
}
