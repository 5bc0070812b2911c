package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Filter of the agent's house list request.
 */
public class ReqHouseList extends BaseBean {
	private String uid;
	private String app;
	private String esta;
	private String isrefresh;
	private String keyword;
	private String order;
	private String desc;
	private String tag;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getEsta() {
		return esta;
	}

	public void setEsta(String esta) {
		this.esta = esta;
	}

	public String getIsrefresh() {
		return isrefresh;
	}

	public void setIsrefresh(String isrefresh) {
		this.isrefresh = isrefresh;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
