package com.jalrarix.rent.beans

import com.jalrarix.rent.utils.UserConfig

/**
 * 黄金棒配置请求
 */

data class GetBrokerConfRequest(
    val source: String = "android",
    val version: String = "4.2.55",
    val city: String = UserConfig.readCity()
)
