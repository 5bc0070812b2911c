/*
 * Gson binding for one record of six text fields, each mapped to a snake_case JSON key by
 * @SerializedName; @Expose keeps them in Gson builders that exclude unannotated fields.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrarix.core.bean.BaseBean;

public class LabelHistoryModel extends BaseBean {

	/**
	 * Price, count, order id and both dates are all held as String, so callers parse them
	 * themselves. Fields whose keys are missing from the JSON stay null.
	 */
	@Expose
	@SerializedName("tag_total_price")
	private String tagTotalPrice;

	@Expose
	@SerializedName("expire_time")
	private String expireTime;

	@Expose
	@SerializedName("order_id")
	private String orderId;

	@Expose
	@SerializedName("tag_num")
	private String tagNum;

	@Expose
	@SerializedName("buy_date")
	private String buyDate;
	@Expose
	@SerializedName("tag_name")
	private String tagName;

	public String getTagTotalPrice() {
		return tagTotalPrice;
	}

	public void setTagTotalPrice(String tagTotalPrice) {
		this.tagTotalPrice = tagTotalPrice;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTagNum() {
		return tagNum;
	}

	public void setTagNum(String tagNum) {
		this.tagNum = tagNum;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
