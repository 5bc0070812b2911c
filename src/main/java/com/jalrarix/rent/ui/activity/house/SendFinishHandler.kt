/*
 * Copies the "finish" flag sent by UploadProgressCallback.updateFinish into
 * ReleaseSaleActivity.finishAll on this Handler's thread.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Handler
import android.os.Message

class SendFinishHandler(private val activity:ReleaseSaleActivity) : Handler(){

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.data != null) {
            activity.finishAll = msg.data.getBoolean("finish")
        }
    }
}
