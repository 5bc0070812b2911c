/*
 * Holds a set of session values, a nested BrokerInfoBean of mostly string profile fields, and
 * under that an AuthBean that splits its entries into a SellBean and a RentBean, so the data runs
 * four levels deep. No method computes anything: every setter stores its argument and every getter
 * returns that same field. Unset object fields stay null and unset primitives stay 0 or false.
 * Callers must therefore null-check brokerInfo, then auth, then sell or rent before walking down
 * the chain. Accessor names mirror the underscored field names, so callers depend on those exact
 * spellings.
 */
package com.jalrarix.rent.beans;

/**
 * The only constructor is Java's implicit no-argument one, so an instance starts with every field
 * at its default and is filled only through setters. Nothing here synchronizes access to the
 * fields.
 */
public class SignInResponse {

    private String uid;
    /**
     * token and stoken are independent fields; setting one never changes the other, so code that
     * updates both must call both setters.
     */
    private String token;
    private String stoken;
    /**
     * A separate show_im_phone also exists in BrokerInfoBean. The two copies are stored apart and
     * nothing keeps them equal.
     */
    private String show_im_phone;
    /**
     * city and city_name are set independently; no method derives one from the other, so they can
     * disagree if only one is updated.
     */
    private String city;
    private String source;
    private String city_name;
    private String jpush_alias;
    /**
     * An int here, while BrokerInfoBean.logintime is a String. An unset value reads as 0, so 0
     * cannot be told apart from a value that was never set.
     */
    private int login_time;
    /**
     * Null until setBrokerInfo is called. The profile fields, role_id and the auth entries are
     * reachable only through this reference.
     */
    private BrokerInfoBean brokerInfo;
    /**
     * A primitive boolean, so it reads as false both when set to false and when never set.
     */
    private boolean have_cou;
    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves; it is
     * null when unset.
     */
    private String weak_password;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStoken() {
        return stoken;
    }

    public void setStoken(String stoken) {
        this.stoken = stoken;
    }

    public String getShow_im_phone() {
        return show_im_phone;
    }

