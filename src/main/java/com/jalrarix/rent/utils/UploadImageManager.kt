package com.jalrarix.rent.utils

import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.ui.activity.house.UploadManagerProvider
import com.lanberen.commonlibrary.network.OKHttpHelper
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Uploads house pictures to zsbapi/commen/upload-file, one task per key, on a pool thread.
 * preData is sent with every file (the watermark position and type). The listener hears each
 * state change of a task (updateMap) and whether no task is still running (updateFinish).
 */
class UploadImageManager(private val preData: HashMap<String, String> = HashMap()) {
    private val tasks = ConcurrentHashMap<String, Future<*>>()
    private val beans = ConcurrentHashMap<String, UploadTaskModel>()
    private val uploadService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    private var callBack: UpdateCallBack? = null

    interface UpdateCallBack {
        fun updateMap(bean: UploadTaskModel?)

        fun updateFinish(finish: Boolean)
    }

    /**
     * Starts uploading path under key; extendType comes back in every update. A key already
     * uploaded reports its success again, a key still uploading is left alone, a failed one is
     * uploaded again.
     */
    @Synchronized
    fun addTask(path: String, key: String, extendType: Int) {
        val old = beans[key]
        if (old != null && tasks.containsKey(key)) {
            if (old.statue == UploadTaskModel.UploadState.UPLOADSUCCESS) {
                callBack?.updateMap(old)
                return
            } else if (old.statue != UploadTaskModel.UploadState.UPLOADFAIL) {
                return
            }
        }
        cancelTask(key)
        val bean = UploadTaskModel().apply {
            filePath = path
            this.extendType = extendType
        }
        beans[key] = bean
        callBack?.updateFinish(false)
        tasks[key] = uploadService.submit { upload(bean) }
    }

    private fun upload(bean: UploadTaskModel) {
        bean.statue = UploadTaskModel.UploadState.UPLOADING
        val url = System.getProperty("rent.backend", "https://api.example") +
                "/zsbapi/commen/upload-file?token=" + UserConfig.readToken() + "&source=android&version=4.2.55"
        val result = OKHttpHelper.getInstance().okHttpUtils.syncUpload(url, preData, hashMapOf("file" to File(bean.filePath)), null) { total, fileSize ->
            val progress = (total * 100 / fileSize).toInt()
            // Reported in steps of at least 20 points; the end is reported as success.
            if (progress - bean.progress >= 20 && total != fileSize) {
                bean.progress = progress
                callBack?.updateMap(bean)
            }
        }
        val imageUrl = try {
            JSONObject(result ?: "").getJSONObject("data").getString("url")
        } catch (e: Exception) {
            ""
        }
        if (imageUrl.isEmpty()) {
            bean.progress = 0
            bean.statue = UploadTaskModel.UploadState.UPLOADFAIL
        } else {
            bean.progress = 100
            bean.url = imageUrl
            bean.statue = UploadTaskModel.UploadState.UPLOADSUCCESS
        }
        callBack?.updateMap(bean)
        callBack?.updateFinish(beans.values.none { it.statue == UploadTaskModel.UploadState.UPLOADING || it.statue == UploadTaskModel.UploadState.UPLOADPREPARE })
    }

    /**
     * Stops the upload under key and forgets it.
     */
    fun cancelTask(key: String) {
        tasks.remove(key)?.cancel(true)
        beans.remove(key)
    }

    @Synchronized
    fun stopAllTask() {
        uploadService.shutdownNow()
        tasks.clear()
        beans.clear()
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    fun addListener(callBack: UpdateCallBack) {
        this.callBack = callBack
    }

    companion object {
        /** A manager with the house-picture watermark settings. */
        val manager: UploadImageManager
            get() = UploadManagerProvider()
    }
}
