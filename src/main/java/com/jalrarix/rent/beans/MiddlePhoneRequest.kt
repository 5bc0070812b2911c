package com.jalrarix.rent.beans

/**
 * 获取中间号：type 为业务场景，grab_detail_id 或 marketing_log_id 为对应记录
 */
class MiddlePhoneRequest {
    var type = 0
    var grab_detail_id = ""
    var marketing_log_id = ""
}
