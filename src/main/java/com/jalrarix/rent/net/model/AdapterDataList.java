/*
 * Holds three monthly repayment amounts and a loan term as plain values; each setter stores its
 * argument as given and each getter returns it, with no checks or rounding.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

public class AdapterDataList extends BaseBean {

	private static final long serialVersionUID = 1L;
	private double monthRepayBusiness;
	private double monthRepayFound;
	/**
	 * Not derived from the other two amounts; whoever fills this object has to keep the total
	 * consistent with them.
	 */
	private double monthRepayAll;
	private int loantime;
	
	
	public  double getMonthRepayBusiness() {
		return monthRepayBusiness;
	}
	public  void setMonthRepayBusiness(double monthRepayBusiness) {
		this.monthRepayBusiness = monthRepayBusiness;
	}
	public  double getMonthRepayFound() {
		return monthRepayFound;
	}
	public  void setMonthRepayFound(double monthRepayFound) {
		this.monthRepayFound = monthRepayFound;
	}
	public  double getMonthRepayAll() {
		return monthRepayAll;
	}
	public  void setMonthRepayAll(double monthRepayAll) {
		this.monthRepayAll = monthRepayAll;
	}
	public  int getLoantime() {
		return loantime;
	}
	public  void setLoantime(int loantime) {
		this.loantime = loantime;
	}
	
}
