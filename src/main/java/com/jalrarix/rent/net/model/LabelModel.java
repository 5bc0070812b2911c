/*
 * Read-only description of a purchasable label: id, title, rule and description text, and both the
 * list price and the discount price, all strings, so any price arithmetic needs parsing first.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * A label (tag) product that can be bought for a house.
 */
public class LabelModel extends BaseBean {
	private String id;
	private String title;
	private String rule;
	private String description;
	private String tagPrice;
	private String tagDiscountPrice;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getRule() {
		return rule;
	}

	public String getDescription() {
		return description;
	}

	public String getTagPrice() {
		return tagPrice;
	}

	public String getTagDiscountPrice() {
		return tagDiscountPrice;
	}
}
