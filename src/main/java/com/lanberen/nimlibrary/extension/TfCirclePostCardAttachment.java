/*
 * Wraps the TF_CIRCLE_POST_CARD payload as JSON text in tfCirclePostCardJson. parseData fills it
 * from received data, and packData turns it back into a new object on each call.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 马上谈朋友战队圈子贴子链接
 */

public class TfCirclePostCardAttachment extends CustomAttachment {

    private String tfCirclePostCardJson;

    TfCirclePostCardAttachment() {
        super(CustomAttachmentType.TF_CIRCLE_POST_CARD);
    }

    public TfCirclePostCardAttachment(String tfCirclePostCardJson) {
        this();
        this.tfCirclePostCardJson=tfCirclePostCardJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Only the serialized text is kept, so the given object is not held.
        this.tfCirclePostCardJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(tfCirclePostCardJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getTfCirclePostCardJson() {
        return tfCirclePostCardJson;
    }
}
