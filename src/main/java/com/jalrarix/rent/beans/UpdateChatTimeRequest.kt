/*
 * Groups the three string parameters of a chat-time update, each empty until set.
 */
package com.jalrarix.rent.beans

class UpdateChatTimeRequest {
    var package_id: String = ""
    var uid: String = ""
    var type: String = ""
}
