package com.jalrarix.rent.data.db.pojo;

import java.io.Serializable;

/**
 * Taxes of a second-hand house sale, as strings.
 */
public class TaxSecondResult implements Serializable {
	private String tdzzs; // 土地增值税
	private String gs; // 个税
	private String qs; // 契税
	private String fwzj; // 房屋转让税

	public String getTdzzs() {
		return tdzzs;
	}

	public String getGs() {
		return gs;
	}

	public String getQs() {
		return qs;
	}

	public String getFwzj() {
		return fwzj;
	}
}
