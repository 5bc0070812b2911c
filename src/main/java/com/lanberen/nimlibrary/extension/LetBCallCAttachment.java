/*
 * Carries the LET_B_CALL_C payload as raw JSON text. CustomAttachParser creates it with the
 * package-private constructor and fromJson, while other callers use the public constructor.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 让B方打电话给C
 */

public class LetBCallCAttachment extends CustomAttachment {

    private String letBCallCJson;

    LetBCallCAttachment() {
        super(CustomAttachmentType.LET_B_CALL_C);
    }

    public LetBCallCAttachment(String letBCallCJson) {
        this();
        this.letBCallCJson=letBCallCJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.letBCallCJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Turns the stored text into a new object each time; invalid text yields null after
            // logging.
            return new JSONObject(letBCallCJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getLetBCallCJson() {
        return letBCallCJson;
    }
}
