/*
 * Serializable Gson model holding four int counts (houseBean, buyedNum, pushLimit and
 * houseBeanCost), with plain getters and setters and a toString that lists all four.
 */
package com.jalrarix.rent.pojo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class TodayPushNumPojo implements Serializable {

	/**
	 * A fixed id keeps older serialized instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 8261080226195061300L;

	@Expose
	private int houseBean;

	@Expose
	private int buyedNum;

	@Expose
	private int pushLimit;

	@Expose
	private int houseBeanCost;

	public int getHouseBean() {
		return houseBean;
	}

	public void setHouseBean(int houseBean) {
		this.houseBean = houseBean;
	}

	public int getBuyedNum() {
		return buyedNum;
	}

	public void setBuyedNum(int buyedNum) {
		this.buyedNum = buyedNum;
	}

	public int getPushLimit() {
		return pushLimit;
	}

	public void setPushLimit(int pushLimit) {
		this.pushLimit = pushLimit;
	}

	public int getHouseBeanCost() {
		return houseBeanCost;
	}

	public void setHouseBeanCost(int houseBeanCost) {
		this.houseBeanCost = houseBeanCost;
	}

	@Override
	public String toString() {
		return "TodayPushNumPojo [houseBean=" + houseBean + ", buyedNum="
				+ buyedNum + ", pushLimit=" + pushLimit + ", houseBeanCost="
				+ houseBeanCost + "]";
	}

}
