/*
 * Shows whether the user's 委托购 setting is on and lets them switch it. Once the main message queue
 * is idle, loadData asks the view model for the current info. The observer set up in initParams
 * then fills in the state label, the button text and a button listener that asks for confirmation
 * and sends the opposite value. When that update succeeds, its observer shows the server message
 * and fetches the info again, so the screen is redrawn from the server's answer. Because both
 * observers are attached in initParams and the request starts in loadData, the screen depends on
 * the base class running initParams first.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.EntrustBuyInfoResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.EntrustBuyViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 委托购
 */
class EntrustBuyActivity : BaseRentActivity() {

    /**
     * Scoped to this activity through ViewModelProvider, so the same view model and its live data
     * survive configuration changes; lazy creation means the first access, in initParams or the
     * idle handler, builds it.
     */
    private val vm: EntrustBuyViewModel by lazy {
        ViewModelProvider(this).get(EntrustBuyViewModel::class.java)
    }

    override fun loadData() {
        // Request the info once the main message queue becomes idle
        Looper.myQueue().addIdleHandler {
            vm.entrustBuyInfo()
            // Returning false removes the idle handler after its first run, so the info is
            // requested only once here; later refreshes come from the update observer.
            false
        }
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "委托购"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        val utils = SpanUtils()
            .append("点击开通委托购即表示知晓并同意 ")
            .setForegroundColor(Color.parseColor("#999999"))
            .append(" 优推委托购协议 ")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    OtherUtils.jumpToWebByNormal(
                        this@EntrustBuyActivity,
                        Params.configResponse.entrust_rule
                    )
                }

                // Left empty so the base ClickableSpan does not apply its default link colour and
                // underline; the agreement text keeps the #4A90E2 colour set just after this span.
                override fun updateDrawState(ds: TextPaint) {

                }
            })
            .setForegroundColor(Color.parseColor("#4A90E2"))
        findViewById<TextView>(R.id.tv_popularize_entrustbuy_desp).text = utils.create()
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the agreement link would not open.
        findViewById<TextView>(R.id.tv_popularize_entrustbuy_desp).movementMethod =
            LinkMovementMethod.getInstance()
        // A transparent highlight hides the background flash the TextView would otherwise draw
        // when the link is pressed.
        findViewById<TextView>(R.id.tv_popularize_entrustbuy_desp).highlightColor =
            Color.TRANSPARENT

        vm.entrustBuyInfoResponse?.observe(this, object : BaseObserver2<EntrustBuyInfoResponse>(this) {
            override fun onError(tResource: Resource<EntrustBuyInfoResponse>?) {
                // Any failure to load the current state closes the screen rather than showing a
                // button with no known state.
                finish()
            }

            override fun onSucess(tResource: Resource<EntrustBuyInfoResponse>?) {
                tResource?.data?.let {
                    // Only "1" (on) and "0" (off) are handled; any other status, or null data,
                    // leaves the views as the layout or an earlier response left them.
                    if (it.status == "1") {
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_commit).text = "取消委托购"
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_desp).visibility = View.GONE
                        // Each successful load replaces the previous click listener, so the button
                        // always sends the opposite of the status last returned.
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_commit).setOnClickListener {
                            ChoiceDialog.getInstanceByChoice("是否确认取消委托购", "确定", "取消")
                                .apply {
                                    this.setOnDialogPosListener {
                                        vm.setEntrustBuy("0")
                                    }
                                }.show(this@EntrustBuyActivity)
                        }
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_state).text = "已开通"
                    } else if (it.status == "0") {
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_commit).text = "开通委托购"
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_desp).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_commit).setOnClickListener {
                            ChoiceDialog.getInstanceByChoice("是否确认开通委托购", "确定", "取消")
                                .apply {
                                    this.setOnDialogPosListener {
                                        vm.setEntrustBuy("1")
                                    }
                                }.show(this@EntrustBuyActivity)
                        }
                        findViewById<TextView>(R.id.tv_popularize_entrustbuy_state).text = "未开通"
                    }
                }
            }
        })
        vm.setEntrustBuyInfoResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                // Reloads the info after a change so the label, button and listener follow the
                // server's new status instead of being switched locally.
                vm.entrustBuyInfo()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
    }

    override fun initViews(): Int {
        return R.layout.activity_entrustbuy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
