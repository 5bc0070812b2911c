package com.jalrarix.rent.ui.loan;

/**
 * A loan term the user can pick: its label (the key) and its length in months.
 */
class LoanYears extends CalBean {
	private final int times;

	public LoanYears(String key, int times) {
		this.key = key;
		this.times = times;
	}

	public int getTimes() {
		return times;
	}
}
