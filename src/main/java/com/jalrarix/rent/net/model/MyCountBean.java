package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Count of customers pushed to the agent.
 */
public class MyCountBean extends BaseBean {
	private String data;

	public String getData() {
		return data;
	}
}
