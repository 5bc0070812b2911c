/*
 * Shows one progress dialog at a time through a shared instance. show dismisses any previous
 * dialog first, and dismiss clears the reference so a repeated call does nothing.
 */
package com.lanberen.nimlibrary.util

import android.app.Activity
import android.app.ProgressDialog

/**
 * 加载中对话框
 */
class PDUtils private constructor() {

    private var dialog: ProgressDialog? = null

    fun show(activity: Activity) {
        dialog?.dismiss()
        dialog = ProgressDialog.show(activity, null, "加载中...")
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        private val instance = PDUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
