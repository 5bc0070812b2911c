/*
 * Holds the result of one loan calculation as two parallel field groups, one under the 商 comment
 * and one under 公, with loanType saying which loan kind was calculated. Each group has the
 * principal, a period count, the total repayment, the total rate and a single per-month repayment.
 * LoanCalResultMethodTwo keeps a list with one value per period instead. Nothing is computed here,
 * and numbers that are never set stay 0.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.rent.ui.loan.LoanCalActivity;

public class LoanCalResultMethodOne extends BaseBean {
	/**
	 * Constant string naming this type, distinct from the constant in LoanCalResultMethodTwo.
	 */
	public static final String INTENT_NAME = "LoanCalResultMethodOne";
	private static final long serialVersionUID = 1L;
	/**
	 * A LoanCalActivity.LoanType value, set only through setLoanType and null until then.
	 */
	private LoanCalActivity.LoanType loanType;

	// 商
	private double userLoanMoneyBusiness;
	private int loantimesBusiness;
	private double totalRepayBusiness;
	private double totalRateBusiness;
	/**
	 * Only one amount is stored, so this form cannot hold repayments that differ from period to
	 * period.
	 */
	private double monthRepayBusiness;

	// 公
	private double userLoanMoneyFound;
	/**
	 * Mirrors the 商 fields one for one. Both groups always exist, and loanType decides which of
	 * them carry a result.
	 */
	private int loantimesFound;
	private double totalRepayFound;
	private double totalRateFound;
	private double monthRepayFound;

	public LoanCalActivity.LoanType getLoanType() {
		return loanType;
	}

	public void setLoanType(LoanCalActivity.LoanType loanType) {
		this.loanType = loanType;
	}

	public double getUserLoanMoneyBusiness() {
		return userLoanMoneyBusiness;
	}

	public void setUserLoanMoneyBusiness(double userLoanMoneyBusiness) {
		this.userLoanMoneyBusiness = userLoanMoneyBusiness;
	}

	public int getLoantimesBusiness() {
		return loantimesBusiness;
	}

	public void setLoantimesBusiness(int loantimesBusiness) {
		this.loantimesBusiness = loantimesBusiness;
	}

	public double getTotalRepayBusiness() {
		return totalRepayBusiness;
	}

	public void setTotalRepayBusiness(double totalRepayBusiness) {
		this.totalRepayBusiness = totalRepayBusiness;
	}

	public double getTotalRateBusiness() {
		return totalRateBusiness;
	}

	public void setTotalRateBusiness(double totalRateBusiness) {
		this.totalRateBusiness = totalRateBusiness;
	}

	public double getMonthRepayBusiness() {
		return monthRepayBusiness;
	}

	public void setMonthRepayBusiness(double monthRepayBusiness) {
		this.monthRepayBusiness = monthRepayBusiness;
	}

	public double getUserLoanMoneyFound() {
		return userLoanMoneyFound;
	}

	public void setUserLoanMoneyFound(double userLoanMoneyFound) {
		this.userLoanMoneyFound = userLoanMoneyFound;
	}

	public int getLoantimesFound() {
		return loantimesFound;
	}

	public void setLoantimesFound(int loantimesFound) {
		this.loantimesFound = loantimesFound;
	}

	public double getTotalRepayFound() {
		return totalRepayFound;
	}

	public void setTotalRepayFound(double totalRepayFound) {
		this.totalRepayFound = totalRepayFound;
	}

	public double getTotalRateFound() {
		return totalRateFound;
	}

	public void setTotalRateFound(double totalRateFound) {
		this.totalRateFound = totalRateFound;
	}

	public double getMonthRepayFound() {
		return monthRepayFound;
	}

	public void setMonthRepayFound(double monthRepayFound) {
		this.monthRepayFound = monthRepayFound;
	}
}
