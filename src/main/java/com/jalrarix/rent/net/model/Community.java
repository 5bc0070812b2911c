package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

/**
 * Community (block) the agent works in or adds.
 */
public class Community extends BaseBean {
	private String id;
	private String blockname;
	private String district;
	private String streetid;
	private String address;

	public String getId() {
		return id;
	}

	public String getBlockname() {
		return blockname;
	}

	public void setBlockname(String blockname) {
		this.blockname = blockname;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreetid() {
		return streetid;
	}

	public void setStreetid(String streetid) {
		this.streetid = streetid;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