    public void setShow_im_phone(String show_im_phone) {
        this.show_im_phone = show_im_phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getJpush_alias() {
        return jpush_alias;
    }

    public void setJpush_alias(String jpush_alias) {
        this.jpush_alias = jpush_alias;
    }

    public int getLogin_time() {
        return login_time;
    }

    public void setLogin_time(int login_time) {
        this.login_time = login_time;
    }

    public BrokerInfoBean getBrokerInfo() {
        return brokerInfo;
    }

    public void setBrokerInfo(BrokerInfoBean brokerInfo) {
        this.brokerInfo = brokerInfo;
    }

    public boolean isHave_cou() {
        return have_cou;
    }

    public void setHave_cou(boolean have_cou) {
        this.have_cou = have_cou;
    }

    public String getWeak_password() {
        return weak_password;
    }

    public void setWeak_password(String weak_password) {
        this.weak_password = weak_password;
    }

    /**
     * Static, so an instance can be built without an outer SignInResponse, and holding one does
     * not keep an outer instance alive. Most fields are Strings even where the names suggest dates
     * or numbers (regdate, expiredate, credit, freeze_num), so any comparison or arithmetic needs
     * the caller to parse them. Only remain_day and is_certify are ints.
     */
    public static class BrokerInfoBean {

        /**
         * This uid is stored separately from SignInResponse.uid and from the uid in SellBean and
         * RentBean; nothing keeps any of them equal.
         */
        private String uid;
        private String username;
        private String truename;
        private String broker_account_id;
        private String agentcode;
        private String contactor;
        private String telno;
        private String regdate;
        private String expiredate;
        private String logintime;
        private String groupid;
        private String is_warn;
        private String is_pay;
        private String valid_flag;
        private String smallphoto;
        private String credit;
        private String creditlevel;
        private String package_id;
        private String imid;
        private String starlevel;
        private String freeze_num;
        private String real_status;
        private String accid;
        private String vr_daikan;
        private String postlimit;
        private String show_im_phone;
        private String broker_tbl;
        /**
         * uidsell and uidrent are two more independent strings, separate from uid above.
         */
        private String uidsell;
        private String uidrent;
        /**
         * An int that defaults to 0 when unset. No range check is done, so negative values are
         * stored as given.
         */
        private int remain_day;
        private String agentshortname;
        private String agentid;
        /**
         * Stored exactly as passed; any int is accepted, so callers decide which values count as
         * set.
         */
        private int is_certify;
        private String cert_name;
        private String cert_no;
        /**
         * passport_uid is declared apart from the other ids and its accessors come first in the
         * class. Declaration order has no effect on behaviour.
         */
        private String passport_uid;

        private String role_id; //角色ID
        /**
         * acc_token is independent of SignInResponse.token and stoken; updating one never updates
         * the others.
         */
        private String acc_token;
        private AuthBean auth;// 出售/出租权益信息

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

        public String getBroker_account_id() {
            return broker_account_id;
        }

        public void setBroker_account_id(String broker_account_id) {
            this.broker_account_id = broker_account_id;
        }

        public String getAgentcode() {
            return agentcode;
        }

        public void setAgentcode(String agentcode) {
            this.agentcode = agentcode;
        }

        public String getContactor() {
            return contactor;
        }

        public void setContactor(String contactor) {
            this.contactor = contactor;
        }

        public String getTelno() {
            return telno;
        }

        public void setTelno(String telno) {
            this.telno = telno;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getExpiredate() {
            return expiredate;
        }

        public void setExpiredate(String expiredate) {
            this.expiredate = expiredate;
        }

        public String getLogintime() {
            return logintime;
        }

        public void setLogintime(String logintime) {
            this.logintime = logintime;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getIs_warn() {
            return is_warn;
        }

        public void setIs_warn(String is_warn) {
            this.is_warn = is_warn;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getValid_flag() {
            return valid_flag;
        }

        public void setValid_flag(String valid_flag) {
            this.valid_flag = valid_flag;
        }

        public String getSmallphoto() {
            return smallphoto;
        }

        public void setSmallphoto(String smallphoto) {
            this.smallphoto = smallphoto;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getCreditlevel() {
            return creditlevel;
        }

        public void setCreditlevel(String creditlevel) {
            this.creditlevel = creditlevel;
        }

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getImid() {
            return imid;
        }

        public void setImid(String imid) {
            this.imid = imid;
        }

        public String getStarlevel() {
            return starlevel;
        }

        public void setStarlevel(String starlevel) {
            this.starlevel = starlevel;
        }

        public String getFreeze_num() {
            return freeze_num;
        }

        public void setFreeze_num(String freeze_num) {
            this.freeze_num = freeze_num;
        }

        public String getReal_status() {
            return real_status;
        }

        public void setReal_status(String real_status) {
            this.real_status = real_status;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getVr_daikan() {
            return vr_daikan;
        }

        public void setVr_daikan(String vr_daikan) {
            this.vr_daikan = vr_daikan;
        }

        public String getPostlimit() {
            return postlimit;
        }

        public void setPostlimit(String postlimit) {
            this.postlimit = postlimit;
        }

        public String getShow_im_phone() {
            return show_im_phone;
        }

        public void setShow_im_phone(String show_im_phone) {
            this.show_im_phone = show_im_phone;
        }

        public String getBroker_tbl() {
            return broker_tbl;
        }

        public void setBroker_tbl(String broker_tbl) {
            this.broker_tbl = broker_tbl;
        }

        public String getUidsell() {
            return uidsell;
        }

        public void setUidsell(String uidsell) {
            this.uidsell = uidsell;
        }

        public String getUidrent() {
            return uidrent;
        }

        public void setUidrent(String uidrent) {
            this.uidrent = uidrent;
        }

        public int getRemain_day() {
            return remain_day;
        }

        public void setRemain_day(int remain_day) {
            this.remain_day = remain_day;
        }

        public String getAgentshortname() {
            return agentshortname;
        }

        public void setAgentshortname(String agentshortname) {
            this.agentshortname = agentshortname;
        }

        public String getAgentid() {
            return agentid;
        }

        public void setAgentid(String agentid) {
            this.agentid = agentid;
        }

        public int getIs_certify() {
            return is_certify;
        }

        public void setIs_certify(int is_certify) {
            this.is_certify = is_certify;
        }

        public String getCert_name() {
            return cert_name;
        }

        public void setCert_name(String cert_name) {
            this.cert_name = cert_name;
        }

        public String getCert_no() {
            return cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        /**
         * Returns the same AuthBean instance that was set, so changes made through it are seen by
         * this broker object. The result is null until setAuth is called.
         */
        public AuthBean getAuth() {
            return auth;
        }

        public void setAuth(AuthBean auth) {
            this.auth = auth;
        }

        public String getAcc_token() {
            return acc_token;
        }

        public void setAcc_token(String acc_token) {
            this.acc_token = acc_token;
        }

        /**
         * Holds at most one SellBean and one RentBean. Either may be null on its own, so each must
         * be checked separately.
         */
        public static class AuthBean {

            private SellBean sell;
            private RentBean rent;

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
             * SellBean and RentBean declare the same five fields but are distinct types with no
             * shared supertype other than Object. A value of one cannot be passed where the other
             * is expected. A field added to one is not added to the other.
             */
            public static class SellBean {

                /**
                 * This uid belongs to the sell entry and is stored apart from BrokerInfoBean.uid.
                 */
                private String uid;
                private String username;
                private String package_id;
                /**
                 * A String, so ordering two expiry values requires parsing; comparing the raw text
                 * only works if both use the same fixed-width format.
                 */
                private String expiredate;
                private String starlevel;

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
             * Mirrors SellBean field for field but is a separate class, so the rent entry can hold
             * values unrelated to the sell entry.
             */
            public static class RentBean {

                private String uid;
                private String username;
                private String package_id;
                private String expiredate;
                private String starlevel;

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
}
