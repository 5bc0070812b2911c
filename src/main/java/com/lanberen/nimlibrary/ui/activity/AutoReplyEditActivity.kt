/*
 * Lets the user add or edit one quick-reply text. An AutoReplyResponse passed in the launching
 * intent selects edit mode: the title changes and the text field is prefilled. Otherwise the
 * screen adds a new reply. A text watcher keeps a length counter and the submit button's
 * background in step with the field. Submitting is handed to AutoReplySendClickListener, which
 * reads editBean and the field through this activity, so editBean must be set before initView
 * runs.
 */
package com.lanberen.nimlibrary.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.lanberen.nimlibrary.bean.AutoReplyResponse
import com.lanberen.nimlibrary.util.OtherUtils
import com.lanberen.nimlibrary.util.PDUtils
import com.lanberen.nimuilibrary.R

/**
 * @desc 快捷回复编辑
 */
class AutoReplyEditActivity : AppCompatActivity() {

    /**
     * Null means a new reply will be saved; non-null selects the update request and supplies its
     * id. It is internal so the click listener and update function can read it.
     */
    internal var editBean: AutoReplyResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        OtherUtils.setMstatusBarDarkMode(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_autoreply_edit)
        // An alpha of 0 makes the status bar fully transparent.
        BarUtils.setStatusBarColor(this, Color.argb(0, 0, 0, 0))
        // Without this extra the result is null and the screen opens in add mode.
        editBean = intent.getSerializableExtra("AutoReplyResponse") as AutoReplyResponse?
        initView()
    }

    override fun onDestroy() {
        // A request still running when the screen ends must not leave its loading dialog behind.
        PDUtils.getInstance().dismiss()
        super.onDestroy()
    }

    /**
     * 界面初始化
     */
    private fun initView() {
        findViewById<TextView>(R.id.tvTitle).text = if (editBean != null) "编辑快捷回复" else "添加快捷回复"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<EditText>(R.id.ed_autoreply_edit).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts the trimmed text, so "  hi " shows 2/50.
                findViewById<TextView>(R.id.tv_autoreply_num).text = "${s.toString().trim().length}/50"
                // Orange only for non-blank text, the same test the click listener uses before
                // sending.
                findViewById<TextView>(R.id.tv_autoreply_commit).setBackgroundResource(if (s.toString().trim().isNotEmpty()) R.drawable.shape_rounded_solid_orange else R.drawable.shape_rounded_solid_gray)
            }
        })
        // Runs after the watcher is attached, so a prefilled reply updates the counter and button
        // at once.
        editBean?.let { findViewById<EditText>(R.id.ed_autoreply_edit).setText(it.reply) }
        findViewById<TextView>(R.id.tv_autoreply_commit).setOnClickListener(AutoReplySendClickListener(this))
    }
}
