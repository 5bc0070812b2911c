package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Result of a bid; type "2" means the beans are not enough.
 */
public class CompetitiveResult extends BaseBean {
	private String type;

	public String getType() {
		return type;
	}
}
