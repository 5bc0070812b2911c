package com.jalrarix.rent.ui.activity.house

import com.jalrarix.rent.utils.UploadImageManager

/**
 * Each call returns a new UploadImageManager with the same preset fields.
 */
internal val UPLOAD_MANAGER: () -> UploadImageManager = {
    val preData = HashMap<String, String>()
    preData["position"] = "RB"
    preData["water_type"] = "1"

    UploadImageManager(preData)
}
