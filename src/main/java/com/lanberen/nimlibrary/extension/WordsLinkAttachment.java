/*
 * Keeps a WORDS_LINK message's data object as JSON text. parseData stores data.toString(), and
 * packData turns it back into a new JSONObject, or returns null when parsing throws JSONException.
 */
package com.lanberen.nimlibrary.extension;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 句子链接
 */

public class WordsLinkAttachment extends CustomAttachment {

    private String wordsLinkJson;

    WordsLinkAttachment() {
        super(CustomAttachmentType.WORDS_LINK);
    }

    @Override
    protected void parseData(JSONObject data) {
        this.wordsLinkJson = data.toString();
    }

    @Override
    protected JSONObject packData() {
        try {
            return new JSONObject(wordsLinkJson);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getWordsLinkJson() {
        return wordsLinkJson;
    }
}
