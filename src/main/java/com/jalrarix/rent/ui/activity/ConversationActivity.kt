/*
 * Customizes the chat screen of BaseConversationActivity. After the parent's setup, it recolours
 * the title bar, makes the back button close the screen and shows chatUserNickName as white title
 * text. On Android 6.0 and later it also asks for storage, audio-recording and phone-state
 * permissions, but does nothing with the result.
 */
package com.jalrarix.rent.ui.activity

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.support.v4.content.ContextCompat
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.lanberen.commonlibrary.baseact.BaseActivity
import com.lanberen.tmuilibrary.activity.BaseConversationActivity
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class ConversationActivity : BaseConversationActivity() {
    //标题栏布局
    var nav_layout: RelativeLayout? = null
    //左边按钮
    var ib_nav_left: ImageButton? = null
    //标题
    var tv_nav_title: TextView? = null

    //所需权限
    var permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)

    override fun initParams() {
        // Runs first so the parent has finished its setup before the title views are looked up and
        // restyled.
        super.initParams()

        nav_layout = findViewById(R.id.nav_layout) as RelativeLayout?
        nav_layout?.backgroundColor = ContextCompat.getColor(this, R.color.active_color)
        ib_nav_left = findViewById(R.id.ib_nav_left) as ImageButton?
        ib_nav_left?.setImageResource(R.drawable.ic_title_back)
        ib_nav_left?.setOnClickListener { finish() }
        // Waits until the button is laid out. The height becomes 22dp; if the button has no layout
        // params yet, new ones with 22dp width and wrap-content height are built.
        ib_nav_left?.post {
            var layoutParams = ib_nav_left?.layoutParams
            if (layoutParams == null) {
                layoutParams = RelativeLayout.LayoutParams(SizeUtils.dp2px(22f), RelativeLayout.LayoutParams.WRAP_CONTENT)
            } else {
                layoutParams.height = SizeUtils.dp2px(22f)
            }
            ib_nav_left?.layoutParams = layoutParams
        }
        tv_nav_title = findViewById(R.id.tv_nav_title) as TextView?
        tv_nav_title?.text = chatUserNickName
        tv_nav_title?.textColor = Color.WHITE

        // 权限检测申请
        if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            checkPermission(permissions, "请授予SD卡读写权限与录音权限", object : BaseActivity.OnPermissionCheckedListener {
                override fun checked(flag: Boolean) {

                }

                override fun denied() {

                }

                override fun grant() {

                }
            })
        }
    }
}
