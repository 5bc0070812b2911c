/*
 * Body for an estate commentary point: block_id picks the estate, and the text, image and topic
 * fields all start empty.
 */
package com.jalrarix.rent.beans

/**
 * 解说点添加
 */
class AddExplainBlockRequest(var block_id: String = "", var content: String = "", var type: Int = 0, var image: String = "") {
    var house_type = ""
    var facilities = ""
    var traffic = ""
    var support = ""
    var property = ""
    var school = ""
    var analyse = ""
    var images: List<String> = arrayListOf()
}
