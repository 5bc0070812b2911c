/*
 * Holds the output of a loan calculation in which each month has its own payment, stored as one
 * list per part, plus totals and terms for each part. getAdapterDataList turns those lists into
 * numbered row objects and chooses which lists to read by loanType. The lists that the chosen
 * branch needs must be set before it is called. Each call builds a new row list from the current
 * fields.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.rent.ui.activity.LoanCalActivity;
import com.jalrarix.rent.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款计算器bean
 */
public class LoanCalResultMethodTwo extends BaseBean {


    private static final long serialVersionUID = 1L;

    public static final String INTENT_NAME = "LoanCalResultMethodTwo";

    public LoanCalActivity.LoanType getLoanType() {
        return loanType;
    }

    public void setLoanType(LoanCalActivity.LoanType loanType) {
        this.loanType = loanType;
    }

    /**
     * Chooses the branch in getAdapterDataList; any value other than BUSINESS or FOUND, including
     * null, takes the combined branch.
     */
    private LoanCalActivity.LoanType loanType;

    /**
     * 商务贷款数量
     */
    private double userLoanMoneyBusiness;

    /**
     * 商贷年月
     */
    private int loantimesBusiness;

    /**
     * 整体商贷本付还息总额
     */
    private double totalRepayBusiness;
    /**
     * 商贷利息总额
     */

    private double totalRateBusiness;

    /**
     * 基金贷款数量
     */
    private double userLoanMoneyFound;

    /**
     * 基金贷款月份
     */
    private int loantimesFound;


    /**
     * 基金贷款本利还款总额
     */
    private double totalRepayFound;

    /**
     * 基金贷款利息总额
     */
    private double totalRateFound;
    /**
     * 商贷每月还款额列表
     */
    private List<Double> monthRepayBusinesses;

    /**
     * 基金贷款每月还款额列表
     */
    private List<Double> monthRepayFounds;

    /**
     * Row numbers start at 1 and follow list positions, so the row for index i has loantime i + 1.
     * The BUSINESS and FOUND branches read only their own list and never set the monthly total.
     * The list they read must be non-null, or size() throws NullPointerException.
     */
    public List<AdapterDataList> getAdapterDataList() {
        List<AdapterDataList> adapterDataLists = new ArrayList<>();

        if (loanType == LoanCalActivity.LoanType.BUSINESS) {
            for (int i = 0; i < getMonthRepayBusinesses().size(); i++) {
                AdapterDataList adapterDataList = new AdapterDataList();
                adapterDataList.setLoantime(i + 1);
                adapterDataList.setMonthRepayBusiness(getMonthRepayBusinesses().get(i));
                adapterDataLists.add(adapterDataList);
            }
        } else if (loanType == LoanCalActivity.LoanType.FOUND) {
            for (int i = 0; i < getMonthRepayFounds().size(); i++) {
                AdapterDataList adapterDataList = new AdapterDataList();
                adapterDataList.setLoantime(i + 1);
                adapterDataList.setMonthRepayFound(getMonthRepayFounds().get(i));

                adapterDataLists.add(adapterDataList);

            }
        } else {
            // In the combined case the row count is the length of the longer list. With 240
            // commercial and 360 fund amounts this gives 360 rows, and rows 241 to 360 carry only
            // a fund amount.
            int businessCount = getMonthRepayBusinesses().size();
            int foundCount = getMonthRepayFounds().size();
            int maxCount = businessCount > foundCount ? businessCount : foundCount;
            for (int i = 0; i < maxCount; i++) {
                AdapterDataList adapterDataList = new AdapterDataList();
                adapterDataList.setLoantime(i + 1);
                // The index checks keep the shorter list from being read past its end; a row
                // beyond that list keeps its unset value for that side.
                if (i < businessCount) {
                    adapterDataList.setMonthRepayBusiness(getMonthRepayBusinesses().get(i));
                }
                if (i < foundCount) {
                    adapterDataList.setMonthRepayFound(getMonthRepayFounds().get(i));
                }
                // The total is the sum of both sides of this row. For rows past the shorter list
                // it equals the other side's amount plus whatever the unset side reads as.
                adapterDataList.setMonthRepayAll(MathUtil.convertDouble(adapterDataList.getMonthRepayBusiness() + adapterDataList.getMonthRepayFound(), 2));
                adapterDataLists.add(adapterDataList);
            }
        }
        return adapterDataLists;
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

    /**
     * Returns the stored list itself, so changes made through the result alter what
     * getAdapterDataList reads next.
     */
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


}
