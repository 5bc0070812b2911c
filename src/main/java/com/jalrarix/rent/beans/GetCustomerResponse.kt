/*
 * Mutable response of four non-nullable string fields, each an empty string until assigned.
 */
package com.jalrarix.rent.beans

/**
 * 客户分享要瞧的客流返回结果类
 */
class GetCustomerResponse {
    var have_customer: String = ""
    var house_title: String = ""
    var district: String = ""
    var streetid: String = ""
}
