package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A news item.
 */
public class NewsModel extends BaseBean {
	private String news_id;
	private String news_title;
	private String news_subTitle;
	private String news_pic;
	private String news_url;

	public String getNews_id() {
		return news_id;
	}

	public String getNews_title() {
		return news_title;
	}

	public String getNews_subTitle() {
		return news_subTitle;
	}

	public String getNews_pic() {
		return news_pic;
	}

	public String getNews_url() {
		return news_url;
	}
}
