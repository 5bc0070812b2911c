/*
 * Mutable data holder with top-level account fields, several int flags and counters, and an
 * AuthBean that groups two nested objects, rent and sell. RentBean and SellBean declare the same
 * nine String fields but are separate classes, so code handling one cannot take the other without
 * a copy or duplicated logic. Nothing here validates or transforms values; every getter returns
 * what was set, with ints at 0 and objects at null until assigned.
 */
package com.jalrarix.rent.beans;

public class SignIn2Response {
    /**
     * Identifiers such as passport_uid, role_id and uid are Strings, so comparisons between them
     * are text comparisons and "01" differs from "1".
     */
    private String passport_uid;
    private String role_id;
    private String uid;
    private String username;
    private String truename;
    private String telno;
    private String starlevel;
    private String smallphoto;
    private String agentshortname;
    /**
     * show_ctp_bean_pop, remain_day and is_certify are ints, so an unset value and an explicit 0
     * look the same to callers.
     */
    private int show_ctp_bean_pop;
    private int remain_day;
    private String jpush_alias;
    private String accid;
    private String acc_token;
    /**
     * Null until set, and inside it rent and sell may each be null too, so reading a nested field
     * needs a check at both levels.
     */
    private AuthBean auth;
    private int is_certify;
    /**
     * Unlike the int flags above, show_im_phone and im_log_switch are Strings, so code testing
     * them compares text rather than numbers.
     */
    private String show_im_phone;
    private String im_log_switch;

    public String getPassport_uid() {
        return passport_uid;
    }

    public void setPassport_uid(String passport_uid) {
        this.passport_uid = passport_uid;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getStarlevel() {
        return starlevel;
    }

    public void setStarlevel(String starlevel) {
        this.starlevel = starlevel;
    }

    public String getSmallphoto() {
        return smallphoto;
    }

    public void setSmallphoto(String smallphoto) {
        this.smallphoto = smallphoto;
    }

    public String getAgentshortname() {
        return agentshortname;
    }

    public void setAgentshortname(String agentshortname) {
        this.agentshortname = agentshortname;
    }

    public int getShow_ctp_bean_pop() {
        return show_ctp_bean_pop;
    }

    public void setShow_ctp_bean_pop(int show_ctp_bean_pop) {
        this.show_ctp_bean_pop = show_ctp_bean_pop;
    }

    public int getRemain_day() {
        return remain_day;
    }

    public void setRemain_day(int remain_day) {
        this.remain_day = remain_day;
    }

    public String getJpush_alias() {
        return jpush_alias;
    }

    public void setJpush_alias(String jpush_alias) {
        this.jpush_alias = jpush_alias;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getAcc_token() {
        return acc_token;
    }

    public void setAcc_token(String acc_token) {
        this.acc_token = acc_token;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    public int getIs_certify() {
        return is_certify;
    }

    public void setIs_certify(int is_certify) {
        this.is_certify = is_certify;
    }

    public String getShow_im_phone() {
        return show_im_phone;
    }

    public void setShow_im_phone(String show_im_phone) {
        this.show_im_phone = show_im_phone;
    }

    public String getIm_log_switch() {
        return im_log_switch;
    }

    public void setIm_log_switch(String im_log_switch) {
        this.im_log_switch = im_log_switch;
    }

    /**
     * Groups the two nested records; neither is required, and each getter returns null until its
     * setter runs.
     */
    public static class AuthBean {
        private RentBean rent;
        private SellBean sell;

        public SellBean getSell() {
            return sell;
        }

        public void setSell(SellBean sell) {
            this.sell = sell;
        }

        public RentBean getRent() {
            return rent;
        }

        public void setRent(RentBean rent) {
            this.rent = rent;
        }

        /**
         * Nine String fields, including expiredate, so any date check on it has to parse the text
         * outside this class.
         */
        public static class RentBean {

            private String expiredate;
            private String telno;
            /**
             * master_telno and master_truename sit beside telno and truename as separate fields,
             * so both pairs can hold different values in one record.
             */
            private String master_telno;
            private String master_truename;
            private String uid;
            private String truename;
            private String username;
            /**
             * package_id is a String here too, so code comparing it with other package_id values
             * compares text.
             */
            private String package_id;
            private String starlevel;

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getTelno() {
                return telno;
            }

            public void setTelno(String telno) {
                this.telno = telno;
            }

            public String getMaster_telno() {
                return master_telno;
            }

            public void setMaster_telno(String master_telno) {
                this.master_telno = master_telno;
            }

            public String getMaster_truename() {
                return master_truename;
            }

            public void setMaster_truename(String master_truename) {
                this.master_truename = master_truename;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getExpiredate() {
                return expiredate;
            }

            public void setExpiredate(String expiredate) {
                this.expiredate = expiredate;
            }

            public String getStarlevel() {
                return starlevel;
            }

            public void setStarlevel(String starlevel) {
                this.starlevel = starlevel;
            }
        }


        /**
         * Same nine fields as RentBean in a separate class; changing the layout of one does not
         * carry over to the other.
         */
        public static class SellBean {

            /**
             * expiredate is kept as raw text here as well, with no parsing or checks.
             */
            private String expiredate;
            private String telno;
            private String master_telno;
            private String master_truename;
            private String uid;
            private String truename;
            private String username;
            private String package_id;
            private String starlevel;

            public String getTelno() {
                return telno;
            }

            public void setTelno(String telno) {
                this.telno = telno;
            }

            public String getTruename() {
                return truename;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public String getMaster_telno() {
                return master_telno;
            }

            public void setMaster_telno(String master_telno) {
                this.master_telno = master_telno;
            }

            public String getMaster_truename() {
                return master_truename;
            }

            public void setMaster_truename(String master_truename) {
                this.master_truename = master_truename;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getExpiredate() {
                return expiredate;
            }

            public void setExpiredate(String expiredate) {
                this.expiredate = expiredate;
            }

            public String getStarlevel() {
                return starlevel;
            }

            public void setStarlevel(String starlevel) {
                this.starlevel = starlevel;
            }
        }
    }

}
