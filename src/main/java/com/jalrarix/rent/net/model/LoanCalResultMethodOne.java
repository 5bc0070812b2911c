/*
 * Holds the output of one loan calculation, split into a commercial part and a fund part. Each
 * part has an amount, a term, a total repayment, a total interest and a single monthly payment.
 * loanType records which kind of loan the figures belong to. The setters accept any values and
 * never check that the totals agree with one another.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;
import com.jalrarix.rent.ui.activity.LoanCalActivity;

/**
 * 贷款计算器bean
 */
public class LoanCalResultMethodOne extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * Equals the simple class name and differs from LoanCalResultMethodTwo.INTENT_NAME, so the two
     * result types never share this key.
     */
    public static final String INTENT_NAME="LoanCalResultMethodOne";

    public LoanCalActivity.LoanType getLoanType() {
        return loanType;
    }

    public void setLoanType(LoanCalActivity.LoanType loanType) {
        this.loanType = loanType;
    }

    /**
     * Stays null until setLoanType runs; nothing here derives it from which amounts are non-zero.
     */
    private LoanCalActivity.LoanType loanType;

    /**
     * 商务贷款数量
     */
    private double userLoanMoneyBusiness;

    /**
     * 商贷年限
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
     * 商贷每月还款额
     */
    private double monthRepayBusiness;

    /**
     * 基金贷款数量
     */
    private double userLoanMoneyFound;

    /**
     * 基金贷款年限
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
     * 基金贷款每月还款额
     */
    private double monthRepayFound;

    /**
     * All amount and term fields are primitives that start at 0, so a part of the loan that is
     * never set reads back as 0 rather than null.
     */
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

    /**
     * Holds one monthly figure per part, unlike LoanCalResultMethodTwo, which keeps a list with
     * one amount per month.
     */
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
