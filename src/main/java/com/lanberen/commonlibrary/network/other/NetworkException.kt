package com.lanberen.commonlibrary.network.other

/**
 * A failed request: result is the server's result code (-1 when the call itself failed), message
 * the text to show.
 */
open class NetworkException : Exception() {
    var result: Int = 0
    override var message: String? = null
}
