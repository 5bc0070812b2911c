/*
 * Holds the GUIDE_CONTACT message payload as the JSON text guideContactJson. parseData stores
 * received data as text, and packData parses that text into a fresh object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引导录入用户备注
 */

public class GuideContactAttachment extends CustomAttachment {

    private String guideContactJson;

    GuideContactAttachment() {
        super(CustomAttachmentType.GUIDE_CONTACT);
    }

    public GuideContactAttachment(String guideContactJson) {
        this();
        this.guideContactJson=guideContactJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.guideContactJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Bad JSON text is logged and gives null instead of an exception.
            return new JSONObject(guideContactJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getGuideContactJson() {
        return guideContactJson;
    }
}
