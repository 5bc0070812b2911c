/*
 * Collects the sign-up form as fifteen string fields with plain getters and setters. Every field
 * starts null, so one left unset stays null rather than empty. Nothing here checks formats,
 * lengths or presence, so callers must validate the values before sending them.
 */
package com.jalrarix.rent.beans;

/**
 * 经纪人注册：open_sell、open_rent 为开通的出售、出租业务，code 为短信验证码
 */
public class SignUpRequest {
    private String username;
    /**
     * Held as plain text in memory for the life of the object; nothing here hashes it or clears it
     * after use.
     */
    private String password;
    private String city;
    private String truename;
    private String idno;
    private String certificate_id;
    /**
     * telno and code are set separately, and nothing in this class ties the code to this number.
     */
    private String telno;
    private String code;
    /**
     * agent_code and companyname are free strings, and either may stay null.
     */
    private String agent_code;
    private String companyname;
    /**
     * open_sell and open_rent are strings, not booleans, so whatever values the server expects
     * must be passed as text.
     */
    private String open_sell;
    private String open_rent;
    /**
     * The three photo fields hold strings rather than image bytes, so the pictures themselves are
     * not part of this object.
     */
    private String smallphoto;
    private String idphoto;
    private String certificate_photo;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getCertificate_id() {
        return certificate_id;
    }

    public void setCertificate_id(String certificate_id) {
        this.certificate_id = certificate_id;
    }

    public String getTelno() {
        return telno;
    }

    public void setTelno(String telno) {
        this.telno = telno;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getOpen_sell() {
        return open_sell;
    }

    public void setOpen_sell(String open_sell) {
        this.open_sell = open_sell;
    }

    public String getOpen_rent() {
        return open_rent;
    }

    public void setOpen_rent(String open_rent) {
        this.open_rent = open_rent;
    }

    public String getSmallphoto() {
        return smallphoto;
    }

    public void setSmallphoto(String smallphoto) {
        this.smallphoto = smallphoto;
    }

    public String getIdphoto() {
        return idphoto;
    }

    public void setIdphoto(String idphoto) {
        this.idphoto = idphoto;
    }

    public String getCertificate_photo() {
        return certificate_photo;
    }

    public void setCertificate_photo(String certificate_photo) {
        this.certificate_photo = certificate_photo;
    }
}
