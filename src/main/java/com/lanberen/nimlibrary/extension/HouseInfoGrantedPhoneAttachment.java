/*
 * Holds the HOUSE_INFO_GRANTED_PHONE_CARD payload as JSON text in houseInfoGrantedPhoneJson.
 * parseData fills it from received data, and packData rebuilds a new object from it whenever it is
 * called.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * C同意查看号码后发送房源信息和合作人手机号
 */

public class HouseInfoGrantedPhoneAttachment extends CustomAttachment {

    private String houseInfoGrantedPhoneJson;

    HouseInfoGrantedPhoneAttachment() {
        super(CustomAttachmentType.HOUSE_INFO_GRANTED_PHONE_CARD);
    }

    /**
     * Stores the given text as is; it is not parsed until packData runs, so malformed text shows
     * up only then.
     */
    public HouseInfoGrantedPhoneAttachment(String houseInfoCardJson) {
        this();
        this.houseInfoGrantedPhoneJson=houseInfoCardJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.houseInfoGrantedPhoneJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(houseInfoGrantedPhoneJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getHouseInfoGrantedPhoneJson() {
        return houseInfoGrantedPhoneJson;
    }
}
