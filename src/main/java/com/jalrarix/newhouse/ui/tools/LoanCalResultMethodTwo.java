/*
 * Serializable holder for a loan calculation result: per-month lists and totals for the Business
 * and Found parts, plus the repayment method and loan type. getAdapterDataList turns the lists
 * into table rows for the selected loan type, one row per month with a 1-based month number. The
 * per-month lists of one part are read together index by index, so each benjin, accrual and rest
 * list must be at least as long as that part's monthly payment list. setLoanType can be called
 * after loading to re-slice the same data, as the detail list screen does.
 */
package com.jalrarix.newhouse.ui.tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 等本等息通用实体
 */
public class LoanCalResultMethodTwo implements Serializable {
    /**
     * Intent key constants; the detail list screen instead receives this object as JSON under its
     * own key.
     */
    public static final String INTENT_NAME = "LoanCalResultMethodTwo";
    public static final String INTENT_PAYTYPE = "intent_paytype";

    public enum PayType {
        BENXI, BENJIN
    }

    //还款方式，等本等息
    private PayType payType;

    //公积金贷款
    private List<Double> monthRepaysFoundsAccrual;//月还款利息
    /**
     * In mixed rows the Rest entries of both parts are added together, like the benjin and accrual
     * entries.
     */
    private List<Double> monthRepayFoundsRest;//月还款总额
    private List<Double> monthRepayFoundsBenJin;

    private List<Double> monthRepayBusinessesRest;
    /**
     * Holds the Business part's per-month accrual; the Found accrual lives in
     * monthRepaysFoundsAccrual.
     */
    private List<Double> monthRepaysAccrual;//月息表
    private List<Double> monthRepayBusinessesBenJin;//月还本金

    //长度为贷款贷款月份
    private List<Double> monthRepayFounds;//公积金贷款每月还款，
    private List<Double> monthRepayBusinesses;//商业贷款每月还款，
    private double totalRateFound;//公积金贷款利息总额，
    private double totalRateBusiness;//商业贷款利息总额，
    private double totalRepayFound;//公积金贷款本息总额，
    private double totalRepayBusiness;//新增总还款：和
    private int loantimesFound;//新增公积金贷款年限
    private int loantimesBusiness;//新增商业贷款年限
    private double userLoanMoneyFound;//公积金贷款总金额
    private double userLoanMoneyBusiness;//商业贷款总金额

    public LoanCalActivity.LoanType getLoanType() {
        return loanType;
    }

    public void setLoanType(LoanCalActivity.LoanType loanType) {
        this.loanType = loanType;
    }

    /**
     * Selects the branch of getAdapterDataList; any value other than BUSINESS or FOUND, including
     * null, takes the mixed branch.
     */
    private LoanCalActivity.LoanType loanType;

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public List<Double> getMonthRepaysFoundsAccrual() {
        return monthRepaysFoundsAccrual;
    }

    public void setMonthRepaysFoundsAccrual(List<Double> monthRepaysFoundsAccrual) {
        this.monthRepaysFoundsAccrual = monthRepaysFoundsAccrual;
    }

    public List<Double> getMonthRepayFoundsRest() {
        return monthRepayFoundsRest;
    }

    public void setMonthRepayFoundsRest(List<Double> monthRepayFoundsRest) {
        this.monthRepayFoundsRest = monthRepayFoundsRest;
    }

    public List<Double> getMonthRepayBusinessesRest() {
        return monthRepayBusinessesRest;
    }

    public void setMonthRepayBusinessesRest(List<Double> monthRepayBusinessesRest) {
        this.monthRepayBusinessesRest = monthRepayBusinessesRest;
    }


    public List<Double> getMonthRepaysAccrual() {
        return monthRepaysAccrual;
    }

    public void setMonthRepaysAccrual(List<Double> monthRepaysAccrual) {
        this.monthRepaysAccrual = monthRepaysAccrual;
    }

    public List<Double> getMonthRepayBusinessesBenJin() {
        return monthRepayBusinessesBenJin;
    }

    public void setMonthRepayBusinessesBenJin(List<Double> monthRepayBusinessesBenJin) {
        this.monthRepayBusinessesBenJin = monthRepayBusinessesBenJin;
    }

    public List<Double> getMonthRepayFoundsBenJin() {
        return monthRepayFoundsBenJin;
    }

