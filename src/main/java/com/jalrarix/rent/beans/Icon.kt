/*
 * Immutable icon record in which only color, xcx_appId and jump_url may be null.
 */
package com.jalrarix.rent.beans

data class Icon(
    val key: String,
    val name: String,
    val description: String,
    val img: String,
    val color: String?,
    val toast: String,
    val xcx_appId: String?,
    val jump_url: String?)
