/*
 * Mutable request holding one block id, which stays an empty string until a caller assigns it.
 */
package com.jalrarix.rent.beans

/**
 * 楼盘或小区信息请求
 */
class GetBuildRequest {
    var blockid: String = ""//楼盘或小区Id
}
