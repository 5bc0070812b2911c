/*
 * Maps a transaction summary reply: four counts kept as strings under snake_case JSON keys through
 * @SerializedName, and a list of Transaction records. Every field carries @Expose.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionList {
	/**收支总笔数*/
	@Expose
	@SerializedName("count_num")
	private String countNum;
	/**消费笔数*/
	@Expose
	@SerializedName("expend_num")
	private String expendNum;
	/**入账笔数*/
	@Expose
	@SerializedName("get_num")
	private String getNum;
	/**充值笔数*/
	@Expose
	@SerializedName("recharge_num")
	private String rechargeNum;
	/**交易列表*/
	@Expose
	private List<Transaction> data = new ArrayList<Transaction>();
	/**
	 * The counts are kept as the text that was sent, so parse them before any arithmetic or
	 * comparison.
	 */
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
	/**
	 * Returns the live list. It starts empty rather than null, but setData can replace it with
	 * null or with a list the caller still changes.
	 */
	public List<Transaction> getData() {
		return data;
	}
	public void setData(List<Transaction> data) {
		this.data = data;
	}
}
