/*
 * Holds payment settings as strings (an active flag and its description, a rate and a minimum
 * price) plus an array of price kinds, and gives them value-based equality. equals and hashCode
 * use the same five fields and handle null on either side. The array is compared by its contents,
 * so two instances built from equal data match as map keys or set members.
 */
package com.jalrarix.rent.model;

import java.io.Serializable;
import java.util.Arrays;

public class PayInfo  implements Serializable {

	private static final long serialVersionUID = 1L;
	private String is_active;
	private String active_desc;
	private String init_rate;
	/**
	 * The setter stores the caller's array reference and the getter returns it as is, so changing
	 * its elements after the object is in a hash set changes its hash code.
	 */
	private String [] price_kind;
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
		// Starts at 1 and, for each field in turn, multiplies the running value by 31 and adds
		// that field's hash; a null field adds 0.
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
		// Arrays.hashCode hashes the elements, which matches the Arrays.equals check in equals, so
		// equal contents give equal hashes.
		result = prime * result + ((price_kind != null) ? Arrays.hashCode(price_kind) : 0);
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
		// PayInfo and equality stays symmetric.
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
		if (price_kind == null) {
			if (other.price_kind != null)
				return false;
		} else if (!Arrays.equals(price_kind, other.price_kind))
			return false;
		return true;
	}
	
	
}
