/*
 * Immutable record of nine non-null strings, with data-class equality, hashing and copy.
 */
package com.jalrarix.rent.beans

data class JumpParams(
    val xcx_href: String,
    val xcx_appid: String,
    val house_id: String,
    val report_id: String,
    val appeal_id: String,
    val err_msg: String,
    val jump_type: String,
    val url: String,
    val sign : String)
