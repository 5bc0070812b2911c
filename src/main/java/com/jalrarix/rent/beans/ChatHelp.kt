/*
 * Holds one chat_help string value.
 */
package com.jalrarix.rent.beans

data class ChatHelp(val chat_help: String)
