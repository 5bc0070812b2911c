package com.jalrarix.rent.beans

/**
 * 渠道配置请求
 */
data class GetConfigRequest(
    val city: String
)
