/*
 * Holds one key and four commercial-loan rates, and picks the rate that applies to a loan length
 * in periods. getRateByYear compares the period count from LoanYears against the bands 12, 36 and
 * 60 and falls through to the 61–360 rate.
 */
package com.jalrarix.rent.ui.activity;

/**
 * 商业贷款利率
 */
class BusinessRate extends CalBean {
    //第一期或1-12期
    private double rate12;
    //13-36
    private double rate36;
    //37-60
    private double rate60;
    //61-360
    private double rate360;

    public BusinessRate(String key, double rate12, double rate36, double rate60, double rate360) {
        // key is not declared in this class; it is inherited from CalBean and overridden accessors
        // below read and write that same field.
        this.key = key;
        this.rate12 = rate12;
        this.rate36 = rate36;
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

    public double getRate12() {
        return rate12;
    }

    public void setRate12(double rate12) {
        this.rate12 = rate12;
    }

    public double getRate36() {
        return rate36;
    }

    public void setRate36(double rate36) {
        this.rate36 = rate36;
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
     * Bands are inclusive at the top: 12 periods gives rate12, 24 or 36 give rate36, 48 gives
     * rate60, and 61 or 240 give rate360. Counts of zero or below also land on rate12.
     */
    public double getRateByYear(LoanYears times) {
        if (times.getTimes() <= 12) {
            return getRate12();
        } else if (times.getTimes() <= 36) {
            return getRate36();
        } else if (times.getTimes() <= 60) {
            return getRate60();
        } else {
            return getRate360();
        }
    }
}
