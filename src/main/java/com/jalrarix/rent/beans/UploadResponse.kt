/*
 * Immutable upload result pairing the returned url with a resolution string.
 */
package com.jalrarix.rent.beans

data class UploadResponse(
    val resolution: String,
    val url: String
)
