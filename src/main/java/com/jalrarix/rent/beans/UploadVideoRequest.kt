/*
 * Wraps the single OkHttp MultipartBody.Part that carries the file for a video upload.
 */
package com.jalrarix.rent.beans

import okhttp3.MultipartBody

data class UploadVideoRequest(
    val filePart: MultipartBody.Part
)
