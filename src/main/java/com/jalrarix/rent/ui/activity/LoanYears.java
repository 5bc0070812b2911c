package com.jalrarix.rent.ui.activity;

/**
 * A loan term: its label and its number of monthly payments.
 */
class LoanYears extends CalBean {
    private final int times;

    LoanYears(String key, int times) {
        this.key = key;
        this.times = times;
    }

    public int getTimes() {
        return times;
    }
}
