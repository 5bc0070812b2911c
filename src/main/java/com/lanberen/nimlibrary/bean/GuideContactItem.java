/*
 * Wraps one markedWords string and renders it as a single-key JSON object string.
 */
package com.lanberen.nimlibrary.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class GuideContactItem implements Serializable {

    private String markedWords;

    public GuideContactItem(String markedWords) {
        this.markedWords=markedWords;
    }

    /**
     * A null markedWords is left out by put, giving "{}". If building fails, the trace is printed
     * and an empty string is returned instead of an exception.
     */
    public String getGuideContactJson() {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("markedWords", markedWords);
            return jsonObject.toString();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getMarkedWords() {
        return markedWords;
    }

    public void setMarkedWords(String markedWords) {
        this.markedWords = markedWords;
    }
}
