/*
 * Holds an AGENTSHOP custom message payload as a JSON string. The public constructor or parseData
 * fills agentShopJson, and packData turns that string back into an object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人名片
 */

public class AgentShopAttachment extends CustomAttachment {

    private String agentShopJson;

    AgentShopAttachment() {
        super(CustomAttachmentType.AGENTSHOP);
    }

    public AgentShopAttachment(String agentShopJson) {
        this();
        this.agentShopJson=agentShopJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.agentShopJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        // Parses the string anew on each call; text that isn't valid JSON is logged and null is
        // returned.
        try {
            return new JSONObject(agentShopJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAgentShopJson() {
        return agentShopJson;
    }
}
