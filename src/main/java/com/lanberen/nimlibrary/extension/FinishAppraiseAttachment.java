/*
 * Carries the FINISHAPPRAISE payload as JSON text. The text passes through parseData and packData
 * without any field inside it being read or checked.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C完成估价后信息
 */

public class FinishAppraiseAttachment extends CustomAttachment {

    private String appraiseJson;

    FinishAppraiseAttachment() {
        super(CustomAttachmentType.FINISHAPPRAISE);
    }

    public FinishAppraiseAttachment(String appraiseJson) {
        this();
        this.appraiseJson=appraiseJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.appraiseJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        // Parses anew on each call; invalid text is logged and yields null.
        try {
            return new JSONObject(appraiseJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAppraiseJson() {
        return appraiseJson;
    }
}
