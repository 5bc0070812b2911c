/*
 * Keeps a VR message's data object as JSON text. It is filled either by parseData from a received
 * message or by the public constructor from caller-supplied text. packData parses it into a new
 * JSONObject and returns null on JSONException.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VR带看图片
 */

public class VRAttachment extends CustomAttachment {

    private String vrJson;

    VRAttachment() {
        super(CustomAttachmentType.VR);
    }

    public VRAttachment(String vrJson) {
        this();
        this.vrJson=vrJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.vrJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(vrJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getVrJson() {
        return vrJson;
    }
}
