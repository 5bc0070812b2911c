/*
 * Carries the settings read when buying push recommendations: the beans spent, the pushes already
 * bought, the push limit and the bean cost of one push. Each field carries @Expose, so a Gson
 * built with excludeFieldsWithoutExposeAnnotation reads and writes all four. The class holds no
 * logic beyond getters and setters, and toString prints all four values on one line.
 */
package com.jalrarix.rent.data.db.pojo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * @description 用于获取推荐时的一些配置信息
 */

public class TodayPushNumPojo implements Serializable{

	/**
	 * Fixed so that Java serialization of this class does not depend on a computed UID, which
	 * changes whenever the class shape changes.
	 */
	private static final long serialVersionUID = 8261080226195061300L;
	
	@Expose
	private int houseBean;                  ///花费的房源豆
	@Expose
	private int buyedNum;                   ///已经购买的推荐数
	@Expose
	private int pushLimit;                  ///最大推荐数
	@Expose
	private int houseBeanCost;				//推荐一次花费的房源豆
	
	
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
		return "TodayPushNumPojo [houseBean=" + houseBean + ", buyedNum=" + buyedNum + ", pushLimit=" + pushLimit
				+ ", houseBeanCost=" + houseBeanCost + "]";
	}
	

	
}
