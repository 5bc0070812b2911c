package com.lanberen.nimlibrary.extension;

import org.json.JSONObject;

/**
 * An attachment of a type this version does not know, or one that could not be parsed; keeps its
 * data as received.
 */
public class DefaultCustomAttachment extends CustomAttachment {

    private String content;

    DefaultCustomAttachment() {
        super(0);
    }

    @Override
    protected void parseData(JSONObject data) {
        content = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return content == null ? null : new JSONObject(content);
        } catch (Exception e) {
            return null;
        }
    }

    public String getContent() {
        return content;
    }
}
