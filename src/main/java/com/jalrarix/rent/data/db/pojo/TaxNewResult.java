/*
 * Serializable holder of three tax amounts kept as strings, filled through the no-argument
 * constructor and plain getters and setters, with no parsing or checks.
 */
package com.jalrarix.rent.data.db.pojo;

import java.io.Serializable;

public class TaxNewResult implements Serializable {
	private String fwzj; // 房屋转让税
	private String qs; // 契税
	private String wywxjj;

	public TaxNewResult() {
	}

	public String getFwzj() {
		return fwzj;
	}

	public void setFwzj(String fwzj) {
		this.fwzj = fwzj;
	}

	public String getQs() {
		return qs;
	}

	public void setQs(String qs) {
		this.qs = qs;
	}

	public String getWywxjj() {
		return wywxjj;
	}

	public void setWywxjj(String wywxjj) {
		this.wywxjj = wywxjj;
	}

}
