package com.jalrarix.rent.beans

/**
 * Every field is nullable; switch_clf_plate defaults to "on", the rest empty.
 */
data class UserPreference(
    val time: String? = "",// 入住时间
    val price: String? = "",// 租金
    val avgprice: String? = "",// 单价
    val room: String? = "",// 房型
    val project: String? = "",// 配置
    val clf_plate: String? = "",// 巅峰板块
    val relation: String? = "",// 与房东关系
    val switch_clf_plate: String? = "on"// 巅峰板块开关状态
)
