package com.lanberen.commonlibrary.network.other

/**
 * The data of a request that answers nothing but its message.
 */
class EmptyResponse {
    var message: String? = null
}
