/*
 * Holds commercial-loan rates for four term brackets and returns the one matching a loan's term,
 * taken from LoanYears.getTimes() and compared as months. The key field is inherited from CalBean.
 */
package com.jalrarix.rent.ui.loan;

/**
 * 商业贷款利率bean
 */
class BusinessRate extends CalBean {
	private double rate12;// 贷款一年，那么(包括)12个月以下的用这利率
	private double rate36;// 贷款三年，那么(包括)36个月以下的用这利率
	private double rate60;// 贷款五年，那么(包括)60个月以下的用这利率
	private double rate360;// 贷款三十年，那么(包括)360个月以下的用这利率

	public BusinessRate(String key, double rate12, double rate36,
			double rate60, double rate360) {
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
	 * 根据贷款年数返回相应的利率
	 */
	public double getRateByYear(LoanYears loanYears) {
		// Bounds are tested in ascending order, so the smallest bound not below the term wins;
		// e.g. 48 fails 12 and 36 but passes 60, giving rate60. Any term above 60, even beyond
		// 360, gets rate360.
		return loanYears.getTimes() <= 12 ? getRate12() : (loanYears
				.getTimes() <= 36 ? getRate36() : (loanYears.getTimes() <= 60 ? getRate60()
				: getRate360()));
	}
}
