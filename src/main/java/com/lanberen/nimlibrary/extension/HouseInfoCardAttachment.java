/*
 * Carries the HOUSE_INFO_CARD payload as raw JSON text. No field inside it is read here, so its
 * shape is set entirely by whoever builds the text.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请报备房源拟接收房源信息
 */

public class HouseInfoCardAttachment extends CustomAttachment {

    private String houseInfoCardJson;

    HouseInfoCardAttachment() {
        super(CustomAttachmentType.HOUSE_INFO_CARD);
    }

    public HouseInfoCardAttachment(String houseInfoCardJson) {
        this();
        this.houseInfoCardJson=houseInfoCardJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Stores the text form, detached from the given object; packData re-parses it on every
        // call.
        this.houseInfoCardJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(houseInfoCardJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getHouseInfoCardJson() {
        return houseInfoCardJson;
    }
}
