package com.lanberen.commonlibrary.network.other

/**
 * The whole answer of a request: result code and message beside the data.
 */
class AllInfoResponse<T> {
    var result: Int = 0
    var message: String? = null
    var data: T? = null
}
