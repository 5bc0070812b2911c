/*
 * Holds a prepared result made of whole-number totals for bean counts, discount, payment and
 * remaining beans, plus a list of per-item entries of the nested Cpt_list type. Both classes only
 * store values through plain accessors, so nothing here computes, checks or relates the totals to
 * one another. Both implement Serializable, so a filled instance can be written out whole, with
 * each list element serialized along with its parent.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field makes earlier serialized copies fail to deserialize.
 */
public class CptPrepareInfoResponse implements Serializable {

    /**
     * All int totals default to zero, so a value the source never sets reads back as 0, and
     * callers cannot tell an absent total from a real zero.
     */
    private int bean_num;
    private int coupon_discount_bean_num;
    private int reduce_bean_num;
    private int total_discount_price;
    private int pay_bean;
    private int remain_bean;
    private int full_reduce_id;
    /**
     * Stays null until setCpt_list is called, and the setter keeps the given list reference as is,
     * so later changes to that list show through getCpt_list.
     */
    private List<Cpt_list> cpt_list;

    public void setBean_num(int bean_num) {
        this.bean_num = bean_num;
    }

    public void setCoupon_discount_bean_num(int coupon_discount_bean_num) {
        this.coupon_discount_bean_num = coupon_discount_bean_num;
    }

    public void setReduce_bean_num(int reduce_bean_num) {
        this.reduce_bean_num = reduce_bean_num;
    }

    public void setTotal_discount_price(int total_discount_price) {
        this.total_discount_price = total_discount_price;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }

    public void setRemain_bean(int remain_bean) {
        this.remain_bean = remain_bean;
    }

    public void setFull_reduce_id(int full_reduce_id) {
        this.full_reduce_id = full_reduce_id;
    }

    public void setCpt_list(List<Cpt_list> cpt_list) {
        this.cpt_list = cpt_list;
    }

    public int getBean_num() {
        return bean_num;
    }

    public int getCoupon_discount_bean_num() {
        return coupon_discount_bean_num;
    }

    public int getReduce_bean_num() {
        return reduce_bean_num;
    }

    public int getTotal_discount_price() {
        return total_discount_price;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public int getRemain_bean() {
        return remain_bean;
    }

    public int getFull_reduce_id() {
        return full_reduce_id;
    }

    public List<Cpt_list> getCpt_list() {
        return cpt_list;
    }

    /**
     * Static nested, so entries exist without an outer instance; it must stay Serializable because
     * the outer list is written with its elements, and a non-serializable element would make
     * writing the outer object throw NotSerializableException.
     */
    public static class Cpt_list implements Serializable {

        private int cpt_id;
        private String category;
        private String category_type_name;
        private String category_id;
        private String category_name;
        private String configure_val_level;
        private String full_reduce_text;
        private String level_name;
        /**
         * The level_name accessors sit among the field declarations, and their place in the source
         * has no effect on behaviour.
         */
        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        private int valid_coupon_count;
        private int coupon_id;
        private int discount_bean_num;
        /**
         * Unlike the outer bean_num, this one is a String, so it must be parsed before any
         * arithmetic and may be null or non-numeric.
         */
        private String bean_num;
        /**
         * The getter uses the get prefix, which JavaBeans also accepts for booleans, so the
         * property is exposed as is_free.
         */
        private boolean is_free;
        /**
         * A list of date strings in whatever form the source sends, null until set.
         */
        private List<String> date;

        public void setCpt_id(int cpt_id) {
            this.cpt_id = cpt_id;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategory_type_name(String category_type_name) {
            this.category_type_name = category_type_name;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setConfigure_val_level(String configure_val_level) {
            this.configure_val_level = configure_val_level;
        }

        public void setFull_reduce_text(String full_reduce_text) {
            this.full_reduce_text = full_reduce_text;
        }

        public void setValid_coupon_count(int valid_coupon_count) {
            this.valid_coupon_count = valid_coupon_count;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setDiscount_bean_num(int discount_bean_num) {
            this.discount_bean_num = discount_bean_num;
        }

        public void setBean_num(String bean_num) {
            this.bean_num = bean_num;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public void setDate(List<String> date) {
            this.date = date;
        }

        public int getCpt_id() {
            return cpt_id;
        }

        public String getCategory() {
            return category;
        }

        public String getCategory_type_name() {
            return category_type_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getConfigure_val_level() {
            return configure_val_level;
        }

        public String getFull_reduce_text() {
            return full_reduce_text;
        }

        public int getValid_coupon_count() {
            return valid_coupon_count;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public int getDiscount_bean_num() {
            return discount_bean_num;
        }

        public String getBean_num() {
            return bean_num;
        }

        public boolean getIs_free() {
            return is_free;
        }

        public List<String> getDate() {
            return date;
        }
    }
}
