/*
 * Carries one payment outcome, which the Alipay and WeChat helpers post on EventBus.
 */
package com.jalrarix.rent.ui.helper.pay.model;

/**
 * 支付结果回调实体
 */
public class PayResultEvent {

    /**
     * 支付类型  alipay wxpay
     */
    public String payType;

    /**
     * 是否支付成功
     */
    public boolean paySuccess = false;

    public String payMessage = null;
}
