/*
 * Stores one customer row: contact, type, level, counts, time and text fields. ViewType is public,
 * and only pid, telno, intention and open have setters; the other fields keep whatever values they
 * were given when filled.
 */
package com.jalrarix.rent.data.db.pojo;

import java.io.Serializable;
import java.util.Date;

/**
 * A customer pushed to the agent. ViewType 1 marks a divider row instead of a customer.
 */
public class CustomersPojo implements Serializable {
	public int ViewType;
	private int pid;
	private String telno;
	private String type;
	private String level;
	private int intention;
	private int isBuy;
	private int sellnum;
	/**
	 * Date is mutable and getAddtime returns this same object, so a caller that changes it changes
	 * the customer too.
	 */
	private Date addtime;
	private String address;
	private String content;
	private String remark;
	private String recommendReason;
	/**
	 * Transient, so serialization skips it and a restored customer reads false here whatever it
	 * held before.
	 */
	private transient boolean open;

	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public String getTelno() {
		return telno;
	}

	public void setTelno(String telno) {
		this.telno = telno;
	}

	public String getType() {
		return type;
	}

	public String getLevel() {
		return level;
	}

	public int getIntention() {
		return intention;
	}

	public void setIntention(int intention) {
		this.intention = intention;
	}

	public int getIsBuy() {
		return isBuy;
	}

	public int getSellnum() {
		return sellnum;
	}

	public Date getAddtime() {
		return addtime;
	}

	public String getAddress() {
		return address;
	}

	public String getContent() {
		return content;
	}

	public String getRemark() {
		return remark;
	}

	public String getRecommendReason() {
		return recommendReason;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
