/*
 * Immutable video upload result holding the returned url and its size as a string.
 */
package com.jalrarix.rent.beans

data class UploadVideoResponse(
    val url: String,
    val size: String
)
