/*
 * Holds a status snapshot as seven ints and one String: four is_ values, frozen and pay bean
 * counts, real_status and text. The ints default to 0 and text to null when never set, so a 0 can
 * mean either an explicit zero or no value at all.
 */
package com.jalrarix.rent.beans;

public class RealIndexResponse {

    private int is_idcard;
    private int is_paper;
    private int is_mistake;
    private int is_frozen;
    /**
     * Bean amounts here are ints, while PayBeanInfo keeps pay_bean as a String, so moving a value
     * between them needs parsing or formatting.
     */
    private int frozen_bean;
    private int pay_bean;
    private String text;
    private int real_status;

    public int getIs_idcard() {
        return is_idcard;
    }

    public void setIs_idcard(int is_idcard) {
        this.is_idcard = is_idcard;
    }

    public int getIs_paper() {
        return is_paper;
    }

    public void setIs_paper(int is_paper) {
        this.is_paper = is_paper;
    }

    public int getIs_mistake() {
        return is_mistake;
    }

    public void setIs_mistake(int is_mistake) {
        this.is_mistake = is_mistake;
    }

    public int getIs_frozen() {
        return is_frozen;
    }

    public void setIs_frozen(int is_frozen) {
        this.is_frozen = is_frozen;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getReal_status() {
        return real_status;
    }

    public void setReal_status(int real_status) {
        this.real_status = real_status;
    }

    public int getFrozen_bean() {
        return frozen_bean;
    }

    public void setFrozen_bean(int frozen_bean) {
        this.frozen_bean = frozen_bean;
    }

    public int getPay_bean() {
        return pay_bean;
    }

    public void setPay_bean(int pay_bean) {
        this.pay_bean = pay_bean;
    }
}
