/*
 * Holds a loan result whose repayment varies by period: the 商 and 公 groups each keep totals plus a
 * list with one repayment per period. getAdapterDataList turns those lists into numbered
 * AdapterDataList rows chosen by loanType, so the lists it reads must be set before it is called.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.rent.ui.loan.LoanCalActivity;
import com.jalrarix.rent.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class LoanCalResultMethodTwo extends BaseBean {
	public static final String INTENT_NAME = "LoanCalResultMethodTwo";
	private static final long serialVersionUID = 1L;
	/**
	 * Chooses the branch in getAdapterDataList; null falls into the combined branch.
	 */
	private LoanCalActivity.LoanType loanType;

	// 商
	private double userLoanMoneyBusiness;
	private int loantimesBusiness;
	private double totalRepayBusiness;
	private double totalRateBusiness;
	// 每期repay
	private List<Double> monthRepayBusinesses;

	// 公
	private double userLoanMoneyFound;
	private int loantimesFound;
	private double totalRepayFound;
	private double totalRateFound;
	// 每期repay
	private List<Double> monthRepayFounds;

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

	public List<Double> getMonthRepayBusinesses() {
		return monthRepayBusinesses;
	}

	public void setMonthRepayBusinesses(List<Double> monthRepayBusinesses) {
		this.monthRepayBusinesses = monthRepayBusinesses;
	}

	public List<Double> getMonthRepayFounds() {
		return monthRepayFounds;
	}

	public void setMonthRepayFounds(List<Double> monthRepayFounds) {
		this.monthRepayFounds = monthRepayFounds;
	}

	/**
	 * Builds a new list on each call and numbers rows from 1. BUSINESS reads only the 商 list and
	 * FOUND reads only the 公 list. Any other loanType, null included, reads both lists. Each list
	 * the chosen branch reads must be non-null, or a NullPointerException follows.
	 */
	public List<AdapterDataList> getAdapterDataList() {
		List<AdapterDataList> ls = new ArrayList<AdapterDataList>();
		if (loanType == LoanCalActivity.LoanType.BUSINESS) {
			for (int i = 0; i < getMonthRepayBusinesses().size(); i++) {
				AdapterDataList item = new AdapterDataList();
				item.setLoantime(i + 1);
				item.setMonthRepayBusiness(getMonthRepayBusinesses().get(i));
				ls.add(item);
			}
		} else if (loanType == LoanCalActivity.LoanType.FOUND) {
			for (int i = 0; i < getMonthRepayFounds().size(); i++) {
				AdapterDataList item = new AdapterDataList();
				item.setLoantime(i + 1);
				item.setMonthRepayFound(getMonthRepayFounds().get(i));
				ls.add(item);
			}
		} else {
			// Combined loan: one row per period over the longer schedule
			int bSize = getMonthRepayBusinesses().size();
			int fSize = getMonthRepayFounds().size();
			// With 3 business periods and 2 found periods, maxSize is 3. Row 3 then gets only a
			// business amount, and its found amount stays at whatever AdapterDataList starts with.
			int maxSize = bSize > fSize ? bSize : fSize;
			for (int i = 0; i < maxSize; i++) {
				AdapterDataList item = new AdapterDataList();
				item.setLoantime(i + 1);

				// These bounds checks let the two schedules differ in length without reading past
				// the shorter list.
				if (i < bSize) {
					item.setMonthRepayBusiness(getMonthRepayBusinesses().get(i));
				}
				if (i < fSize) {
					item.setMonthRepayFound(getMonthRepayFounds().get(i));
				}
				// The row total adds whatever each side holds, set or not, and passes the sum
				// through MathUtil.convertDouble with 2 before storing it. Rows built in the
				// single-kind branches never get this total.
				item.setMonthRepayAll(MathUtil.convertDouble(item.getMonthRepayBusiness() + item.getMonthRepayFound(), 2));
				ls.add(item);
			}
		}
		return ls;
	}
}
