/*
 * Mutable holder for eight values, three ints and five Strings, each with a plain getter and
 * setter and no checks. Unset ints read as 0 and unset Strings as null, so a caller that never
 * sets page or perpage leaves both at 0.
 */
package com.jalrarix.rent.beans;

public class RobCustomersRequest {
    private String mid;
    private int is_discount;
    private String follow_type;
    private String district;
    private String street_ids;
    /**
     * No range is enforced on page or perpage; negative or zero values are stored exactly as
     * given.
     */
    private int page;
    private int perpage;
    private String send_id;

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPerpage() {
        return perpage;
    }

    public void setPerpage(int perpage) {
        this.perpage = perpage;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet_ids() {
        return street_ids;
    }

    public void setStreet_ids(String street_ids) {
        this.street_ids = street_ids;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getSend_id() {
        return send_id;
    }

    public void setSend_id(String send_id) {
        this.send_id = send_id;
    }
}
