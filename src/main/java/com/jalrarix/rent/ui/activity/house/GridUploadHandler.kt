/*
 * Delivers per-image upload progress to ReleaseSaleActivity.refreshPic on the thread whose Looper
 * this Handler was created on, unpacking the Bundle keys path, percent, statue, url and type that
 * UploadProgressCallback.updateMap writes.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Handler
import android.os.Message
import com.jalrarix.rent.beans.UploadTaskModel

class GridUploadHandler(private val activity:ReleaseSaleActivity) : Handler(){

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.data != null) {
            val path = msg.data.getString("path")
            val percent = msg.data.getInt("percent")
            val statue = msg.data.getSerializable("statue") as UploadTaskModel.UploadState
            val url = msg.data.getString("url")
            val type = msg.data.getInt("type")
            activity.refreshPic(path!!, percent, statue, url!!, type)
        }
    }
}
