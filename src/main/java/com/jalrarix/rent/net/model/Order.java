package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Recharge order.
 */
public class Order extends BaseBean {
}
