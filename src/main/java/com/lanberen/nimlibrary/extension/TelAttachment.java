/*
 * Holds the TEL payload as the JSON text telJson. It is set through the public constructor or
 * parseData and parsed back into an object by packData.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * B发送电话号码通知
 */

public class TelAttachment extends CustomAttachment {

    private String telJson;

    TelAttachment() {
        super(CustomAttachmentType.TEL);
    }

    public TelAttachment(String telJson) {
        this();
        this.telJson=telJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.telJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Each call parses anew; bad text is logged and gives null.
            return new JSONObject(telJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getTelJson() {
        return telJson;
    }
}
