package com.jalrarix.rent.repository

import com.lanberen.commonlibrary.network.other.NetworkException

/**
 * 服务器拒绝的请求：除 result、message 外，obj 带着返回的 data
 */
class XException : NetworkException() {
    var obj: Any? = null
}
