package com.jalrarix.rent.beans

/**
 * 获取板块请求参数
 */
class GetBlockRequest {
     var tbl: String ?= null
     /**
      * Both are null until set; type is a String, so pass "0" or "1".
      */
     var type: String ? = null//0 小区 1板块
}
