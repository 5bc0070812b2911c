package com.jalrarix.rent.beans

/**
 * 产品建议：txt 为内容，question_type 为问题类型，images 为图片地址
 */
class FeedBack2Request(val txt: String, val question_type: Int, val images: ArrayList<String>)
