package com.jalrarix.rent.beans

class PackagePayRequest {
    var add_id: String = ""
    var  open_type:String = ""
    var  rent_open_type: String = ""
    /**
     * The payment codes are digits held as text, not an integer.
     */
    var pay_type: String = ""//支付类型 0-房豆支付 1-支付宝支付 2-微信支付
}
