package com.jalrarix.rent.beans

/**
 * 客户分享要瞧的客流请求
 */
class GetCustomerRequest {
    /**
     * All three ids start as empty strings rather than null.
     */
    var hid: String = ""//房源id
    var district: String = ""//区县id
    var streetid: String = ""//商圈id
}
