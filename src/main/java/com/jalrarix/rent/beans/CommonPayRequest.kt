/*
 * Generic payment request body whose three fields are strings that default to empty.
 */
package com.jalrarix.rent.beans

/**
 * 通用支付接口请求
 */
class CommonPayRequest {
    var bean_package_id=""
    var pay_type=""
    var is_from=""
}
