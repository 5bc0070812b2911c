/*
 * Keeps a sticker message's data object as JSON text. parseData stores data.toString(), and
 * packData parses that text into a new JSONObject on each call, printing the stack trace and
 * returning null on JSONException.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴图表情
 */

public class StickerAttachment extends CustomAttachment {

    private String stickerJson;

    StickerAttachment() {
        super(CustomAttachmentType.Sticker);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.stickerJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(stickerJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getStickerJson() {
        return stickerJson;
    }
}
