/*
 * Wraps one phone string and turns it into a JSON object string with a single phone key.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class HouseInfoGrantedPhoneItem implements Serializable {

    private String phone;

    public HouseInfoGrantedPhoneItem(String phone) {
        this.phone=phone;
    }

    /**
     * A null phone yields "{}" because put leaves the key out. A failure prints the trace and
     * returns an empty string.
     */
    public String getHouseInfoGrantedPhoneJson() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("phone", phone);
            return jsonObject.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
