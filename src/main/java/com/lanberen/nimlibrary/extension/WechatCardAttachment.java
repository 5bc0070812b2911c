/*
 * Keeps a WECHAT_CARD message's data object as JSON text. It is filled by parseData on receipt or
 * by the public constructor when code outside the package builds a card to send. packData
 * re-parses it each time and returns null on JSONException.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信资料卡片
 */

public class WechatCardAttachment extends CustomAttachment {

    private String wechatCardJson;

    WechatCardAttachment() {
        super(CustomAttachmentType.WECHAT_CARD);
    }

    public WechatCardAttachment(String wechatCardJson) {
        this();
        this.wechatCardJson=wechatCardJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.wechatCardJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(wechatCardJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getWechatCardJson() {
        return wechatCardJson;
    }
}
