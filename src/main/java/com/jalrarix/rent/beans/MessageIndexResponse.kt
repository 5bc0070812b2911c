/*
 * Each of the three sections is nullable, and so is each field inside, unreadCount included, which
 * is a string.
 */
package com.jalrarix.rent.beans

/**
 * 消息页顶部：通知、活动、系统消息各自最新的一条与未读数
 */
class MessageIndexResponse {
    var notice: ItemBean? = null
    var activity: ItemBean? = null
    var system: ItemBean? = null

    class ItemBean {
        var subject: String? = null
        var creattime: String? = null
        var unreadCount: String? = null
    }
}
