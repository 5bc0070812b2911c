/*
 * Holds payment promotion settings, four strings and a price_kind array, with equals and hashCode
 * that compare all five fields by value. Both handle the array by its contents through Arrays, so
 * two instances filled with equal values match even when their arrays are distinct objects. Every
 * field can be changed, so an instance changed after it goes into a hash set or map is then looked
 * up under a stale hash.
 */
package com.jalrarix.rent.net.model;

import java.io.Serializable;
import java.util.Arrays;

public class PayInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 是否起活动 0不加活动 1 加活动 **/
	private String is_active;
	/** 活动提示 **/
	private String active_desc;
	/** 刷新价的初始加价比例 **/
	private String init_rate;
	/** 促销选择的大类 **/
	private String[] price_kind;
	/** 某种房源使用某种促销对应最小的刷新价 **/
	private String min_price;

	public String getIs_active() {
		return is_active;
	}

	public void setIs_active(String is_active) {
		this.is_active = is_active;
	}

	public String getActive_desc() {
		return active_desc;
	}

	public void setActive_desc(String active_desc) {
		this.active_desc = active_desc;
	}

	public String getInit_rate() {
		return init_rate;
	}

	public void setInit_rate(String init_rate) {
		this.init_rate = init_rate;
	}

	public String[] getPrice_kind() {
		return price_kind;
	}

	/**
	 * Stores the caller's array itself, so later writes to that array change this object's
	 * equality and hash.
	 */
	public void setPrice_kind(String[] price_kind) {
		this.price_kind = price_kind;
	}

	public String getMin_price() {
		return min_price;
	}

	public void setMin_price(String min_price) {
		this.min_price = min_price;
	}

	@Override
	public int hashCode() {
		// Each field adds its hash after the running result is multiplied by 31, and a null field
		// adds 0; with all five null the result is 31^5 = 28629151.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((active_desc == null) ? 0 : active_desc.hashCode());
		result = prime * result
				+ ((init_rate == null) ? 0 : init_rate.hashCode());
		result = prime * result
				+ ((is_active == null) ? 0 : is_active.hashCode());
		result = prime * result
				+ ((min_price == null) ? 0 : min_price.hashCode());
		result = prime * result
				+ ((price_kind == null) ? 0 : Arrays.hashCode(price_kind));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a
		// PayInfo and equals stays symmetric.
		if (getClass() != obj.getClass())
			return false;
		PayInfo other = (PayInfo) obj;
		if (active_desc == null) {
			if (other.active_desc != null)
				return false;
		} else if (!active_desc.equals(other.active_desc))
			return false;
		if (init_rate == null) {
			if (other.init_rate != null)
				return false;
		} else if (!init_rate.equals(other.init_rate))
			return false;
		if (is_active == null) {
			if (other.is_active != null)
				return false;
		} else if (!is_active.equals(other.is_active))
			return false;
		if (min_price == null) {
			if (other.min_price != null)
				return false;
		} else if (!min_price.equals(other.min_price))
			return false;
		// Arrays.equals compares elements pairwise in order, so {"a","b"} and {"b","a"} are
		// unequal.
		if (price_kind == null) {
			if (other.price_kind != null)
				return false;
		} else if (!Arrays.equals(price_kind, other.price_kind))
			return false;
		return true;
	}

}
