/*
 * Immutable account record holding four non-null strings, compared by value.
 */
package com.jalrarix.rent.beans

data class LoginAccount(
    val truename: String,
    val username: String,
    val pic: String,
    val uid: String
)
