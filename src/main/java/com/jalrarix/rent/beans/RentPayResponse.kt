package com.jalrarix.rent.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 支付下单返回的调起参数：支付宝的 alipay_str，或微信的各字段
 */
class RentPayResponse : Serializable {
    var alipay_str = ""
    var partnerid = ""
    var prepayid = ""
    @SerializedName("package")
    var packageX = ""
    var noncestr = ""
    var timestamp = ""
    var sign = ""
}
