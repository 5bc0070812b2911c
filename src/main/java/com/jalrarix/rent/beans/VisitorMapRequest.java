/*
 * Query for visitor data: a page number and three nullable ids with getters and setters. page is
 * an int that starts at 0, so a caller that counts pages from 1 must set it explicitly. The ids
 * stay null unless assigned.
 */
package com.jalrarix.rent.beans;

/**
 * 访客足迹与访客分析：按 openid、user_id 或 accid 查询
 */
public class VisitorMapRequest {
    private int page;
    private String openid;
    private String user_id;
    private String accid;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }
}
