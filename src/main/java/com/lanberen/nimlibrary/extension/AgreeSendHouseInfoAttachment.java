/*
 * Wraps the AGREE_SEND_HOUSE_INFO_CARD message payload as plain JSON text. CustomAttachParser gets
 * an instance through the package-private constructor and fills it via fromJson, while callers can
 * pass text to the public constructor; packData re-parses the text into an object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C完成同意B报备
 */

public class AgreeSendHouseInfoAttachment extends CustomAttachment {

    private String agreeSendHouseInfoJson;

    AgreeSendHouseInfoAttachment() {
        super(CustomAttachmentType.AGREE_SEND_HOUSE_INFO_CARD);
    }

    public AgreeSendHouseInfoAttachment(String agreeSendHouseInfoJson) {
        this();
        this.agreeSendHouseInfoJson=agreeSendHouseInfoJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Stores a text copy, so later edits to data don't reach this attachment.
        this.agreeSendHouseInfoJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(agreeSendHouseInfoJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAgreeSendHouseInfoJson() {
        return agreeSendHouseInfoJson;
    }
}
