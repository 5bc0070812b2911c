/*
 * Review status of a house certificate as a code and its label, both nullable.
 */
package com.jalrarix.rent.beans

data class EditHouseCert(
    /**
     * 审核状态码
     */
    val check_status: String?,
    /**
     * 审核状态说明
     */
    val check_status_name: String?
)
