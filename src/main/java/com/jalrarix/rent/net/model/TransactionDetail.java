/*
 * Full detail of one bean transaction as read-only strings. Numeric values such as num, price and
 * remain_num arrive as text and must be parsed before any arithmetic, and the creation time is
 * likewise unparsed.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Details of one house bean transaction.
 */
public class TransactionDetail extends BaseBean {
	private String transaction_id;
	private String name;
	private String num;
	/**
	 * Price is text, so a value such as "9.9" must be parsed before use.
	 */
	private String price;
	private String remain_num;
	private String status;
	private String description;
	private String source;
	private String invoice;
	private String ctime;

	public String getTransaction_id() {
		return transaction_id;
	}

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}

	public String getPrice() {
		return price;
	}

	public String getRemain_num() {
		return remain_num;
	}

	public String getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public String getSource() {
		return source;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getCtime() {
		return ctime;
	}
}