    public void setMonthRepayFoundsBenJin(List<Double> monthRepayFoundsBenJin) {
        this.monthRepayFoundsBenJin = monthRepayFoundsBenJin;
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
     * Builds a new list on each call from the current loanType and lists, with nothing cached, so
     * changing loanType and calling again yields a different table.
     */
    public List<AdapterDataList> getAdapterDataList() {
        List<AdapterDataList> adapterDataLists = new ArrayList<>();

        if (loanType == LoanCalActivity.LoanType.BUSINESS) {
            // Row count follows monthRepayBusinesses; a shorter benjin, accrual or rest list
            // throws IndexOutOfBoundsException at the first missing index.
            for (int i = 0; i < getMonthRepayBusinesses().size(); i++) {
                AdapterDataList adapterDataList = new AdapterDataList();
                adapterDataList.setLoantime(i + 1);
                adapterDataList.setMonthRepayBenJin(getMonthRepayBusinessesBenJin().get(i));
                adapterDataList.setMonthRepaysAccrual(getMonthRepaysAccrual().get(i));
                // Business rows set only the business payment; the Found payment field is left
                // unset.
                adapterDataList.setMonthRepayBusiness(getMonthRepayBusinesses().get(i));
                adapterDataList.setMonthRepayRest(getMonthRepayBusinessesRest().get(i));
                adapterDataLists.add(adapterDataList);
            }
        } else if (loanType == LoanCalActivity.LoanType.FOUND) {
            // Same shape as the BUSINESS branch, driven by monthRepayFounds and the Found lists.
            for (int i = 0; i < getMonthRepayFounds().size(); i++) {

                AdapterDataList adapterDataList = new AdapterDataList();
                adapterDataList.setLoantime(i + 1);
                adapterDataList.setMonthRepayBenJin(getMonthRepayFoundsBenJin().get(i));
                adapterDataList.setMonthRepaysAccrual(getMonthRepaysFoundsAccrual().get(i));
                adapterDataList.setMonthRepayFound(getMonthRepayFounds().get(i));
                adapterDataList.setMonthRepayRest(getMonthRepayFoundsRest().get(i));
                adapterDataLists.add(adapterDataList);
            }

        } else {
            // These three are reassigned in every iteration: because i is below the larger length,
            // one of the three branches below always matches, so no value carries over from the
            // previous month.
            double monthRepayBenJin = 0;
            double monthRepaysAccrual = 0;
            double monthRepayRest = 0;

            // Both monthly payment lists are dereferenced here, so the mixed branch needs both
            // parts populated, even when loanType is null.
            int lengh = 0;
            int lengh1 = getMonthRepayBusinesses().size();
            int lengh2 = getMonthRepayFounds().size();
            // The mixed table runs to the longer term, e.g. 240 business months and 360 Found
            // months give 360 rows.
            lengh = lengh1 > lengh2 ? lengh1 : lengh2;
            for (int i = 0; i < lengh; i++) {

                AdapterDataList adapterDataList = new AdapterDataList();
                adapterDataList.setLoantime(i + 1);
                // Each part's monthly payment is set only while that part still has months left,
                // so after the shorter term ends only one payment column is filled.
                if (i<lengh1) {
                    adapterDataList.setMonthRepayBusiness(getMonthRepayBusinesses().get(i));
                }
                if(i<lengh2){
                    adapterDataList.setMonthRepayFound(getMonthRepayFounds().get(i));
                }
                // Example with 240 business and 360 Found months: rows 1 to 240 add both parts'
                // benjin, accrual and rest, and rows 241 to 360 take the Found values alone
                // through the i >= lengh1 branch.
                if(i<lengh1&&i<lengh2){
                    monthRepayBenJin = getMonthRepayFoundsBenJin().get(i) + getMonthRepayBusinessesBenJin().get(i);
                    monthRepaysAccrual = getMonthRepaysFoundsAccrual().get(i) + getMonthRepaysAccrual().get(i);
                    monthRepayRest = getMonthRepayFoundsRest().get(i) + getMonthRepayBusinessesRest().get(i);
                }else if(i>=lengh1){
                    monthRepayBenJin = getMonthRepayFoundsBenJin().get(i) ;
                    monthRepaysAccrual = getMonthRepaysFoundsAccrual().get(i) ;
                    monthRepayRest = getMonthRepayFoundsRest().get(i) ;
                }else if(i>=lengh2){
                    monthRepayBenJin =  getMonthRepayBusinessesBenJin().get(i);
                    monthRepaysAccrual =  getMonthRepaysAccrual().get(i);
                    monthRepayRest = getMonthRepayBusinessesRest().get(i);
                }
                adapterDataList.setMonthRepayBenJin(monthRepayBenJin);
                adapterDataList.setMonthRepaysAccrual(monthRepaysAccrual);
                adapterDataList.setMonthRepayRest(monthRepayRest);
                adapterDataLists.add(adapterDataList);
            }

        }

        return adapterDataLists;
    }
}
