/*
 * Carries an account summary made only of int counts: sale and rent listings split into star and
 * ordinary, the valid package count, reserved refreshes, and used-versus-limit pairs for daily
 * refreshes, tags and stock. Every field is 0 until its setter runs, and the class is final, so no
 * subclass can add to the field set. toString lists every field on one line.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

public final class OverViewBean extends BaseBean {

	/**
	 * An explicit value stops Java serialization from computing one from the class shape, so
	 * adding a field does not by itself make older serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/** 乐搜房源数量 */
	private int sellStarNum;

	/** 乐搜求租数量 */
	private int rentStarNum;

	/** 普通房源数量 */
	private int sellNum;

	private int rentNum;

	/** 当前有效套餐数量 0：没套餐 */
	private int packageValidNum;

	/** 当天已刷新数量 */
	private int refreshedNum;

	/** 刷新上限 */
	private int refreshLimit;

	// 标签使用数量
	private int tagUsedNum;

	// 标签上限
	private int tagLimit;

	/** 今日库存已用量 */
	private int stockUsedNum;

	/** 今日库存上限 */
	private int stockLimit;
	
	/**预约刷新数量*/
	private int reserveRefreshNum;

	public int getSellStarNum() {
		return sellStarNum;
	}

	public void setSellStarNum(int sellStarNum) {
		this.sellStarNum = sellStarNum;
	}

	public int getRentStarNum() {
		return rentStarNum;
	}

	public void setRentStarNum(int rentStarNum) {
		this.rentStarNum = rentStarNum;
	}

	public int getSellNum() {
		return sellNum;
	}

	public void setSellNum(int sellNum) {
		this.sellNum = sellNum;
	}

	public int getRentNum() {
		return rentNum;
	}

	public void setRentNum(int rentNum) {
		this.rentNum = rentNum;
	}

	public int getPackageValidNum() {
		return packageValidNum;
	}

	public void setPackageValidNum(int packageValidNum) {
		this.packageValidNum = packageValidNum;
	}

	public int getRefreshedNum() {
		return refreshedNum;
	}

	/**
	 * No setter compares a used count with its limit: a refreshedNum of 12 against a refreshLimit
	 * of 10 is stored as given.
	 */
	public void setRefreshedNum(int refreshedNum) {
		this.refreshedNum = refreshedNum;
	}

	public int getRefreshLimit() {
		return refreshLimit;
	}

	public void setRefreshLimit(int refreshLimit) {
		this.refreshLimit = refreshLimit;
	}

	public int getTagUsedNum() {
		return tagUsedNum;
	}

	public void setTagUsedNum(int tagUsedNum) {
		this.tagUsedNum = tagUsedNum;
	}

	public int getTagLimit() {
		return tagLimit;
	}

	public void setTagLimit(int tagLimit) {
		this.tagLimit = tagLimit;
	}

	public int getStockUsedNum() {
		return stockUsedNum;
	}

	public void setStockUsedNum(int stockUsedNum) {
		this.stockUsedNum = stockUsedNum;
	}

	public int getStockLimit() {
		return stockLimit;
	}

	public void setStockLimit(int stockLimit) {
		this.stockLimit = stockLimit;
	}

	@Override
	public String toString() {
		// Fields print in a different order from their declarations: reserveRefreshNum follows
		// refreshLimit, so the refresh values sit together in the output.
		return "OverViewBean [sellStarNum=" + sellStarNum + ", rentStarNum="
				+ rentStarNum + ", sellNum=" + sellNum + ", rentNum=" + rentNum
				+ ", packageValidNum=" + packageValidNum + ", refreshedNum="
				+ refreshedNum + ", refreshLimit=" + refreshLimit
				+ ", reserveRefreshNum=" + reserveRefreshNum + ", tagUsedNum="
				+ tagUsedNum + ", tagLimit=" + tagLimit + ", stockUsedNum="
				+ stockUsedNum + ", stockLimit=" + stockLimit + "]";
	}

	public int getReserveRefreshNum() {
		return reserveRefreshNum;
	}

	public void setReserveRefreshNum(int reserveReafeshNum) {
		this.reserveRefreshNum = reserveReafeshNum;
	}
	

}
