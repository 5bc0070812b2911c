/*
 * Holds one page of visitors: the bind_wx_public flag, show_msg text and a list of ListBean
 * entries. The outer class has only getters and is not Serializable. Each ListBean is Serializable
 * and has setters, so single entries can be edited or serialized but the whole page cannot be
 * serialized.
 */
package com.jalrarix.rent.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺访客记录的一页：bind_wx_public 为 0 时提示绑定公众号
 */
public class VisitorListResponse {
    /**
     * An int that starts at 0, which is also what remains when no value is filled in.
     */
    private int bind_wx_public;
    /**
     * May be null; nothing here falls back to a default message.
     */
    private String show_msg;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<ListBean> list;

    public int getBind_wx_public() {
        return bind_wx_public;
    }

    public String getShow_msg() {
        return show_msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一位访客：is_tf_user、ableVisit 均为 1 时显示淘房用户标记
     */
    public static class ListBean implements Serializable {
        /**
         * user_id, openid and accid have counterparts of the same names in VisitorMapRequest, so
         * one entry holds the values that request takes. unionid is kept alongside them, and any
         * of the four may be null.
         */
        private String user_id;
        private String openid;
        private String accid;
        private String unionid;
        private String nick_name;
        private String avatar_url;
        /**
         * telno is free text; nothing here checks its format or whether it is present.
         */
        private String telno;
        /**
         * Stored as text, so ordering visitors by it needs parsing first.
         */
        private String update_time_format;
        /**
         * allSubInfo is a single string and is not split or parsed here.
         */
        private String allSubInfo;
        /**
         * Both ints start at 0, so an entry that never had them filled counts as not set for
         * either.
         */
        private int is_tf_user;
        private int ableVisit;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getUpdate_time_format() {
            return update_time_format;
        }

        public void setUpdate_time_format(String update_time_format) {
            this.update_time_format = update_time_format;
        }

        public String getAllSubInfo() {
            return allSubInfo;
        }

        public void setAllSubInfo(String allSubInfo) {
            this.allSubInfo = allSubInfo;
        }

        public int getIs_tf_user() {
            return is_tf_user;
        }

        public void setIs_tf_user(int is_tf_user) {
            this.is_tf_user = is_tf_user;
        }

        public int getAbleVisit() {
            return ableVisit;
        }

        public void setAbleVisit(int ableVisit) {
            this.ableVisit = ableVisit;
        }
    }
}
