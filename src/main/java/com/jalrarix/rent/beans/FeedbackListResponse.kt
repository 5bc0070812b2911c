/*
 * images defaults to an empty list and every other field to an empty string.
 */
package com.jalrarix.rent.beans

/**
 * 我的建议：feedback 为提交的内容，replyperson、message 为回复
 */
class FeedbackListResponse {
    var dateline = ""
    var feedback = ""
    var images: List<String> = arrayListOf()
    var replyperson = ""
    var message = ""
}
