package com.lanberen.commonlibrary.network.other

/**
 * The whole answer of a list request: result code and message beside the list.
 */
class AllInfoListResponse<T> {
    var result: Int = 0
    var message: String? = null
    var data: List<T>? = null
}
