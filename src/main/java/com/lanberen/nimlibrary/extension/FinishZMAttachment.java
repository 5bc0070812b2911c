/*
 * Keeps the FINISHZM payload as the JSON text zmJson. The public constructor or parseData sets it,
 * and packData rebuilds it into an object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C完成资料等级后信息
 */

public class FinishZMAttachment extends CustomAttachment {

    private String zmJson;

    FinishZMAttachment() {
        super(CustomAttachmentType.FINISHZM);
    }

    public FinishZMAttachment(String zmJson) {
        this();
        this.zmJson=zmJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.zmJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        // Invalid text doesn't throw here: it is logged and null is returned.
        try {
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
