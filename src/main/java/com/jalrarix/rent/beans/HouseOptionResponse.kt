/*
 * Response holder with one mutable id that is empty until populated.
 */
package com.jalrarix.rent.beans

/**
 * 上下架、提交审核、删除操作，返回的数据
 */
class HouseOptionResponse {
    var id: String = ""
}
