/*
 * Holds a list of Transaction entries together with summary counts stored as strings.
 * @SerializedName maps the snake_case keys count_num, expend_num, get_num and recharge_num onto
 * camelCase fields, while data keeps its own name.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionList {
	@SerializedName("count_num")
	@Expose private String countNum;
	@SerializedName("expend_num")
	@Expose private String expendNum;
	@SerializedName("get_num")
	@Expose private String getNum;
	@SerializedName("recharge_num")
	@Expose private String rechargeNum;
	/**
	 * Starts as an empty list, so a fresh instance returns an empty list from getData rather than
	 * null; setData(null) can still make it null.
	 */
	@Expose private List<Transaction> data = new ArrayList<Transaction>();
	public String getCountNum() {
		return countNum;
	}
	public void setCountNum(String countNum) {
		this.countNum = countNum;
	}
	public String getExpendNum() {
		return expendNum;
	}
	public void setExpendNum(String expendNum) {
		this.expendNum = expendNum;
	}
	public String getGetNum() {
		return getNum;
	}
	public void setGetNum(String getNum) {
		this.getNum = getNum;
	}
	public String getRechargeNum() {
		return rechargeNum;
	}
	public void setRechargeNum(String rechargeNum) {
		this.rechargeNum = rechargeNum;
	}
	public List<Transaction> getData() {
		return data;
	}
	public void setData(List<Transaction> data) {
		this.data = data;
	}
	
}
