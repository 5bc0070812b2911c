package com.jalrarix.rent.beans

/**
 * 获取虚拟号请求
 */
data class GetCVirtualPhoneRequest(
    val accid: String,
    val telno: String
)
