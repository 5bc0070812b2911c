/*
 * Immutable value type whose nine non-null String properties drive its generated equals, hashCode
 * and copy.
 */
package com.jalrarix.rent.beans

data class IMReply(
    val id: String,
    val identity: String,
    val accid: String,
    val reply: String,
    val city: String,
    val is_system: String,
    val create_time: String,
    val status: String,
    val update_time: String
)
