/*
 * Edits a house description and returns it to the calling screen. The starting text comes from the
 * "desc" intent extra. Each text change updates the trimmed-length counter and enables the confirm
 * button, shown in orange, only when the trimmed text is non-empty. Confirming returns the trimmed
 * text under "desc" with RESULT_OK; the back button finishes without a result.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ActivityHouseDescBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 房屋描述界面
 */
class HouseDescActivity : BaseRentDataBindingActivity<ActivityHouseDescBinding>() {
    /**
     * Holds the text-change subscription from initParams so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null
    /**
     * Stays null until initTitle assigns it, so updates delivered earlier leave the button
     * unchanged because of the null-checked calls.
     */
    private var tvEnsure: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        //设置深色
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_house_desc
    }

    override fun initParams() {
        // Subscribed before initTitle fills the field, so the text set there also flows through
        // this handler.
        disposable = findViewById<EditText>(R.id.et_feature).textChanges()
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Whitespace-only input counts as empty, which disables confirm and grays it out.
                if (TextUtils.isEmpty(it.toString().trim())) {
                    tvEnsure?.isEnabled = false
                    tvEnsure?.setTextColor(
                        ContextCompat.getColor(
                            this@HouseDescActivity,
                            R.color.text_color_orange_disable
                        )
                    )
                } else {
                    tvEnsure?.isEnabled = true
                    tvEnsure?.setTextColor(
                        ContextCompat.getColor(
                            this@HouseDescActivity,
                            R.color.textColorOrange
                        )
                    )
                }
                // Counts trimmed characters, so "  ab " shows "2/200"; the 200 is display text and
                // nothing here stops longer input.
                findViewById<TextView>(R.id.tv_num).text = "${it.toString().trim().length}/200"
            }
        initTitle()
    }

    private fun initTitle() {
        val desc = intent?.getStringExtra("desc")
        findViewById<EditText>(R.id.et_feature).setText(desc)
        // A null extra counts as length 0; a 250-character description puts the cursor at 200, a
        // 50-character one at 50.
        if (desc?.length ?: 0 > 200) {
            findViewById<EditText>(R.id.et_feature).setSelection(200)
        } else {
            findViewById<EditText>(R.id.et_feature).setSelection(desc?.length ?: 0)
        }
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.house_desc)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(
            ContextCompat.getColor(
                this@HouseDescActivity,
                R.color.textColor_333333
            )
        )
        // Confirm starts enabled and orange until the text handler decides otherwise.
        tvEnsure = findViewById(R.id.tv_nav_right)
        tvEnsure?.setText(R.string.ensure)
        tvEnsure?.setTextColor(
            ContextCompat.getColor(
                this@HouseDescActivity,
                R.color.textColorOrange
            )
        )
        tvEnsure?.setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            // The returned text is trimmed, matching what the counter measured.
            val intent = Intent()
            intent.putExtra(
                "desc",
                findViewById<EditText>(R.id.et_feature).text.toString().trim()
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun loadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the text subscription so it no longer updates this activity's views.
        disposable?.dispose()
        disposable = null
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }
}
