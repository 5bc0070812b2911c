/*
 * Holds a phone number and a markedWords string and renders both as keys of one JSON object
 * string.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class LetBCallCItem implements Serializable {

    /**
     * 电话号码
     */
    private String phone;
    private String markedWords;

    public LetBCallCItem(String phone, String markedWords) {
        this.phone=phone;
        this.markedWords=markedWords;
    }

    /**
     * Each null field is left out of the output, so phone "123" with a null markedWords gives
     * {"phone":"123"}. An exception is printed and turned into an empty-string result.
     */
    public String getLetBCallCJson() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("markedWords", markedWords);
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

    public String getMarkedWords() {
        return markedWords;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords;
    }
}
