/*
 * Bridges UploadImageManager callbacks to ReleaseSaleActivity's handlers: each progress update is
 * packed into a Bundle and sent to handlerGrid, and the finish flag goes to handlerSend, so the
 * activity consumes both on those handlers' thread rather than the caller's.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Bundle
import android.os.Message
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.utils.UploadImageManager

class UploadProgressCallback(private val activity:ReleaseSaleActivity) :UploadImageManager.UpdateCallBack{


    override fun updateMap(bean: UploadTaskModel?) {
        // Null updates are dropped, so no message is sent for them.
        if (bean != null) {
            println(bean.url + "   " + bean.statue + "   " + bean.progress)
            val msg = Message()
            val data = Bundle()
            data.putString("path", bean.filePath)
            data.putInt("percent", bean.progress)
            data.putSerializable("statue", bean.statue)
            data.putString("url", bean.url)
            data.putInt("type", bean.extendType)
            msg.data = data
            activity.handlerGrid.sendMessage(msg)
        }
    }

    override fun updateFinish(finish: Boolean) {
        val msg = Message()
        val data = Bundle()
        data.putBoolean("finish", finish)
        msg.data = data
        activity.handlerSend.sendMessage(msg)
    }
}
