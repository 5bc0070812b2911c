/*
 * Shows the details of one promotion order and lets the user cancel it. initParams gets the view
 * model, registers the observers and sets up the starting views. loadData requests the order info,
 * and a successful reply fills in the fields and then starts a house check. If that check fails,
 * the user is offered a refund, the same way the cancel button does it. A successful refund posts
 * RxBus events and closes the screen, and a coupon request runs once the main thread is idle, but
 * only when the screen was opened after a purchase.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.OrderInfoRequest
import com.jalrarix.rent.beans.OrderInfoResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.PopularizeOrderInfoViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import org.jetbrains.anko.imageResource

import java.text.SimpleDateFormat
import java.util.Locale

class PopularizeHistoryDetailActivity : BaseRentActivity() {
    // 订单号
    val order_id by lazy {
        // The "value" extra is force-unwrapped, so a missing extra throws the first time any
        // request reads the order id.
        intent.getStringExtra("value")!!
    }
    // 是否来自于支付完成返回
    private val isFromBuy by lazy {
        // Defaults to false when the extra is absent, and it only decides whether the coupon
        // request is sent.
        intent.getBooleanExtra("value1", false)
    }

    /**
     * Assigned in initParams, and every call uses ?., so a call made before that point does
     * nothing.
     */
    var vm : PopularizeOrderInfoViewModel? = null

    override fun initViews(): Int {
        return R.layout.activity_popularize
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun loadData() {
        // The reply arrives in the promotionOrderInfoResponse observer set up in initParams; the
        // empty layout's click listener repeats this same request.
        vm?.promotionOrderList(order_id)
    }

    override fun initParams() {
        // 几种网络请求接口对应的viewmodel
        vm = ViewModelProvider(this).get(PopularizeOrderInfoViewModel::class.java)
        vm?.promotionOrderInfoResponse?.observe(this, object : BaseObserver2<OrderInfoResponse>(this) {
            @SuppressLint("SetTextI18n")
            override fun onSucess(tResource: Resource<OrderInfoResponse>?) {
                findViewById<TextView>(R.id.tv_popularize_title).text = tResource?.data?.house_title
                findViewById<TextView>(R.id.tv_popularize_type).text = tResource?.data?.configure_category_name
                findViewById<TextView>(R.id.tv_popularize_page).text = tResource?.data?.configure_name
                findViewById<TextView>(R.id.tv_popularize_priority).text = "${tResource?.data?.level_name}"
                findViewById<TextView>(R.id.tv_popularize_price).text = "${tResource?.data?.order_price}房豆/天"
                // A date parsed this way means midnight at the start of that day, so a date counts
                // as already promoted from the start of that day onward.
                val sp = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                var time = ""
                var time_has = ""
                val time_has_list = ArrayList<String>()
                tResource?.data?.dates?.forEach {
                    // A date "yyyy-MM-dd" becomes " MM.dd /" here. Two dates give " MM.dd / MM.dd
                    // /", and dropLast(1) later removes only the final slash. A date without two
                    // dashes makes the index throw, and an unparseable one makes parse throw.
                    time = "$time ${it.split("-")[1]}.${it.split("-")[2]} /"
                    if (sp.parse(it).time <= System.currentTimeMillis()) {
                        time_has = "$time_has ${it.split("-")[1]}.${it.split("-")[2]} /"
                        time_has_list.add(it)
                    }
                }
                findViewById<TextView>(R.id.tv_popularize_time).text = time.dropLast(1)
                findViewById<LinearLayout>(R.id.layout_popularize_has).visibility = View.VISIBLE
                // With no past dates the text reads "暂未推广"; otherwise the trailing slash is cut
                // off, the same as dropLast(1) above.
                findViewById<TextView>(R.id.tv_popularize_time_has).text = if(time_has == "") "暂未推广" else time_has.substring(0, time_has.length - 1)
                findViewById<TextView>(R.id.tv_popularize_total).text = "${tResource?.data?.pay_price}房豆"
                findViewById<TextView>(R.id.tv_popularize_commit).text = "  取消推广"
                // The cancel button is hidden for order_status "4" or "5", and also when every
                // date is already past (the two list sizes are equal). It is shown otherwise.
                if (tResource?.data?.order_status == "4" || tResource?.data?.order_status == "5") {
                    findViewById<LinearLayout>(R.id.layout_popularize_commit).visibility = View.GONE
                } else {
                    if (tResource?.data?.dates?.size == time_has_list.size) {
                        findViewById<LinearLayout>(R.id.layout_popularize_commit).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.layout_popularize_commit).visibility = View.VISIBLE
                    }
                }
                // The house check starts only after the order info has loaded, and its observer
                // dismisses the dialog whether it succeeds or fails.
                vm?.houseCheck(order_id)
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
            }

            override fun onError(tResource: Resource<OrderInfoResponse>?) {
                // Failure shows the empty layout with its image and text, and a tap on it retries
                // the order request.
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.VISIBLE
            }
        })
        vm?.promotionRefundOrderResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                // 如果接口请求成功则刷新
                val updateModel = UpdateModel()
                updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                RxBus.getDefault().post(updateModel)
                val model = OrderInfoRequest()
                model.order_id = order_id
                RxBus.getDefault().post(model)
                // 接口请求成功后退出当前界面
                ToastUtils.showShort(tResource?.data?.message)
                finish()
            }

            // A failed refund is ignored, so the screen stays as it is.
            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        })
        vm?.houseCheckResponse?.observe(this, object : BaseObserver<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                dismissDialog()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
                dismissDialog()
                // Both exception and result are force-unwrapped, so a null here throws. A result
                // of -1 means no prompt. Any other value asks the user to cancel the order, and
                // confirming sends the same refund request as the cancel button.
                if (tResource?.exception?.result!! != -1) {
                    ChoiceDialog.getInstanceByChoice(
                        "该房源无法推广，是否取消订单", "确定", "取消"
                    ).let {
                        it.setOnDialogPosListener { vm?.promotionRefundOrder(order_id) }
                        it.show(this@PopularizeHistoryDetailActivity)
                    }
                }
            }
        })
        vm?.couponAdvResonse?.observe(this, object : BaseObserver2<CouponAdvResponse>(){
            override fun onSucess(tResource: Resource<CouponAdvResponse>?) {
                // 当优惠券数量大于0时，显示优惠券弹窗
                if (tResource?.data != null && tResource.data!!.num.toInt() > 0) {
                    CouponDialogFragment.getInstance(tResource.data).show(this@PopularizeHistoryDetailActivity,"coupon")
                }
            }

            override fun onError(tResource: Resource<CouponAdvResponse>?) {

            }
        })
        // 设置标题等
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "推广详情"
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).imageResource = R.mipmap.ic_arrow_black_left
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }
        // 内容部分逻辑
        removeDraw(findViewById(R.id.tv_popularize_title))
        removeDraw(findViewById(R.id.tv_popularize_type))
        removeDraw(findViewById(R.id.tv_popularize_page))
        removeDraw(findViewById(R.id.tv_popularize_priority))
        removeDraw(findViewById(R.id.tv_popularize_price))
        removeDraw(findViewById(R.id.tv_popularize_time))
        // The cancel button starts hidden and only becomes visible through the order-info success
        // branch.
        findViewById<LinearLayout>(R.id.layout_popularize_bottom).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_popularize_commit).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_popularize_commit).setOnClickListener {
            // The prompt warns that 20% of the remaining beans are deducted. Confirming sends the
            // refund request, and its result is handled by the promotionRefundOrderResponse
            // observer.
            ChoiceDialog.getInstanceByChoice(
                "取消后剩余推广房豆将会扣除20%后返回您的账户，是否确认取消？", "确定", "取消"
            ).let {
                it.setOnDialogPosListener {
                    vm?.promotionRefundOrder(order_id)
                }
                it.show(this)
            }
        }
        findViewById<TextView>(R.id.tv_empty_nodata).text = "网络开了小差\n请点击页面刷新"
        // At the start the empty layout is visible with its image and text hidden, so it covers
        // the content as a blank panel until the order info arrives.
        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.GONE
        findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.GONE
        // Tapping the empty layout sends the order request again, and the same observer handles
        // the result.
        findViewById<LinearLayout>(R.id.layout_empty_nodata).setOnClickListener {
            vm?.promotionOrderList(order_id)
        }
        // 处理优惠券数据
        Looper.myQueue().addIdleHandler {
            // 来自完成购买时，请求数据
            if (isFromBuy) {
                vm?.getCouponAdvData()
            }
            return@addIdleHandler false
        }
    }

    /**
     * Clears all four compound drawables and their padding, so the text sits alone in the view.
     */
    private fun removeDraw(textView: TextView) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        textView.compoundDrawablePadding = 0
    }
}
