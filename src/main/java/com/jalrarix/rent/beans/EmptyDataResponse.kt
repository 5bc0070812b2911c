package com.jalrarix.rent.beans

/**
 * 只有 result 和 message、没有 data 的返回
 */
class EmptyDataResponse {
    var result = 0
    var message = ""
}
