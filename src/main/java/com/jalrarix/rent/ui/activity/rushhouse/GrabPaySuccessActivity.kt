/*
 * Shows the result screen after a successful grab. The title is built from the "house" extra, a
 * coupon dialog appears when the view model reports coupons, and a button leads to the
 * grabbed-house tab. The coupon observer is registered in initParams, and the request runs later
 * from an idle handler, so the observer is already in place when the data arrives. Leaving through
 * back, the nav button or the check button posts GRAB_HOUSE_SUCCESS on RxBus.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.GrabHouseInfo
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.GrabPaySuccessViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

class GrabPaySuccessActivity : BaseRentActivity() {

    /**
     * Created lazily on first use, which happens in initParams after the activity exists.
     */
    private val vm: GrabPaySuccessViewModel by lazy {
        ViewModelProviders.of(this).get(GrabPaySuccessViewModel::class.java)
    }


    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun initViews(): Int {
        return R.layout.activity_rush_pay_success
    }

    override fun loadData() {
    }

    override fun initParams() {

        // If couponAdvResonse is null no observer is attached, and the coupon dialog never
        // appears; errors are ignored.
        vm.couponAdvResonse?.observe(this@GrabPaySuccessActivity, object : BaseObserver2<CouponAdvResponse>() {
            override fun onSucess(tResource: Resource<CouponAdvResponse>?) {

                tResource?.data?.let {
                    // The dialog shows only when num converts to a value above zero.
                    if (it.num.toInt() > 0) {
                        val couponDialogFragment = CouponDialogFragment.getInstance(it)
                        couponDialogFragment.show(this@GrabPaySuccessActivity, "coupon")
                    }
                }


            }

            override fun onError(tResource: Resource<CouponAdvResponse>?) {
            }
        })

        intent.getSerializableExtra("house")?.let {

            if (it is GrabHouseInfo) {
                // Joins block name, district, price, room type and area with spaces; the title is
                // left unchanged when the extra is absent or of another type.
                findViewById<TextView>(R.id.tv_title).text = it.blockname + " " + it.district + " " + it.house.price_format + " " + it.house.room_type + " " + it.house.buildarea_format

            }

        }

        initTitle()


        findViewById<TextView>(R.id.tv_check_rush)
                .setOnClickListener {
                    // "tab_key" "2" is what GrabHouseActivity.onNewIntent maps to its third tab;
                    // this screen then closes through onBackPressed, so the success event is
                    // posted here too.
                    startActivity(Intent(this, GrabHouseActivity::class.java).apply {
                        putExtra("tab_key", "2")
                    })
                    onBackPressed()
                }

        // Deferred until the main queue is idle; returning false makes it run once.
        Looper.myQueue().addIdleHandler {
            vm.getCouponAdvData()
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.setDark(this)
    }

    private fun initTitle() {
        // These views use the common library's navigation-bar ids, not this app's.
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "抢房成功"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Posted on every exit through onBackPressed, which covers the nav button and the check
        // button as well as the system back key.
        val updateModel = UpdateModel()
        updateModel.type = UpdateModel.UpdateType.GRAB_HOUSE_SUCCESS
        RxBus.getDefault().post(updateModel)

        finish()
    }
}
