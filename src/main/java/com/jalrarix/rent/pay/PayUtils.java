package com.jalrarix.rent.pay;

public class PayUtils {
    // 参数值
    public static final String PAY_TYPE = "pay_type";
    public static final String JH_PAY_TYPE = "jh_pay_type";
    public static final String PAY_STRING = "pay_string";
    public static final String PAY_ID = "pay_id";

    public static final String BUSINESS_TYPE = "business_type";
    // 支付方式
    public static final int JUHE = 0;// 聚合支付
    public static final int WX = 1;// 原生微信支付
    public static final int ZFB = 2;// 原生支付宝
}
