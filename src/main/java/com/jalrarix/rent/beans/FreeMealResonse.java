/*
 * Wraps one int flag, is_pay, which reads as zero until set.
 */
package com.jalrarix.rent.beans;

/**
 * 是否满足领取免费套餐条件 返回bean
 */
public class FreeMealResonse {

    private int is_pay;

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

}
