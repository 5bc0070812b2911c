/*
 * Carries one row of loan repayment figures: the per-month amounts for each loan part, their
 * monthly total and the number of repayment periods. Nothing here computes or checks the values.
 * Callers set each field on its own, and the total is not derived from the two parts.
 */
package com.jalrarix.rent.model;

import com.jalrarix.core.bean.BaseBean;

public class AdapterDataList extends BaseBean {
    private static final long serialVersionUID = 1L;

    private double            monthRepayBusiness;                  //每月还款金额
    private double            monthRepayFound;                     //公积金
    private double            monthRepayAll;                       //月总共还款
    /**
     * Starts at 0 until set; the class puts no bounds on it, so zero or negative counts pass
     * through unchanged.
     */
    private int               loantime;                            //还款期数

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

    public double getMonthRepayAll() {
        return monthRepayAll;
    }

    public void setMonthRepayAll(double monthRepayAll) {
        this.monthRepayAll = monthRepayAll;
    }

    public int getLoantime() {
        return loantime;
    }

    public void setLoantime(int loantime) {
        this.loantime = loantime;
    }

}
