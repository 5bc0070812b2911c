package com.lanberen.commonlibrary.network.impl

/**
 * The envelope every server answer comes in: result code, message and data.
 */
interface IResponse<T> {
    val result: Int
    val message: String?
    val data: T?
}
