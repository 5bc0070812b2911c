/*
 * Wraps the HELP_CHAT_BUILD_LINK payload as JSON text. Instances made by CustomAttachParser get
 * their data through fromJson, while the public constructor takes text directly; packData converts
 * the text back to an object.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助B和C建立链接
 */

public class HelpChatBuildLinkAttachment extends CustomAttachment {

    private String helpChatBuildLinkJson;

    HelpChatBuildLinkAttachment() {
        super(CustomAttachmentType.HELP_CHAT_BUILD_LINK);
    }

    public HelpChatBuildLinkAttachment(String helpChatBuildLinkJson) {
        this();
        this.helpChatBuildLinkJson=helpChatBuildLinkJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Only the text is kept, so the object passed in can be reused freely.
        this.helpChatBuildLinkJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(helpChatBuildLinkJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getHelpChatBuildLinkJson() {
        return helpChatBuildLinkJson;
    }
}
