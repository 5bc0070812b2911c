/*
 * Keeps the HOUSE payload as the JSON text houseJson. It is set through the public constructor or
 * parseData and turned back into an object by packData.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐房源
 */

public class HouseAttachment extends CustomAttachment {

    private String houseJson;

    HouseAttachment() {
        super(CustomAttachmentType.HOUSE);
    }

    public HouseAttachment(String houseJson) {
        this();
        this.houseJson=houseJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.houseJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        // Runs on each pack; invalid text is logged and null is returned.
        try {
            return new JSONObject(houseJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getHouseJson() {
        return houseJson;
    }
}
