/*
 * Keeps a VirtualHouse message's data object as JSON text. Only parseData sets it, since the sole
 * constructor is package-private. packData returns a freshly parsed JSONObject, so edits to it
 * leave virtualHouseJson unchanged, or it returns null on JSONException.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 虚拟号房源卡片
 */

public class VirtualHouseAttachment extends CustomAttachment {

    private String virtualHouseJson;

    VirtualHouseAttachment() {
        super(CustomAttachmentType.VirtualHouse);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.virtualHouseJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(virtualHouseJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getVirtualHouseJson() {
        return virtualHouseJson;
    }
}
