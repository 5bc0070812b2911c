/*
 * Wraps the INVITE_MAKE_CALL payload as JSON text. parseData stores received data as text and the
 * public constructor takes text directly; packData parses it back into an object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 邀请对方打电话
 */

public class InviteMakeCallAttachment extends CustomAttachment {

    private String inviteMakeCallJson;

    InviteMakeCallAttachment() {
        super(CustomAttachmentType.INVITE_MAKE_CALL);
    }

    public InviteMakeCallAttachment(String inviteMakeCallJson) {
        this();
        this.inviteMakeCallJson=inviteMakeCallJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.inviteMakeCallJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        // Parses on each call; invalid text is logged and null is returned.
        try {
            return new JSONObject(inviteMakeCallJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getInviteMakeCallJson() {
        return inviteMakeCallJson;
    }
}
