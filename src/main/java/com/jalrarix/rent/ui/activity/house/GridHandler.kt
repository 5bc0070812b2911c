/*
 * Runs on its Handler's looper and unpacks one image upload progress update from the message
 * bundle into activity.refreshPic.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Handler
import android.os.Message
import com.jalrarix.rent.beans.UploadTaskModel

/**
 * Handler负责图片刷新
 */
class GridHandler(private val activity: ReleaseRentActivity) : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.data!= null){
            val path: String? = msg.data.getString("path")
            val percent: Int = msg.data.getInt("percent")
            // These keys, including "statue", match the ones UploadCallback.updateMap writes.
            val state = msg.data.getSerializable("statue") as UploadTaskModel.UploadState
            val url: String? = msg.data.getString("url")
            val type: Int = msg.data.getInt("type")
            activity.refreshPic(path!!, percent, state, url!!, type)
        }
    }
}
