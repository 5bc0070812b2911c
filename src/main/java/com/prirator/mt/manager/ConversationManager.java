/*
 * Lazily created singleton holding an Activity. The first Activity passed to getInstance is kept,
 * and later arguments are ignored, although the public constructor still allows extra instances.
 */
package com.prirator.mt.manager;

import android.app.Activity;

public class ConversationManager {

    private static ConversationManager mConversationManager = null;
    private Activity mActivity;

    public static ConversationManager getInstance(Activity pActivity) {
        if (mConversationManager == null) {
            mConversationManager = new ConversationManager(pActivity);
        }
        return mConversationManager;
    }

    public ConversationManager(Activity pActivity) {
        mActivity = pActivity;
    }
}
