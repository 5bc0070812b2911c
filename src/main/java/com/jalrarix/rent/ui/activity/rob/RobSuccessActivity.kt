/*
 * Shows a confirmation screen with a custom header, a styled usage notice and a button that closes
 * the activity. Coupon data is requested from RobCustomersViewModel only once the main queue goes
 * idle. An observer registered earlier then opens a CouponDialogFragment when the returned num is
 * above zero.
 */
package com.jalrarix.rent.ui.activity.rob

import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SpanUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.RobCustomersViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class RobSuccessActivity: BaseRentActivity() {

    /**
     * A plain instance created on first use rather than obtained from a ViewModelProvider, so it
     * lives only as long as this activity object.
     */
    private val vm by lazy {
        RobCustomersViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    override fun initParams() {
        // The back button and title use the common library's view ids, so their icon and text
        // colour are overridden here.
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "抢客成功"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
        // Each setForegroundColor colours only the segment appended just before it, so four
        // phrases are highlighted in #FF5C35 and the rest keep the view's text colour.
        findViewById<TextView>(R.id.tv_check_robdesp).text = SpanUtils()
                .append("1. 您仅可通过")
                .append("租售宝app").setForegroundColor(Color.parseColor("#FF5C35"))
                .append("中的拨打功能，使用").append("账号注册号码")
                .setForegroundColor(Color.parseColor("#FF5C35"))
                .append("客户，拨打时您和客户之间将自动绑定")
                .append("虚拟电话号码")
                .setForegroundColor(Color.parseColor("#FF5C35"))
                .append("（虚拟号码有效期半小时，超出后重新绑定）；\n\n")
                .append("2. 拨号功能保留")
                .append("30天").setForegroundColor(Color.parseColor("#FF5C35"))
                .append("，超出后将无法使用电话功能，可继续使用在线消息联系客户；")
                .create()
        findViewById<TextView>(R.id.tv_check_rob).setOnClickListener {
            finish()
        }
        // 查询是否有弹窗
        vm.couponAdvResonse?.observe(this, object : BaseObserver2<CouponAdvResponse>() {
            override fun onSucess(tResource: Resource<CouponAdvResponse>?) {
                tResource?.data?.run {
                    // num is a string parsed with Integer.parseInt: "2" shows the dialog, while
                    // "0" or a negative count shows nothing.
                    if (Integer.parseInt(num) > 0)
                        CouponDialogFragment.getInstance(tResource.data).show(this@RobSuccessActivity, "coupon")
                }
            }
            // Errors are ignored, so no dialog appears.
            override fun onError(tResource: Resource<CouponAdvResponse>?) {
            }
        })
        // 加载完页面后获取是否有弹窗
        @Suppress("DEPRECATION")
        Looper.myQueue().addIdleHandler {
            // Deferred until the main queue is idle; returning false ensures the request is made
            // only once.
            vm.getCouponAdvData()
            false
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_robsuccess
    }

    override fun loadData() {
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
