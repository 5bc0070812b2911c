/*
 * Data holder for a paged list: the outer object has a page number, a total count kept as text,
 * and a list of ListBean entries. Each entry can carry a list of Detail title/value pairs and one
 * FollowRecordBean. The Gson annotation on ListBean shows these objects are filled from JSON by
 * Gson, which by default matches JSON keys to field names. Every class here implements
 * Serializable, so the List objects Gson places in list and detail must also be serializable for
 * Java serialization of the whole tree to succeed.
 */
package com.jalrarix.rent.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper with no logic; each getter returns exactly what Gson or a setter stored.
 */
public class RobCustomerRentResponse implements Serializable {

    /**
     * Null when the JSON has no list key, because Gson leaves absent fields at their Java default,
     * so iterating it needs a null check first.
     */
    private List<ListBean> list;

    /**
     * Kept as a String while page is an int, so comparing the two, for example to decide whether
     * more pages remain, needs a parse that fails on non-numeric text.
     */
    private String totalCount;
    /**
     * Reads 0 when the key is absent, the same value an explicit 0 would give.
     */
    private int page;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * One list entry; its fields take JSON keys of the same name, except contactor, whose key is
     * set by the annotation below.
     */
    public static class ListBean implements Serializable {
        /**
         * is_buy, show_call and pay_bean are ints, so a missing key and an explicit 0 both read as
         * 0 and cannot be told apart.
         */
        private int is_buy;
        // The contact name arrives in the "title" field of the response
        @SerializedName("title")
        private String contactor;
        private String area;
        private String push_id;
        private String sendid;
        private String hope_house_type;
        private String infotype_format;
        private String room_into_time;
        private String remark;
        private String vip_free;
        private String mid;
        private String tf_accid;
        private String buy_time;
        /**
         * Nested object that is null when the entry has no follow_record key.
         */
        private FollowRecordBean follow_record;
        private String price_range;
        private String phone;
        private int show_call;
        private int pay_bean;
        /**
         * Variable-length list of title/value rows, null when the key is absent and empty when the
         * JSON array is empty.
         */
        private List<Detail> detail;
        private String rent_wanted_id;

        public void setRent_wanted_id(String rent_wanted_id) {
            this.rent_wanted_id = rent_wanted_id;
        }

        public String getRent_wanted_id() {
            return rent_wanted_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public String getHope_house_type() {
            return hope_house_type;
        }

        public void setHope_house_type(String hope_house_type) {
            this.hope_house_type = hope_house_type;
        }

        public String getInfotype_format() {
            return infotype_format;
        }

        public void setInfotype_format(String infotype_format) {
            this.infotype_format = infotype_format;
        }

        public void setPrice_range(String price_range) {
            this.price_range = price_range;
        }

        public String getPrice_range() {
            return price_range;
        }

        public void setTf_accid(String tf_accid) {
            this.tf_accid = tf_accid;
        }

        public String getTf_accid() {
            return tf_accid;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getContactor() {
            return contactor;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea() {
            return area;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public void setPush_id(String push_id) {
            this.push_id = push_id;
        }

        public String getPush_id() {
            return push_id;
        }

        public void setSendid(String sendid) {
            this.sendid = sendid;
        }

        public String getSendid() {
            return sendid;
        }

        public void setVip_free(String vip_free) {
            this.vip_free = vip_free;
        }

        public String getVip_free() {
            return vip_free;
        }

        public int getPay_bean() {
            return pay_bean;
        }

        public void setPay_bean(int pay_bean) {
            this.pay_bean = pay_bean;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Declared below its accessors but an ordinary field like the rest; Gson does not depend
         * on field order, so moving it changes nothing.
         */
        private String addtime;

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getShow_call() {
            return show_call;
        }

        public void setShow_call(int show_call) {
            this.show_call = show_call;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getRoom_into_time() {
            return room_into_time;
        }

        public void setRoom_into_time(String room_into_time) {
            this.room_into_time = room_into_time;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public void setBuy_time(String buy_time) {
            this.buy_time = buy_time;
        }

        public FollowRecordBean getFollow_record() {
            return follow_record;
        }

        public void setFollow_record(FollowRecordBean follow_record) {
            this.follow_record = follow_record;
        }
    }

    /**
     * Generic title/value pair, letting ListBean.detail hold any number of labelled rows without a
     * fixed field for each.
     */
    public static class Detail implements Serializable {
        private String title;
        /**
         * Value is a String even for numeric content, so display code can show it as is while any
         * arithmetic needs a parse.
         */
        private String value;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Every field here is a String, including created_at, so no date or number parsing happens in
     * this class.
     */
    public static class FollowRecordBean implements Serializable {

        private String id;
        private String mid;
        private String follow_type;
        private String newest;
        private String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getFollow_type() {
            return follow_type;
        }

        public void setFollow_type(String follow_type) {
            this.follow_type = follow_type;
        }

        public String getNewest() {
            return newest;
        }

        public void setNewest(String newest) {
            this.newest = newest;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
