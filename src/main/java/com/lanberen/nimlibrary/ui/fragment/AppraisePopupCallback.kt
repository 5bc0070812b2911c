package com.lanberen.nimlibrary.ui.fragment

import android.view.View
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * What a rating popup works on: the conversation, the rating request message, the prompt view that
 * shows its state and the extras to send with the "rated" message.
 */
class AppraisePopupCallback(val fragment: NimConversationFragment, val imMessage: IMMessage, val rootView: View, val extras: HashMap<String, String>?)
