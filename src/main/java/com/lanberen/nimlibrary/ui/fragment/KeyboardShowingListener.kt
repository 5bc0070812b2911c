/*
 * Reacts to the soft keyboard opening on the conversation screen. After a short delay it scrolls
 * the conversation list to its last item, resets the emoji button icon and calls
 * autoReplyChangeTop(false). A closing keyboard is ignored.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.os.Handler
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.dreamtobe.kpswitch.util.KeyboardUtil

import com.lanberen.nimuilibrary.R

import org.jetbrains.anko.backgroundResource

class KeyboardShowingListener(private val fragment:NimConversationFragment):KeyboardUtil.OnKeyboardShowingListener {

    override fun onKeyboardShowing(isShowing: Boolean) {
        if (isShowing) {
            // The delay is 200 ms when the list cannot scroll further up, otherwise 100 ms.
            val delayTime = if(fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation) != null && !fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation).canScrollVertically(-1))
                200L
            else
                100L
            Handler().postDelayed(object : Runnable{
                override fun run() {
                    // The view is checked again because it may be gone by the time this runs.
                    if(fragment.view?.findViewById<RecyclerView>(R.id.rv_conversation)!=null) {
                        // The target is the last index clamped at zero: 5 items give 4, and 1 or 0
                        // items give 0.
                        fragment.recyclerViewUtils.moveToPosition(if (fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation).adapter!!.itemCount - 1 > 0) fragment.view!!.findViewById<RecyclerView>(R.id.rv_conversation).adapter!!.itemCount - 1 else 0)
                    }
                }
            }, delayTime)

            // 改变表情按钮和图标的icon
            fragment.view!!.findViewById<ImageView>(R.id.emoji_button).backgroundResource = R.mipmap.nim_message_button_bottom_emoji
            fragment.autoReplyChangeTop(false)
        }
    }
}
