/*
 * Base for custom message attachments; it holds the numeric type. fromJson hands a non-null data
 * object to the subclass's parseData. toJson passes type and the subclass's packData result to
 * CustomAttachParser.packData.
 */
package com.lanberen.nimlibrary.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONObject;

/**
 * Base of the app's custom message attachments: on the wire {"type":..,"data":{..}}, see
 * CustomAttachParser.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
