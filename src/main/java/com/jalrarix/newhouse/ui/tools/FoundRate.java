/*
 * Holds provident-fund rates for two term bands under a key and picks one for a loan term.
 */
package com.jalrarix.newhouse.ui.tools;

/**
 * 公积金利率
 */
class FoundRate extends CalBean {
    private double rate60;
    private double rate360;


    public FoundRate(String key, double rate60, double rate360) {
        this.key = key;
        this.rate60 = rate60;
        this.rate360 = rate360;
    }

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
     * Terms up to and including 60 by getTimes() use rate60, and anything longer uses rate360, so
     * 60 gives rate60 and 61 gives rate360. A null term returns 0.
     */
    public double getRateByYear(LoanYears year) {
        if (year == null) {
            return 0;
        }
        if (year.getTimes() <= 60) {
            return getRate60();
        } else {
            return getRate360();
        }
    }

}
