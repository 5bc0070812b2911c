package com.jalrarix.rent.beans

/**
 * 支付结果，由支付界面经 RxBus 发给发起支付的界面：code 为 "0" 是成功；payType 1 微信，2 支付宝
 */
class PayResponse {
    var code = ""
    var message = ""
    var payType = 0
}
