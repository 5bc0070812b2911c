/*
 * Holds one record of package fields, together with an optional add-on block and a flat price
 * list, all as plain mutable data. The add-on block, TkbIncrmentBuinessBean, nests a list of
 * ListBeanX items, and each item nests its own list of ListBean id-name pairs. tkb_price_arr sits
 * beside that block as TkbPriceArrBean name-price pairs, and nothing links its entries to the
 * add-on items. Setters store their arguments as given and getters return the same references,
 * lists included, so edits to a returned list show up in this object.
 */
package com.jalrarix.rent.beans;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field is null or 0 until its setter
 * is called.
 */
public class TpackageInfoResponse {

    private String id;
    private String broker_id;
    private String transaction_id;
    /**
     * bean_num is a String, while tkb_package_bean below is an int. They are separate fields and
     * neither is derived from the other.
     */
    private String bean_num;
    private String remark;
    /**
     * The start and end times are strings, and nothing checks that the start comes before the end.
     */
    private String effect_start_time;
    private String effect_end_time;
    private String package_title;
    private String package_type;
    private String buy_time;
    /**
     * package_status and package_status_cn are stored separately, as are package_type and
     * package_type_cn. Setting one of a pair leaves the other unchanged.
     */
    private String package_status;
    /**
     * These counts and the rate are Strings, so summing or comparing them requires parsing; text
     * that is not numeric makes Integer.parseInt throw NumberFormatException.
     */
    private String push_customer_num;
    private String reply_customer_num;
    private String chat_customer_num;
    private String house_open_rate;
    private String prize_point;
    private String is_stat;
    /**
     * Declared as Object, so its runtime type is whatever was last passed to the setter. Callers
     * must check it with instanceof before casting, or a ClassCastException follows.
     */
    private Object last_push_date;
    /**
     * coupon and tkb_package_bean are ints and read as 0 when unset.
     */
    private int coupon;
    private int tkb_package_bean;
    private String package_type_cn;
    private String package_status_cn;
    private String match_tpl;
    /**
     * Null until set; the nested add-on list is reachable only through this field.
     */
    private TkbIncrmentBuinessBean tkb_incrment_buiness;
    /**
     * May be null when unset. The getter hands back the stored list itself rather than a copy.
     */
    private List<TkbPriceArrBean> tkb_price_arr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(String broker_id) {
        this.broker_id = broker_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getBean_num() {
        return bean_num;
    }

    public void setBean_num(String bean_num) {
        this.bean_num = bean_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEffect_start_time() {
        return effect_start_time;
    }

    public void setEffect_start_time(String effect_start_time) {
        this.effect_start_time = effect_start_time;
    }

    public String getEffect_end_time() {
        return effect_end_time;
    }

    public void setEffect_end_time(String effect_end_time) {
        this.effect_end_time = effect_end_time;
    }

    public String getPackage_title() {
        return package_title;
    }

    public void setPackage_title(String package_title) {
        this.package_title = package_title;
    }

    public String getPackage_type() {
        return package_type;
    }

    public void setPackage_type(String package_type) {
        this.package_type = package_type;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getPackage_status() {
        return package_status;
    }

    public void setPackage_status(String package_status) {
        this.package_status = package_status;
    }

    public String getPush_customer_num() {
        return push_customer_num;
    }

    public void setPush_customer_num(String push_customer_num) {
        this.push_customer_num = push_customer_num;
    }

    public String getReply_customer_num() {
        return reply_customer_num;
    }

    public void setReply_customer_num(String reply_customer_num) {
        this.reply_customer_num = reply_customer_num;
    }

    public String getChat_customer_num() {
        return chat_customer_num;
    }

    public void setChat_customer_num(String chat_customer_num) {
        this.chat_customer_num = chat_customer_num;
    }

    public String getHouse_open_rate() {
        return house_open_rate;
    }

    public void setHouse_open_rate(String house_open_rate) {
        this.house_open_rate = house_open_rate;
    }

    public String getPrize_point() {
        return prize_point;
    }

    public void setPrize_point(String prize_point) {
        this.prize_point = prize_point;
    }

    public String getIs_stat() {
        return is_stat;
    }

    public void setIs_stat(String is_stat) {
        this.is_stat = is_stat;
    }

    public Object getLast_push_date() {
        return last_push_date;
    }

    public void setLast_push_date(Object last_push_date) {
        this.last_push_date = last_push_date;
    }

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getTkb_package_bean() {
        return tkb_package_bean;
    }

    public void setTkb_package_bean(int tkb_package_bean) {
        this.tkb_package_bean = tkb_package_bean;
    }

    public String getPackage_type_cn() {
        return package_type_cn;
    }

    public void setPackage_type_cn(String package_type_cn) {
        this.package_type_cn = package_type_cn;
    }

    public String getPackage_status_cn() {
        return package_status_cn;
    }

    public void setPackage_status_cn(String package_status_cn) {
        this.package_status_cn = package_status_cn;
    }

    public String getMatch_tpl() {
        return match_tpl;
    }

    public void setMatch_tpl(String match_tpl) {
        this.match_tpl = match_tpl;
    }

    public TkbIncrmentBuinessBean getTkb_incrment_buiness() {
        return tkb_incrment_buiness;
    }

    public void setTkb_incrment_buiness(TkbIncrmentBuinessBean tkb_incrment_buiness) {
        this.tkb_incrment_buiness = tkb_incrment_buiness;
    }

    public List<TkbPriceArrBean> getTkb_price_arr() {
        return tkb_price_arr;
    }

    public void setTkb_price_arr(List<TkbPriceArrBean> tkb_price_arr) {
        this.tkb_price_arr = tkb_price_arr;
    }

    /**
     * total_count is stored on its own and is not derived from list.size(), so the two can differ;
     * for example, total_count 5 with a three-item list is accepted as is.
     */
    public static class TkbIncrmentBuinessBean {

        private int total_count;
        private List<ListBeanX> list;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Each item carries its own nested list of ListBean pairs, separate from the outer list
         * that holds the items.
         */
        public static class ListBeanX {
            private String package_order_id;
            private String increment_name;
            /**
             * increment_type and has_buy are ints stored without a range check, and they read as 0
             * when unset.
             */
            private int increment_type;
            private int has_buy;
            /**
             * These prices are Strings here, while TkbPriceArrBean.discount_price is an int.
             * Converting between them needs parsing, and a value such as "12.5" makes
             * Integer.parseInt throw.
             */
            private String original_price;
            private String discount_price;
            private String option_value;
            private String add_time;
            private String img;
            /**
             * actionName and androidAction are plain strings stored as given; nothing here
             * interprets them.
             */
            private String actionName;
            private String androidAction;
            private List<ListBean> list;

            public String getPackage_order_id() {
                return package_order_id;
            }

            public void setPackage_order_id(String package_order_id) {
                this.package_order_id = package_order_id;
            }

            public String getIncrement_name() {
                return increment_name;
            }

            public void setIncrement_name(String increment_name) {
                this.increment_name = increment_name;
            }

            public int getIncrement_type() {
                return increment_type;
            }

            public void setIncrement_type(int increment_type) {
                this.increment_type = increment_type;
            }

            public int getHas_buy() {
                return has_buy;
            }

            public void setHas_buy(int has_buy) {
                this.has_buy = has_buy;
            }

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

            public String getOption_value() {
                return option_value;
            }

            public void setOption_value(String option_value) {
                this.option_value = option_value;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getActionName() {
                return actionName;
            }

            public void setActionName(String actionName) {
                this.actionName = actionName;
            }

            public String getAndroidAction() {
                return androidAction;
            }

            public void setAndroidAction(String androidAction) {
                this.androidAction = androidAction;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A pair of id and name strings. Entries may repeat, since a List keeps duplicates.
             */
            public static class ListBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

        }

    }

    /**
     * The increment_name here is its own string copy, not a reference to a ListBeanX, so matching
     * a price to an add-on item means comparing names. The price is an int, 0 when unset.
     */
    public static class TkbPriceArrBean {

        private int discount_price;
        private String increment_name;

        public int getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(int discount_price) {
            this.discount_price = discount_price;
        }

        public String getIncrement_name() {
            return increment_name;
        }

        public void setIncrement_name(String increment_name) {
            this.increment_name = increment_name;
        }
    }
}
