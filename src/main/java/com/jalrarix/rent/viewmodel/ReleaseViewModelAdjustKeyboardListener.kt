/*
 * Runs on every global layout pass and treats the part of the decor view outside the visible
 * display frame as the keyboard. It resizes a spacer view only when that hidden height differs
 * from the previous pass. The spacer's parent must be a LinearLayout, because
 * LinearLayout.LayoutParams is assigned to it.
 */
package com.jalrarix.rent.viewmodel

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.SizeUtils

class ReleaseViewModelAdjustKeyboardListener(val activity: AppCompatActivity, val emptyView: View): ViewTreeObserver.OnGlobalLayoutListener {

    private var previousKeyboardHeight = -1

    override fun onGlobalLayout() {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val displayHeight = rect.bottom - rect.top
        val height = activity.window.decorView.height
        if (previousKeyboardHeight != height - displayHeight) {
            // Example: with a height of 2000 and 1700 visible, the ratio is 0.85, so the keyboard
            // counts as closed. With 1100 visible, the ratio is 0.55, so the 260dp spacer is
            // shown.
            if (displayHeight * 1f / height > 0.8) {//软键盘关闭
                emptyView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(0f)
                )
                emptyView.visibility = View.GONE
            } else {//软键盘打开
                emptyView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(260f)
                )
                emptyView.visibility = View.VISIBLE
            }
        }
        previousKeyboardHeight = height - displayHeight
    }
}
