/*
 * Holds housing-fund loan rates for two term brackets and returns the one matching a loan's term;
 * it has no 12- or 36-month rates.
 */
package com.jalrarix.rent.ui.loan;

/**
 * 公积金利率bean
 */
class FoundRate extends CalBean {
	private double rate60;// 贷款五年，那么(包括)60个月以下的用这利率
	private double rate360;// 贷款三十年，那么(包括)360个月以下的用这利率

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

	public FoundRate(String key, double rate60, double rate360) {
		this.key = key;
		this.rate60 = rate60;
		this.rate360 = rate360;
	}

	/**
	 * 根据贷款年数返回相应的利率
	 */
	public double getRateByYear(LoanYears loanYears) {
		// Terms of 60 or less, including zero or negative, get rate60; any longer term, e.g. 240,
		// gets rate360.
		return (loanYears.getTimes() <= 60 ? getRate60() : getRate360());
	}

}
