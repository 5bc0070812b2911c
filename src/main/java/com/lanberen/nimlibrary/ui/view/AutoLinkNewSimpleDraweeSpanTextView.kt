/*
 * Because the mask is set at construction, any text set afterwards has its web addresses and phone
 * numbers turned into links, while Drawee image spans still render.
 */
package com.lanberen.nimlibrary.ui.view

import android.content.Context
import android.text.util.Linkify
import android.util.AttributeSet
import com.facebook.drawee.span.SimpleDraweeSpanTextView

/**
 * 消息文本：可含图片表情（DraweeSpan），网址与电话号码自动成为链接
 */
class AutoLinkNewSimpleDraweeSpanTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SimpleDraweeSpanTextView(context, attrs) {
    init {
        autoLinkMask = Linkify.WEB_URLS or Linkify.PHONE_NUMBERS
    }
}
