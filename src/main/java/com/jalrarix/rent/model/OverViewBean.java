/*
 * Holds twelve integer counters and limits for an overview: star counts, sell and rent counts, a
 * valid-package count, refreshes used, limit and reserve, tags used and limit, and stock used and
 * limit. Each value is read and written only through its own getter and setter, with no validation
 * and no cross-checks between fields. All fields start at 0, and a used count can be above its
 * limit or negative unless callers prevent it.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

public final class OverViewBean extends BaseBean {	
	private static final long serialVersionUID = 1L;
	private int sellStarNum;
	private int rentStarNum;
	private int sellNum;
	private int rentNum;
	private int packageValidNum;
	private int refreshedNum;
	/**
	 * Nothing here keeps refreshedNum at or below this limit, and the same holds for tagUsedNum
	 * against tagLimit and stockUsedNum against stockLimit.
	 */
	private int refreshLimit;
	/**
	 * Its getter and setter sit after toString rather than beside the other refresh fields.
	 */
	private int reserveRefreshNum;
	private int tagUsedNum;
	private int tagLimit;
	private int stockUsedNum;
	private int stockLimit;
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
		// Prints all twelve fields in declaration order, so a fresh instance shows every value as
		// 0. A field added later appears in logs only if it is added here by hand.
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
	public void setReserveRefreshNum(int reserveRefreshNum) {
		this.reserveRefreshNum = reserveRefreshNum;
	}
	
}
