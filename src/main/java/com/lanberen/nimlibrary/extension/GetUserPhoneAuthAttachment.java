/*
 * Carries the GET_USER_PHONE_AUTH payload as JSON text. CustomAttachParser hands this type an
 * empty data object rather than the received one, and packData parses the stored text back into an
 * object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户获取客户电话权限
 */

public class GetUserPhoneAuthAttachment extends CustomAttachment {

    private String getUserPhoneAuthJson;

    GetUserPhoneAuthAttachment() {
        super(CustomAttachmentType.GET_USER_PHONE_AUTH);
    }

    public GetUserPhoneAuthAttachment(String getUserPhoneAuthJson) {
        this();
        this.getUserPhoneAuthJson=getUserPhoneAuthJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.getUserPhoneAuthJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            // Parses anew on each call; invalid text is logged and null is returned.
            return new JSONObject(getUserPhoneAuthJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUserPhoneAuthJson() {
        return getUserPhoneAuthJson;
    }
}
