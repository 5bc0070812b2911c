/*
 * Wraps the APPLY_GRANT_PHONE payload as JSON text kept in applyGrantPhoneJson. parseData fills it
 * from received data, and packData rebuilds a new object from it each time it is called.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * B申请查看号码
 */

public class ApplyGrantPhoneAttachment extends CustomAttachment {

    private String applyGrantPhoneJson;

    ApplyGrantPhoneAttachment() {
        super(CustomAttachmentType.APPLY_GRANT_PHONE);
    }

    public ApplyGrantPhoneAttachment(String applyGrantPhoneJson) {
        this();
        this.applyGrantPhoneJson=applyGrantPhoneJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.applyGrantPhoneJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(applyGrantPhoneJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the raw text held for this APPLY_GRANT_PHONE attachment, as given to the constructor
     * or stored by parseData.
     */
    public String getHouseInfoCardJson() {
        return applyGrantPhoneJson;
    }
}
