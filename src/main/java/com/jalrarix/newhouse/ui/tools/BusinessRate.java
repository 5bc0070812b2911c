/*
 * Holds commercial-loan rates for four term bands under a key and picks the one that matches a
 * loan term.
 */
package com.jalrarix.newhouse.ui.tools;

class BusinessRate extends CalBean {
    /**
     * rate360 serves every term above 60, not only a term of exactly 360.
     */
    private double rate12;
    private double rate36;
    private double rate60;
    private double rate360;


    public BusinessRate(String key, double rate12, double rate36, double rate60, double rate360) {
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
    * Bands on LoanYears.getTimes() with inclusive upper bounds: up to 12 gives rate12, 13 to 36
    * gives rate36, 37 to 60 gives rate60, and anything higher gives rate360. For example, 48 falls
    * in the rate60 band. A null term returns 0.
    */
   public double getRateByYear(LoanYears year){
       if(year == null){
           return 0;
       }
       if(year.getTimes() <= 12){
        return getRate12();
       }else if(year.getTimes() <= 36){
           return getRate36();
       }else if(year.getTimes() <= 60){
           return getRate60();
       }else {
           return getRate360();
       }
   }

}
