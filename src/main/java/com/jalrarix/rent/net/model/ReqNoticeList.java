/*
 * Request for the notice list: the user id and app string, both null until set.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Notice list request.
 */
public class ReqNoticeList extends BaseBean {
	private String uid;
	private String app;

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
}
