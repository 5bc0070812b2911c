/*
 * Holds three integer status codes, one per card kind, each 0 until set; the class declares no
 * JSON annotations, and the accessors only store and return the values.
 */
package com.jalrarix.rent.net.model;

import com.jalrarix.core.bean.BaseBean;

public class CertificateStatus extends BaseBean {
	private static final long serialVersionUID = 1L;
	private int id_card;
	private int ce_card;
	private int bs_card;
	
	
	public int getId_card() {
		return id_card;
	}
	public void setId_card(int id_card) {
		this.id_card = id_card;
	}
	public int getBs_card() {
		return bs_card;
	}
	public void setBs_card(int bs_card) {
		this.bs_card = bs_card;
	}
	public int getCe_card() {
		return ce_card;
	}
	public void setCe_card(int ce_card) {
		this.ce_card = ce_card;
	}
	

}
