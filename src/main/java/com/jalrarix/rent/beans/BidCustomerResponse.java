/*
 * Contact details returned after grabbing a customer, exposed as public fields; rent alone also
 * has accessors and is false unless set.
 */
package com.jalrarix.rent.beans;

/**
 * 抢客户成功后返回的客户联系信息；rent 标记出租客户，经 RxBus 通知列表切换
 */
public class BidCustomerResponse {
    public String msg;
    public String pushid;
    public String mid;
    public String phone;
    public String username;
    public String accid;
    /**
     * show_call and is_discount are int flags.
     */
    public int show_call;
    public int is_discount;
    public String buy_time;
    public boolean rent;

    public boolean isRent() {
        return rent;
    }

    public void setRent(boolean rent) {
        this.rent = rent;
    }
}
