/*
 * Keeps the JOIN_GROUP payload as the JSON text joinGroupJson. The public constructor or parseData
 * fills it, and packData converts it to an object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * B加入房源工作群
 */

public class JoinGroupAttachment extends CustomAttachment {

    private String joinGroupJson;

    JoinGroupAttachment() {
        super(CustomAttachmentType.JOIN_GROUP);
    }

    public JoinGroupAttachment(String joinGroupJson) {
        this();
        this.joinGroupJson = joinGroupJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.joinGroupJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        // A fresh object is parsed per call; invalid text is logged and gives null.
        try {
            return new JSONObject(joinGroupJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getJoinGroupJson() {
        return joinGroupJson;
    }
}
