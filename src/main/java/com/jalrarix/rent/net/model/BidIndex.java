/*
 * Bundles three BidModel entries and a list of LabelModel tags, each marked @Expose for Gson. No
 * field has a default, so any of the four is null when its JSON key is absent, and callers need to
 * check before reading into a nested BidModel.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

import java.util.List;

public class BidIndex extends BaseBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private BidModel block_bid;
	@Expose
	private BidModel sell_bid;
	@Expose
	private BidModel rent_bid;
	@Expose
	private List<LabelModel> tag_sale;

	public BidModel getBlock_bid() {
		return block_bid;
	}

	public void setBlock_bid(BidModel block_bid) {
		this.block_bid = block_bid;
	}

	public BidModel getSell_bid() {
		return sell_bid;
	}

	public void setSell_bid(BidModel sell_bid) {
		this.sell_bid = sell_bid;
	}

	public BidModel getRent_bid() {
		return rent_bid;
	}

	public void setRent_bid(BidModel rent_bid) {
		this.rent_bid = rent_bid;
	}

	public List<LabelModel> getTag_sale() {
		return tag_sale;
	}

	public void setTag_sale(List<LabelModel> tag_sale) {
		this.tag_sale = tag_sale;
	}

}
