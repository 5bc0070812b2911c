/*
 * Pairs a block id with its display name, both plain strings exposed to Gson and returned exactly
 * as stored, or null if never set.
 */
package com.jalrarix.rent.net.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class BlockModel extends BaseBean {
	
	private static final long serialVersionUID = 1L;
	@Expose
	private String blockid;
	@Expose
	private String blockshowname;
	
	public String getBlockid() {
		return blockid;
	}
	public void setBlockid(String blockid) {
		this.blockid = blockid;
	}
	public String getBlockshowname() {
		return blockshowname;
	}
	public void setBlockshowname(String blockshowname) {
		this.blockshowname = blockshowname;
	}

}
