/*
 * A Handler that passes every message on to the base implementation.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.os.Handler
import android.os.Message

class TitleChangeHandler():Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
