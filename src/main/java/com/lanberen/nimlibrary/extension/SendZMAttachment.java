/*
 * Wraps the SENDZM payload as the JSON text zmJson. It is handled exactly as FinishZMAttachment
 * but under the SENDZM code.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C发送资料等级
 */

public class SendZMAttachment extends CustomAttachment {

    private String zmJson;

    SendZMAttachment() {
        super(CustomAttachmentType.SENDZM);
    }

    public SendZMAttachment(String zmJson) {
        this();
        this.zmJson=zmJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.zmJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Invalid text is logged and null is returned rather than an exception thrown.
            return new JSONObject(zmJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getZmJson() {
        return zmJson;
    }
}
