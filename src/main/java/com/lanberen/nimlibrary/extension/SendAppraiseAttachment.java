/*
 * Keeps the SENDAPPRAISE payload as the JSON text appraiseJson. It is filled from received data by
 * parseData or from the public constructor, and packData parses it back.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * B发送估价，C仅用于脚印页面不可见消息
 */

public class SendAppraiseAttachment extends CustomAttachment {

    private String appraiseJson;

    SendAppraiseAttachment() {
        super(CustomAttachmentType.SENDAPPRAISE);
    }

    public SendAppraiseAttachment(String appraiseJson) {
        this();
        this.appraiseJson=appraiseJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.appraiseJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Parses anew per call; invalid text is logged and null is returned.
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
