/*
 * Carries a payment summary as a serializable bean: whether payment is needed, coupon counts, the
 * chosen coupon, and bean and money amounts. Every count and amount is a String, so callers parse
 * them before any arithmetic, and an unset value stays null. The nested ChooseCoupBean holds the
 * selected coupon and is itself Serializable, so the outer object can be serialized together with
 * it.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;

public class PayBeanInfo implements Serializable {

    /**
     * A primitive boolean, so it reads false until set.
     */
    private boolean need_pay;//是否需要支付
    private String no_usable_count;//当前不可使用优惠券数量
    private String usable_count;//当前可使用优惠券数量
    private ChooseCoupBean choose_coup;//选择使用的优惠券

    /**
     * Amounts are kept as text, so they must be parsed before any comparison: as Strings, "9"
     * sorts after "10", and Integer.parseInt throws NumberFormatException on null or blank input.
     */
    private String pay_bean;
    private String bean_num;
    private String bean_package_id;
    private String remain_bean;
    private String recharge_bean;
    private String recharge_bean_success;
    private String recharge_bean_remark;
    private String pay_money;
    private String old_money;
    private String weixin_pay_show;

    public String getBean_num() {
        return bean_num;
    }

    public void setBean_num(String bean_num) {
        this.bean_num = bean_num;
    }

    public String getBean_package_id() {
        return bean_package_id;
    }

    public void setBean_package_id(String bean_package_id) {
        this.bean_package_id = bean_package_id;
    }

    public String getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(String pay_bean) {
        this.pay_bean = pay_bean;
    }

    public String getRemain_bean() {
        return remain_bean;
    }

    public void setRemain_bean(String remain_bean) {
        this.remain_bean = remain_bean;
    }

    public String getRecharge_bean() {
        return recharge_bean;
    }

    public void setRecharge_bean(String recharge_bean) {
        this.recharge_bean = recharge_bean;
    }

    public String getRecharge_bean_success() {
        return recharge_bean_success;
    }

    public void setRecharge_bean_success(String recharge_bean_success) {
        this.recharge_bean_success = recharge_bean_success;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getOld_money() {
        return old_money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public String getRecharge_bean_remark() {
        return recharge_bean_remark;
    }

    public void setRecharge_bean_remark(String recharge_bean_remark) {
        this.recharge_bean_remark = recharge_bean_remark;
    }

    /**
     * Returns the stored String despite the is- prefix, so callers test its text rather than a
     * boolean.
     */
    public String isWeixin_pay_show() {
        return weixin_pay_show;
    }

    public void setWeixin_pay_show(String weixin_pay_show) {
        this.weixin_pay_show = weixin_pay_show;
    }

    public boolean isNeed_pay() {
        return need_pay;
    }

    public void setNeed_pay(boolean need_pay) {
        this.need_pay = need_pay;
    }

    public ChooseCoupBean getChoose_coup() {
        return choose_coup;
    }

    public void setChoose_coup(ChooseCoupBean choose_coup) {
        this.choose_coup = choose_coup;
    }

    public String getUsable_count() {
        return usable_count;
    }

    public void setUsable_count(String usable_count) {
        this.usable_count = usable_count;
    }

    public String getNo_usable_count() {
        return no_usable_count;
    }

    public void setNo_usable_count(String no_usable_count) {
        this.no_usable_count = no_usable_count;
    }

    /**
     * Must be Serializable: Java serialization of a PayBeanInfo whose choose_coup is not
     * serializable would throw NotSerializableException.
     */
    public static class ChooseCoupBean implements Serializable {

        /**
         * An int, so it holds 0 until set, and an explicit 0 can't be told apart from an unset id.
         */
        private int cup_id;//选择使用的优惠券
        private String dis_bean_val;//房豆抵扣面值

        public int getCup_id() {
            return cup_id;
        }

        public void setCup_id(int cup_id) {
            this.cup_id = cup_id;
        }

        public String getDis_bean_val() {
            return dis_bean_val;
        }

        public void setDis_bean_val(String dis_bean_val) {
            this.dis_bean_val = dis_bean_val;
        }
    }

}
