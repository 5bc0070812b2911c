/*
 * Carries four independent String settings, jg_zfy, jg_rw, jg_jf and jg_fy, each with a plain
 * getter and setter. Any value left unset stays null, so a reader must allow for missing values.
 */
package com.jalrarix.rent.beans;

public class PushSetRequest {

    private String jg_zfy;
    private String jg_rw;
    private String jg_jf;
    private String jg_fy;

    public String getJg_zfy() {
        return jg_zfy;
    }

    public void setJg_zfy(String jg_zfy) {
        this.jg_zfy = jg_zfy;
    }

    public String getJg_rw() {
        return jg_rw;
    }

    public void setJg_rw(String jg_rw) {
        this.jg_rw = jg_rw;
    }

    public String getJg_jf() {
        return jg_jf;
    }

    public void setJg_jf(String jg_jf) {
        this.jg_jf = jg_jf;
    }

    public String getJg_fy() {
        return jg_fy;
    }

    public void setJg_fy(String jg_fy) {
        this.jg_fy = jg_fy;
    }
}
