/*
 * Carries a customer entry as plain strings, each with a matching getter and setter. Nothing is
 * parsed, converted or checked, so numeric-looking values such as price and area stay as the text
 * they were set to. A field that was never set is null.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

public class CustomerContent extends BaseBean {
	private String address;
	private String remark;
	private String infotype;
	private String price;
	private String buildarea;
	private String renttype;
	/**
	 * Holds raw text only; this class does not check it against any list in ConfigDictionary.
	 */
	private String priceunit;
	private String buildyear;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getInfotype() {
		return infotype;
	}

	public void setInfotype(String infotype) {
		this.infotype = infotype;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getBuildarea() {
		return buildarea;
	}

	public void setBuildarea(String buildarea) {
		this.buildarea = buildarea;
	}

	public String getRenttype() {
		return renttype;
	}

	public void setRenttype(String renttype) {
		this.renttype = renttype;
	}

	public String getPriceunit() {
		return priceunit;
	}

	public void setPriceunit(String priceunit) {
		this.priceunit = priceunit;
	}

	public String getBuildyear() {
		return buildyear;
	}

	public void setBuildyear(String buildyear) {
		this.buildyear = buildyear;
	}
}
