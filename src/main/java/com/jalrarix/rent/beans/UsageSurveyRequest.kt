package com.jalrarix.rent.beans

/**
 * 使用概况：type 为出售或出租，days 为统计天数
 */
class UsageSurveyRequest {
    var type = ""
    var days = ""
}
