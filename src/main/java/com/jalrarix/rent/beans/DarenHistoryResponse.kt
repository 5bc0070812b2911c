package com.jalrarix.rent.beans

/**
 * 小区解读提交记录：status 1 已通过，2 未通过，3 待审核
 */
class DarenHistoryResponse {
    var block_id = ""
    var block_name = ""
    var status = ""
    var created_at = ""
}
