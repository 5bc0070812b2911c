package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Answer of the invite service: result code, message and invite data.
 */
public class InviteResultInfo extends BaseBean {
	private int result;
	private String msg;
	private InviteInfo data;

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public InviteInfo getData() {
		return data;
	}
}
