package com.jalrarix.rent.beans;

/**
 * 支付成功后，支付宝实名认证后详情bean
 */
public class AuthAfterBean {
}
