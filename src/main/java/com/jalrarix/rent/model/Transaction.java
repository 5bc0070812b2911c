package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A house bean transaction in the list.
 */
public class Transaction extends BaseBean {
	private String transaction_id;
	private String pid;
	private String type;
	private String name;
	private String num;
	private String status;
	private String ctime;

	public String getTransaction_id() {
		return transaction_id;
	}

	public String getPid() {
		return pid;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}

	public String getStatus() {
		return status;
	}

	public String getCtime() {
		return ctime;
	}
}
