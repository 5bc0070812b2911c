/*
 * Holds the GENERAL_TIPS payload as JSON text. It is filled from given text through the public
 * constructor or from received data through parseData, and packData parses it back.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用tips
 */

public class GeneralTipsAttachment extends CustomAttachment {

    private String generalTipsJson;

    GeneralTipsAttachment() {
        super(CustomAttachmentType.GENERAL_TIPS);
    }

    public GeneralTipsAttachment(String generalTipsJson) {
        this();
        this.generalTipsJson = generalTipsJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Keeps only the serialized text, so the caller's object is not retained.
        this.generalTipsJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(generalTipsJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getGeneralTipsJson() {
        return generalTipsJson;
    }
}
