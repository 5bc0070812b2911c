/*
 * Builds UploadImageManager instances with fixed extra parameters: position "RB" and water_type
 * "1". Both the object and UPLOAD_MANAGER create a new manager with its own map on each call.
 */
package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.utils.UploadImageManager
import java.util.HashMap

/**
 * 图片上传的管理器
 */
object UploadManagerProvider : () -> UploadImageManager {
    override fun invoke(): UploadImageManager {
        return UploadImageManager(HashMap<String, String>().apply {
            put("position", "RB")
            put("water_type", "1")
        })
    }
}

internal val UPLOAD_MANAGER: () -> UploadImageManager = {
    val preData = HashMap<String, String>()
    preData["position"] = "RB"
    preData["water_type"] = "1"

    UploadImageManager(preData)
}
