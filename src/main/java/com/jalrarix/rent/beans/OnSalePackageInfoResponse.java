/*
 * Holds one package's text fields, namely type, two template texts, bean_num, effect_day and
 * del_bean_num, plus a list of optional add-ons. Each add-on is an IncrementBusinessBean with a
 * name, two int codes, two price strings and an image string. Both classes only store values set
 * through their setters, and nothing is computed, checked or defaulted beyond Java's null and
 * zero.
 */
package com.jalrarix.rent.beans;

import java.util.List;

public class OnSalePackageInfoResponse {

    //套餐类型
    private String package_type;

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    /**
     * 拍摄介绍（拍摄介绍）
     */
    private String remark_tpl;

    public String getRemark_tpl() {
        return remark_tpl;
    }

    public void setRemark_tpl(String remark_tpl) {
        this.remark_tpl = remark_tpl;
    }

    /**
     * 拍摄介绍（适合哪些房间，类型及特点）
     */
    private String match_tpl;

    public String getMatch_tpl() {
        return match_tpl;
    }

    public void setMatch_tpl(String match_tpl) {
        this.match_tpl = match_tpl;
    }

    /**
     * 销售-价格
     */
    private String bean_num;

    /**
     * The amount is a String, not a number, so callers must parse it and handle null or
     * non-numeric values before arithmetic; effect_day and del_bean_num below follow the same
     * rule.
     */
    public String getBean_num() {
        return bean_num;
    }

    public void setBean_num(String bean_num) {
        this.bean_num = bean_num;
    }

    /**
     * 销售-几天有效
     */
    private String effect_day;

    public String getEffect_day() {
        return effect_day;
    }

    public void setEffect_day(String effect_day) {
        this.effect_day = effect_day;
    }

    /**
     * 销售-删除房子要提供的羊毛数
     */
    private String del_bean_num;

    public String getDel_bean_num() {
        return del_bean_num;
    }

    public void setDel_bean_num(String del_bean_num) {
        this.del_bean_num = del_bean_num;
    }

    /**
     * 选配列表
     */
    private List<IncrementBusinessBean> increment_business;

    /**
     * Null when never set, so iterating it without a check throws NullPointerException.
     */
    public List<IncrementBusinessBean> getIncrement_business() {
        return increment_business;
    }

    public void setIncrement_business(List<IncrementBusinessBean> increment_business) {
        this.increment_business = increment_business;
    }

    /**
     * Static nested, so entries can be created without an enclosing response instance.
     */
    public static class IncrementBusinessBean {
        /**
         * 选配标题
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * package_increment_type and status are ints that read 0 when never set, so 0 cannot be
         * told apart from an absent value.
         */
        public int getPackage_increment_type() {
            return package_increment_type;
        }

        public void setPackage_increment_type(int package_increment_type) {
            this.package_increment_type = package_increment_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * 选配类型
         */
        private int package_increment_type;
        /**
         * 选配状态
         */
        private int status;

        /**
         * Both prices are Strings, so the discount is neither derived nor compared here, and any
         * comparison needs both parsed and null handled.
         */
        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * 选配-原价
         */
        private String original_price;
        /**
         * 选配-折扣价格
         */
        private String discount_price;
        /**
         * 选配-选配图
         */
        private String img;
    }

}
