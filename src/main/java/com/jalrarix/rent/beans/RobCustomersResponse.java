/*
 * Holds one page of customer leads as a list of ListBean. Each lead carries contact strings,
 * display flags, price strings, a list of title and value Detail rows and an optional follow-up
 * record. Every level implements Serializable, so a page or a single lead can go through Java
 * serialization as long as the list objects inside it are serializable too. The types only hold
 * values: each field has a getter, and all but one have a setter.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 抢客户（求购、求租）列表的一页
 */
public class RobCustomersResponse implements Serializable {
    /**
     * Null until set. No empty list is given by default, so callers must check for null before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One lead. Its strings and lists start null and its int flags start at 0, so a lead that was
     * never filled in reads as null text and zero flags.
     */
    public static class ListBean implements Serializable {
        private String pushid;
        private String mid;
        private String type;//rent 为求租，否则求购
        private String title;
        private String name;
        private String uid;
        private String accid;
        private String phone;
        /**
         * show_call, is_discount, show_data_analysis, btn_rush and btn_plus are ints. Their
         * default 0 is also what remains when no value was ever assigned, so 0 cannot be told
         * apart from absent.
         */
        private int show_call;
        private int is_discount;
        private int show_data_analysis;
        /**
         * paybean and paybean_plus are kept as strings. Any arithmetic on them needs parsing
         * first, and a plan for null or non-numeric text.
         */
        private String paybean;
        private String paybean_plus;
        private int btn_rush;
        private int btn_plus;
        private String btn_plus_text;
        /**
         * pushtime and buy_time are plain text and nothing here parses them. Sorting or comparing
         * leads by time therefore needs a conversion first, or it compares strings rather than
         * instants.
         */
        private String pushtime;
        private String buy_time;
        private String area;
        private String room_type;
        /**
         * area, room_type, price_line, user_tag and remark are free strings that may each be null
         * independently.
         */
        private String price_line;
        private String user_tag;
        private String remark;
        /**
         * Ordered title and value rows, kept in the order they were added. Like the other lists it
         * may be null rather than empty.
         */
        private List<Detail> detail;
        /**
         * Null when the lead has no record, so callers must check it before reading follow_type.
         */
        private FollowRecordBean follow_record;

        public String getPushid() {
            return pushid;
        }

        public void setPushid(String pushid) {
            this.pushid = pushid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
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

        public int getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(int is_discount) {
            this.is_discount = is_discount;
        }

        /**
         * Read-only. Unlike the other int flags it has no setter, so a lead built in code keeps 0
         * here.
         */
        public int getShow_data_analysis() {
            return show_data_analysis;
        }

        public String getPaybean() {
            return paybean;
        }

        public void setPaybean(String paybean) {
            this.paybean = paybean;
        }

        public String getPaybean_plus() {
            return paybean_plus;
        }

        public void setPaybean_plus(String paybean_plus) {
            this.paybean_plus = paybean_plus;
        }

        public int getBtn_rush() {
            return btn_rush;
        }

        public void setBtn_rush(int btn_rush) {
            this.btn_rush = btn_rush;
        }

        public int getBtn_plus() {
            return btn_plus;
        }

        public void setBtn_plus(int btn_plus) {
            this.btn_plus = btn_plus;
        }

        public String getBtn_plus_text() {
            return btn_plus_text;
        }

        public void setBtn_plus_text(String btn_plus_text) {
            this.btn_plus_text = btn_plus_text;
        }

        public String getPushtime() {
            return pushtime;
        }

        public void setPushtime(String pushtime) {
            this.pushtime = pushtime;
        }

        public String getBuy_time() {
            return buy_time;
        }

        public void setBuy_time(String buy_time) {
            this.buy_time = buy_time;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getRoom_type() {
            return room_type;
        }

        public void setRoom_type(String room_type) {
            this.room_type = room_type;
        }

        public String getPrice_line() {
            return price_line;
        }

        public void setPrice_line(String price_line) {
            this.price_line = price_line;
        }

        public String getUser_tag() {
            return user_tag;
        }

        public void setUser_tag(String user_tag) {
            this.user_tag = user_tag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public FollowRecordBean getFollow_record() {
            return follow_record;
        }

        public void setFollow_record(FollowRecordBean follow_record) {
            this.follow_record = follow_record;
        }

        /**
         * Being a separate object, the record can be null as a whole. That case is distinct from a
         * record that exists but whose follow_type is null.
         */
        public static class FollowRecordBean implements Serializable {
            private String follow_type;

            public String getFollow_type() {
                return follow_type;
            }

            public void setFollow_type(String follow_type) {
                this.follow_type = follow_type;
            }
        }

        /**
         * A label and its value, both plain strings with setters, and either may be null.
         */
        public static class Detail implements Serializable {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
