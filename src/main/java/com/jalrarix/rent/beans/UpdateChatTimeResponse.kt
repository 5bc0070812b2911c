/*
 * Holds the single is_update string returned for a chat-time update.
 */
package com.jalrarix.rent.beans

class UpdateChatTimeResponse {
    var is_update: String = ""
}
