package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A notice with its read flag.
 */
public class NoticePojo extends BaseBean {
	private String id;
	private String subject;
	private String message;
	private String creattime;
	private String unread;

	public String getId() {
		return id;
	}

	public String getSubject() {
		return subject;
	}

	public String getMessage() {
		return message;
	}

	public String getCreattime() {
		return creattime;
	}

	public String getUnread() {
		return unread;
	}

	public void setUnread(String unread) {
		this.unread = unread;
	}
}
