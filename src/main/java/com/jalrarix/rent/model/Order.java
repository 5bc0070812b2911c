package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A recharge order and where the payment page returns to.
 */
public class Order extends BaseBean {
	private String transaction_id;
	private String pid;
	private String type;
	private String price;
	private String ord_desc;
	private String page_ret_url;

	public String getTransaction_id() {
		return transaction_id;
	}

	public String getPid() {
		return pid;
	}

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}

	public String getOrd_desc() {
		return ord_desc;
	}

	public String getPage_ret_url() {
		return page_ret_url;
	}
}
