package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * The agent's invite code, its picture and the number invited.
 */
public class InviteInfo extends BaseBean {
	private String title;
	private String code;
	private String code_image;
	private String num;

	public String getTitle() {
		return title;
	}

	public String getCode() {
		return code;
	}

	public String getCode_image() {
		return code_image;
	}

	public String getNum() {
		return num;
	}
}
