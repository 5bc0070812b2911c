/*
 * Holds a keyed pair of rates and picks one of them based on a loan term's getTimes value.
 */
package com.jalrarix.rent.ui.activity;

class FoundRate extends CalBean {

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    public double getRate60() {
        return rate60;
    }

    public void setRate60(double rate60) {
        this.rate60 = rate60;
    }

    public double getRate360() {
        return rate360;
    }

    public void setRate360(double rate360) {
        this.rate360 = rate360;
    }

    /**
     * key is not declared here, so it is the inherited field from CalBean.
     */
    public FoundRate(String key, double rate60, double rate360) {
        super();
        this.key = key;
        this.rate60 = rate60;
        this.rate360 = rate360;
    }

    private double rate60;
    private double rate360;

    // Terms of up to 60 use the short rate, longer terms the long rate
    public double getRateByYear(LoanYears loanYear) {
        // A getTimes of 60 returns rate60; 61 or more returns rate360.
        if (loanYear.getTimes() <= 60) {
            return getRate60();
        }
        return getRate360();
    }
}
