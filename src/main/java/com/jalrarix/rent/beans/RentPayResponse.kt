/*
 * Every launch parameter is a string starting empty; alipay_str rides in the same object.
 */
package com.jalrarix.rent.beans

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 微信支付下单返回的调起参数
 */
class RentPayResponse : Serializable {
    var partnerid = ""
    var prepayid = ""
    /**
     * package is a Kotlin keyword, hence packageX with Gson mapping it back to "package".
     */
    @SerializedName("package")
    var packageX = ""
    var noncestr = ""
    var timestamp = ""
    var sign = ""
    var alipay_str = ""
}
