package com.jalrarix.rent.beans

class ShopHistoryResponse {

    var title: String = ""
    /**
     * 是否真租
     * 1：是 2：不是
     */

    var is_real_house: String = ""
    /**
     * 业务员是否认证房源
     * 1：是 其他
     */

    var is_cpt: String = ""
    /**
     * The count is held as a String, so parse it before doing arithmetic.
     */
    var num: String = ""//当天查看店铺的次数
}
