package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * State of one picture upload of UploadImageManager: the local file, how far it got, the url the
 * server gave back and the request code of the group the picture belongs to.
 */
class UploadTaskModel : Serializable {
    var filePath: String = ""
    var progress: Int = 0
    var statue: UploadState = UploadState.UPLOADPREPARE
    var url: String = ""
    var extendType: Int = 0

    enum class UploadState {
        UPLOADPREPARE, UPLOADING, UPLOADSUCCESS, UPLOADFAIL
    }
}
