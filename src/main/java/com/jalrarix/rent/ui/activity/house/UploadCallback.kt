/*
 * Passes upload progress from UploadImageManager to the activity's handlers. Per-file updates go
 * to handlerGrid and the completion flag goes to handlerSend, each packed into a Message bundle.
 * The activity therefore receives them on the handlers' thread rather than on the thread that runs
 * the callback.
 */
package com.jalrarix.rent.ui.activity.house

import android.os.Bundle
import android.os.Message
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.utils.UploadImageManager

/**
 * 图片上传进度的回调
 */
class UploadCallback(private val activity: ReleaseRentActivity) : UploadImageManager.UpdateCallBack {
    /**
     * A null bean is dropped and no message is sent.
     */
    override fun updateMap(bean: UploadTaskModel?) {
        if (bean!= null){
            println(bean.url.toString() + "   " + bean.statue + "   " + bean.progress)
            val message: Message? = Message()
            val bundle: Bundle? = Bundle()
            // GridHandler reads back exactly these keys.
            bundle!!.putString("path", bean.filePath)
            bundle.putInt("percent", bean.progress)
            bundle!!.putSerializable("statue", bean.statue)
            bundle.putString("url", bean.url)
            bundle.putInt("type", bean.extendType)
            message!!.data = bundle
            activity.handlerGrid.sendMessage(message)
        }
    }

    override fun updateFinish(finish: Boolean) {
        val message: Message? = Message()
        val bundle: Bundle? = Bundle()
        bundle!!.putBoolean("finish", finish)
        message!!.data = bundle
        activity.handlerSend.sendMessage(message)
    }
}
