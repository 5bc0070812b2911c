/*
 * Pairs the c_accid and b_accid strings in one request.
 */
package com.jalrarix.rent.beans

data class ChatHelpRequest(val c_accid: String, val b_accid: String)
