/*
 * Stores the all-uploads-finished flag sent by UploadCallback.updateFinish in activity.finishAll.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Handler
import android.os.Message

/**
 * Handler负责所有图片的上传结果的刷新
 */
class SendHandler(private val activity: ReleaseRentActivity) : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.data!= null){
            activity.finishAll = msg.data.getBoolean("finish")
        }
    }
}
