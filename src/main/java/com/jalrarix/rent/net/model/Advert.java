package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Mobile advert: picture address, link and title.
 */
public class Advert extends BaseBean {
	private String src;
	private String href;
	private String title;

	public String getSrc() {
		return src;
	}

	public String getHref() {
		return href;
	}

	public String getTitle() {
		return title;
	}
}
