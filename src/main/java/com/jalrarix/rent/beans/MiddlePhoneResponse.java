/*
 * Holds two strings, middle_phone and broker_telno, each null until its setter is called.
 */
package com.jalrarix.rent.beans;

public class MiddlePhoneResponse {

    private String middle_phone;
    private String broker_telno;

    public String getMiddle_phone() {
        return middle_phone;
    }

    public void setMiddle_phone(String middle_phone) {
        this.middle_phone = middle_phone;
    }

    public String getBroker_telno() {
        return broker_telno;
    }

    public void setBroker_telno(String broker_telno) {
        this.broker_telno = broker_telno;
    }
}
