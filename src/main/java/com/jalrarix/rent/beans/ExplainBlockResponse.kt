/*
 * Serializable, so the content fits in a Bundle; its topic fields mirror AddExplainBlockRequest.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 小区解读内容：status 为空时未提交，1 已通过，2 未通过，3 审核中
 */
class ExplainBlockResponse : Serializable {
    /**
     * Only status is nullable, so null, not an empty string, marks content never submitted.
     */
    var status: String? = null
    var block_id = ""
    var block_name = ""
    var type = ""
    var content = ""
    var img_original_url = ""
    var refuse_reason = ""
    var remark = ""
    var house_type = ""
    var facilities = ""
    var traffic = ""
    var support = ""
    var property = ""
    var school = ""
    var analyse = ""
    var images: List<String> = arrayListOf()
}
