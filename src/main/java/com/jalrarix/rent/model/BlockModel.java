/*
 * Gson-mapped pair of a block id and its display name, both kept as strings with no checks. Either
 * one is null when the JSON omits it.
 */
package com.jalrarix.rent.model;

import com.google.gson.annotations.Expose;
import com.jalrarix.core.bean.BaseBean;

public class BlockModel extends BaseBean {

    private static final long serialVersionUID = 1L;

    @Expose
    private String            blockid;
    @Expose
    private String            blockshowname;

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
