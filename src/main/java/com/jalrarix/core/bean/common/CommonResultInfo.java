package com.jalrarix.core.bean.common;

import com.jalrarix.core.bean.BaseBean;

/**
 * The server's answer envelope: result (1 is success), msg for the user, and data as the JSON
 * text of the payload.
 */
public class CommonResultInfo extends BaseBean {
	private int result;
	private String msg;
	private String data;

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public String getMsg() {
		return msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
