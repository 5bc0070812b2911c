package com.jalrarix.newhouse.ui.tools;

/**
 * One month of a repayment table: the month number, what is paid for the business and the fund
 * loan, how much of it is principal and interest, and what is left to pay.
 */
public class AdapterDataList {
	private int loantime;
	private double monthRepayBusiness;
	private double monthRepayFound;
	private double monthRepayBenJin;
	private double monthRepaysAccrual;
	private double monthRepayRest;

	public int getLoantime() {
		return loantime;
	}

	public void setLoantime(int loantime) {
		this.loantime = loantime;
	}

	public double getMonthRepayBusiness() {
		return monthRepayBusiness;
	}

	public void setMonthRepayBusiness(double monthRepayBusiness) {
		this.monthRepayBusiness = monthRepayBusiness;
	}

	public double getMonthRepayFound() {
		return monthRepayFound;
	}

	public void setMonthRepayFound(double monthRepayFound) {
		this.monthRepayFound = monthRepayFound;
	}

	public double getMonthRepayBenJin() {
		return monthRepayBenJin;
	}

	public void setMonthRepayBenJin(double monthRepayBenJin) {
		this.monthRepayBenJin = monthRepayBenJin;
	}

	public double getMonthRepaysAccrual() {
		return monthRepaysAccrual;
	}

	public void setMonthRepaysAccrual(double monthRepaysAccrual) {
		this.monthRepaysAccrual = monthRepaysAccrual;
	}

	public double getMonthRepayRest() {
		return monthRepayRest;
	}

	public void setMonthRepayRest(double monthRepayRest) {
		this.monthRepayRest = monthRepayRest;
	}
}
