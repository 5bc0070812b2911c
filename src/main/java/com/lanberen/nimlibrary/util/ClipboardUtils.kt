/*
 * Forwards copying and reading clipboard text to the utilcode ClipboardUtils, as static methods
 * for Java callers.
 */
package com.lanberen.nimlibrary.util

/**
 * 剪贴板
 */
object ClipboardUtils {

    @JvmStatic
    fun copyText(text: CharSequence?) {
        com.blankj.utilcode.util.ClipboardUtils.copyText(text)
    }

    @JvmStatic
    fun getText(): CharSequence? {
        return com.blankj.utilcode.util.ClipboardUtils.getText()
    }
}
