package com.jalrarix.rent.beans

/**
 * A sign-in refused by the server with a result the caller handles itself (code), with its message.
 */
class SignInException : Exception() {
    var code = 0
    var msg: String? = null
}
