package com.jalrarix.rent.beans

/**
 * 支付：id 为套餐或订单，pay_type 为支付方式，qr_param 为扫码带来的参数
 */
class RentPayRequest {
    var id = ""
    var pay_type = ""
    var qr_param = ""
}
