package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * House description template of a community.
 */
public class HouseTemplate extends BaseBean {
	private String template_name;
	private String block_id;
	private String block_name;
	private String remark;
	private String averprice;

	public String getTemplate_name() {
		return template_name;
	}

	public String getBlock_id() {
		return block_id;
	}

	public String getBlock_name() {
		return block_name;
	}

	public String getRemark() {
		return remark;
	}

	public String getAverprice() {
		return averprice;
	}
}
