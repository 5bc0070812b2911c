/*
 * Runs a screen where the user buys house-bean packages through PayViewModel: it loads the package
 * config, turns each package into a selectable card in a grid, and lets the user pick Alipay or
 * WeChat. The state the handlers share is menuPosition (the chosen package id), payType (the
 * chosen method) and paySucessPrice (taken from the pay response). payBean sends these as a
 * RentPayRequest. The response goes to an aggregated-pay helper or straight to the Alipay or
 * WeChat helper in OtherUtils. The final result comes back over RxBus as a PayResponse, and a
 * success opens PaySucessActivity, whose OK result reloads the config and posts a home-refresh
 * event.
 */
package com.jalrarix.rent.ui.activity.my

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BeanConfigResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PayResponse
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.RentPayResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityHousebeanrechargeBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.viewmodel.PayViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import org.json.JSONObject

class HouseBeanRechargeActivity : BaseRentDataBindingActivity<ActivityHousebeanrechargeBinding>(), Presenter {
    /**
     * Holds the package cards in the order the server listed them; index 0 is the card that gets
     * clicked whenever a default selection is needed.
     */
    internal val beanChoiceViews: ArrayList<View> by lazy {
        ArrayList<View>()
    }

    /**
     * Holds the RxBus subscription for pay results so that onDestroy can dispose it.
     */
    private var disposablePayResult: Disposable? = null

    /**
     * Holds the id of the chosen package rather than its grid index; payBean sends it as the
     * request id.
     */
    internal var menuPosition: Int = 0
    /**
     * Set to 1 for WeChat and 2 for Alipay; it stays 0 when the config lists no payment method.
     */
    internal var payType = 0
    /**
     * Tracks the card drawn as selected, so changeUI can restore its plain style before it
     * highlights a new one.
     */
    private var lastChoiceBeanView: View? = null
    /**
     * Set from the "price" field of the pay response and passed to the success screen as the
     * "value" extra.
     */
    var paySucessPrice: Double = 0.0

    var vm: PayViewModel? = null

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return android.graphics.Color.WHITE
    }

    override fun loadData() {
        // vm is assigned in initParams, so this call does nothing while vm is still null.
        vm?.payBeanConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposablePayResult != null) {
            disposablePayResult!!.dispose()
        }
        disposablePayResult = null
    }

    override fun initViews(): Int {
        return R.layout.activity_housebeanrecharge
    }

    override fun initParams() {
        vm = ViewModelProviders.of(this).get(PayViewModel::class.java)
        vm?.payStringResponse?.observe(this, object : BaseObserver2<Any>(this) {
            override fun onSucess(tResource: Resource<Any>?) {
                // getDouble throws a JSONException when the response has no "price" field; the
                // order number and business type use optString, which falls back to an empty
                // string instead.
                paySucessPrice = JSONObject(GsonUtils.toJson(tResource?.data)).getDouble("price")
                val orderNo = JSONObject(GsonUtils.toJson(tResource?.data)).optString("bean_order_no")
                val businessType = JSONObject(GsonUtils.toJson(tResource?.data)).optString("business_type")
                // The method the user picked decides the route: app_polymer_pay == 1 sends the raw
                // JSON to jhPay with the same 1/2 code, and any other value parses it as a
                // RentPayResponse for the direct SDK helper.
                if (payType == 2) {
                    if (Params.configResponse.app_polymer_pay == 1) {
                        OtherUtils.jhPay(GsonUtils.toJson(tResource?.data), 2, businessType, orderNo, this@HouseBeanRechargeActivity)
                    } else {
                        val rentPayResponse = GsonUtils.fromJson(GsonUtils.toJson(tResource?.data), RentPayResponse::class.java)
                        OtherUtils.alipay(rentPayResponse.alipay_str, this@HouseBeanRechargeActivity, businessType, orderNo)
                    }
                } else if (payType == 1) {
                    if (Params.configResponse.app_polymer_pay == 1) {
                        OtherUtils.jhPay(GsonUtils.toJson(tResource?.data), 1, businessType, orderNo, this@HouseBeanRechargeActivity)
                    } else {
                        OtherUtils.wxpay(this@HouseBeanRechargeActivity, GsonUtils.fromJson(GsonUtils.toJson(tResource?.data), RentPayResponse::class.java), businessType, orderNo)
                    }
                }
            }

            override fun onError(tResource: Resource<Any>?) {

            }
        })
        vm?.beanConfigResponse?.observe(this, object : BaseObserver2<BeanConfigResponse>(this) {
            override fun onError(tResource: Resource<BeanConfigResponse>?) {
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
            }

            // Rebuilds the grid from scratch each time, so a reload after payment does not
            // duplicate cards.
            override fun onSucess(tResource: Resource<BeanConfigResponse>?) {
                findViewById<GridLayout>(R.id.layout_recharge_beans).removeAllViews()
                beanChoiceViews.clear()
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE

                findViewById<TextView>(R.id.tv_housebeanrecharge_beans).text = tResource?.data?.broker_bean?.toString()
                // A null list gives no cards, so the empty layout stays hidden but the grid is
                // blank and nothing is auto-selected.
                for ((index, bean1) in tResource?.data?.list.orEmpty().withIndex()) {
                    val beanView = LayoutInflater.from(this@HouseBeanRechargeActivity).inflate(R.layout.view_recharge_beans, null, false)
                    beanView.findViewById<LinearLayout>(R.id.layout_recharge_beans_root).setOnClickListener {
                        // Each click handler captures its own bean, so tapping a card records that
                        // package id and restyles the card.
                        menuPosition = bean1.id.toInt()
                        changeUI(beanView, bean1)
                    }
                    val tv_recharge_beans_beansnum = beanView.findViewById<TextView>(R.id.tv_recharge_beans_beansnum)
                    val tv_recharge_beans_price = beanView.findViewById<TextView>(R.id.tv_recharge_beans_price)
                    val iv_recharge_beans_extra = beanView.findViewById<TextView>(R.id.iv_recharge_beans_extra)
                    if (bean1.gift.isNotEmpty()) {
                        iv_recharge_beans_extra.text = bean1.gift
                        iv_recharge_beans_extra.visibility = View.VISIBLE
                    }
                    tv_recharge_beans_beansnum.text = bean1.bean.toString() + "房豆"
                    tv_recharge_beans_price.text = "售价" + bean1.price + "元"
                    val layoutParams = android.widget.GridLayout.LayoutParams()
                    // Sets the card width so two cards fit each row. On a 1080 px screen at
                    // density 3 this is (1080 - 2*54 - 60) / 2 = 456 px.
                    layoutParams.width = (ScreenUtils.getScreenWidth() - 2 * SizeUtils.dp2px(18f) - SizeUtils.dp2px(20f)) / 2
                    layoutParams.height = SizeUtils.dp2px(55f)
                    // Gives even indices (the left column) a 15dp gap on their right, so cards
                    // with odd indices sit flush against the right edge.
                    layoutParams.rightMargin = SizeUtils.dp2px(if (index % 2 == 0) 15f else 0f)
                    layoutParams.bottomMargin = SizeUtils.dp2px(10f)
                    findViewById<GridLayout>(R.id.layout_recharge_beans).addView(beanView, layoutParams)
                    beanChoiceViews.add(beanView)
                }
                // Clicking the first card selects it by default, which sets menuPosition and may
                // switch the method to Alipay through changeUI.
                if (beanChoiceViews.size > 0) {
                    beanChoiceViews[0].findViewById<LinearLayout>(R.id.layout_recharge_beans_root)
                            .performClick()
                }
            }
        })
        findViewById<TextView>(R.id.tv_nav_title).text = "房豆充值"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_nav_right).text = "使用明细"
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            startActivity(Intent(this@HouseBeanRechargeActivity, HouseBeanRechargeListActivity::class.java))
        }

        //赋值充值方式
        val pay_method = Params.configResponse.pay_method
        // Only the method rows named in the config are shown; any other strings in pay_method are
        // ignored here.
        for (m in pay_method) {
            if (m == "wxpay") {
                findViewById<LinearLayout>(R.id.layout_housebeanrecharge_wxpay).visibility = View.VISIBLE
            } else if (m == "alipay") {
                findViewById<LinearLayout>(R.id.layout_housebeanrecharge_alipay).visibility = View.VISIBLE
            }
        }
        //选择
        if (Params.configResponse.pay_method.size == 0) {
            payType = 0
        } else if (Params.configResponse.pay_method.contains("alipay")) {
            findViewById<ImageView>(R.id.iv_housebeanrecharge_alipay).setImageResource(R.mipmap.ic_pay_choice_sel)
            findViewById<ImageView>(R.id.iv_housebeanrecharge_wechat).setImageResource(R.mipmap.ic_pay_choice_nor)
            payType = 2
        } else if (Params.configResponse.pay_method.contains("wxpay")) {
            findViewById<ImageView>(R.id.iv_housebeanrecharge_alipay).setImageResource(R.mipmap.ic_pay_choice_nor)
            findViewById<ImageView>(R.id.iv_housebeanrecharge_wechat).setImageResource(R.mipmap.ic_pay_choice_sel)
            payType = 1
        }
        // The two rows form a single-choice pair: each one marks its own icon selected, clears the
        // other icon and sets payType.
        findViewById<LinearLayout>(R.id.layout_housebeanrecharge_alipay).setOnClickListener {
            findViewById<ImageView>(R.id.iv_housebeanrecharge_alipay).setImageResource(R.mipmap.ic_pay_choice_sel)
            findViewById<ImageView>(R.id.iv_housebeanrecharge_wechat).setImageResource(R.mipmap.ic_pay_choice_nor)
            payType = 2
        }
        findViewById<LinearLayout>(R.id.layout_housebeanrecharge_wxpay).setOnClickListener {
            findViewById<ImageView>(R.id.iv_housebeanrecharge_alipay).setImageResource(R.mipmap.ic_pay_choice_nor)
            findViewById<ImageView>(R.id.iv_housebeanrecharge_wechat).setImageResource(R.mipmap.ic_pay_choice_sel)
            payType = 1
        }

        viewDataBinding.setVariable(35, this)

        // Pay results arrive from outside this screen through RxBus and are handled on the main
        // thread. A code of "0" counts as success, and any other code shows its message.
        disposablePayResult = RxBus.getDefault().toObservable(PayResponse::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { ob ->
            val payResponse = ob as PayResponse
            if (payResponse.code == "0") {
                paySucess()
            } else {
                ToastUtils.showShort(payResponse.message)
            }
            // Every result, success or not, clicks the first card again, which resets the chosen
            // package and may change the payment method.
            if (beanChoiceViews.size > 0) {
                beanChoiceViews[0].findViewById<LinearLayout>(R.id.layout_recharge_beans_root).performClick()
            }
        }
        //加载empty
        findViewById<TextView>(R.id.tv_empty_nodata).text = "网络开了小差\n请点击页面刷新"
        // The empty layout starts visible and only a successful config load hides it. Tapping it
        // calls payBeanConfig.
        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
        // Only the container is shown, because the icon and the text inside it are hidden, so the
        // tappable area carries no visible message.
        findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.GONE
        findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_empty_nodata).setOnClickListener {
            vm?.payBeanConfig()
        }
        // 支付与同意房豆服务协议
        val spanUtils = SpanUtils()
                .append("支付即表示已阅读并同意").setForegroundColor(Color.parseColor("#999999"))
                .append(" 房豆运营规则").setClickSpan(object : ClickableSpan() {
                    // Opens the URL stored in housebean_rule from the global config.
                    override fun onClick(widget: View) {
                        OtherUtils.jumpToWebByNormal(this@HouseBeanRechargeActivity, Params.configResponse.housebean_rule)
                    }
                    // The override draws nothing, so the link keeps the blue set by
                    // setForegroundColor and gets no underline.
                    override fun updateDrawState(ds: TextPaint) {
                    }
                }).setForegroundColor(Color.parseColor("#006EFF"))
        findViewById<TextView>(R.id.tv_housebeanrecharge_desp).text = spanUtils.create()
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight hides the tap flash.
        findViewById<TextView>(R.id.tv_housebeanrecharge_desp).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_housebeanrecharge_desp).highlightColor = Color.TRANSPARENT
    }

    /**
     * Moves the selected style from the last card to the given card. It then shows the WeChat row
     * only if WeChat is configured and the package allows it (is_wxpay == 1).
     */
    internal fun changeUI(view: View, listBean: BeanConfigResponse.ListBean) {
        // The cast chain expects the root LinearLayout of view_recharge_beans to sit directly
        // inside a RelativeLayout; that parent is the view whose background shows selection.
        if (lastChoiceBeanView != null) {
            ((lastChoiceBeanView!!.findViewById<View>(R.id.layout_recharge_beans_root) as LinearLayout).parent as RelativeLayout).setBackgroundResource(R.drawable.shape_pay_nor)
            val tv_recharge_beans_beansnum = lastChoiceBeanView!!.findViewById<TextView>(R.id.tv_recharge_beans_beansnum)
            tv_recharge_beans_beansnum.setTextColor(Color.parseColor("#666666"))
            val tv_recharge_beans_price = lastChoiceBeanView!!.findViewById<TextView>(R.id.tv_recharge_beans_price)
            tv_recharge_beans_price.setTextColor(Color.parseColor("#666666"))
            lastChoiceBeanView!!.findViewById<View>(R.id.iv_recharge_beans_haschoice).visibility = View.GONE
        }

        ((view.findViewById<View>(R.id.layout_recharge_beans_root) as LinearLayout).parent as RelativeLayout).setBackgroundResource(R.drawable.shape_pay_sel)
        val tv_recharge_beans_beansnum = view.findViewById<TextView>(R.id.tv_recharge_beans_beansnum)
        tv_recharge_beans_beansnum.setTextColor(Color.parseColor("#FF5C35"))
        val tv_recharge_beans_price = view.findViewById<TextView>(R.id.tv_recharge_beans_price)
        tv_recharge_beans_price.setTextColor(Color.parseColor("#FF5C35"))
        view.findViewById<View>(R.id.iv_recharge_beans_haschoice).visibility = View.VISIBLE
        // Remembering the view here is what lets the next call to changeUI undo this card's
        // highlight.
        lastChoiceBeanView = view

        var wxpay = false
        //控制微信
        for (s in Params.configResponse.pay_method) {
            if (s == "wxpay") {
                wxpay = true
            }
        }
        if (wxpay) {
            if (listBean.is_wxpay == 1) {
                findViewById<LinearLayout>(R.id.layout_housebeanrecharge_wxpay).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.layout_housebeanrecharge_wxpay).visibility = View.GONE
                // Clicking the Alipay row switches payType to 2, so a package that does not allow
                // WeChat can't keep the WeChat choice.
                findViewById<LinearLayout>(R.id.layout_housebeanrecharge_alipay).performClick()
            }
        } else {
            findViewById<LinearLayout>(R.id.layout_housebeanrecharge_wxpay).visibility = View.GONE
        }
    }

    /**
     * Checks that the app for the chosen method is installed before sending a request, and shows a
     * toast instead when it is missing. Any payType other than 2, including 0, goes through the
     * WeChat check.
     */
    override fun payBean(view: View) {
        super.payBean(view)
        if (payType == 2) {
            if (OtherUtils.hasAlipayApplication(this)) {
                val payQrRequest = RentPayRequest()
                payQrRequest.pay_type = payType.toString()
                payQrRequest.id = menuPosition.toString()
                // qr_param is taken from this activity's "value" extra and becomes an empty string
                // when that extra is absent.
                payQrRequest.qr_param = intent.getStringExtra("value")?:""
                vm?.payString(payQrRequest)
            } else {
                ToastUtils.showShort("请安装支付宝")
            }
        } else {
            if (OtherUtils.hasWxApplication(this)) {
                val payQrRequest = RentPayRequest()
                payQrRequest.pay_type = payType.toString()
                payQrRequest.id = menuPosition.toString()
                payQrRequest.qr_param = intent.getStringExtra("value")?:""
                vm?.payString(payQrRequest)
            } else {
                ToastUtils.showShort("请安装微信")
            }
        }
    }

    /***
     * 购买成功
     */
    private fun paySucess() {
        val intent = Intent(this, PaySucessActivity::class.java)
        intent.putExtra("value", paySucessPrice)
        // Request code 10 is the one onActivityResult checks for.
        startActivityForResult(intent, 10)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the package config only when the success screen returns RESULT_OK, so the bean
        // balance updates, and posts REFRESH_HOME_DATA for other listeners on the bus.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            //充值成功需要更新界面数据
            vm?.payBeanConfig()
            val updateModel = UpdateModel()
            updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
            RxBus.getDefault().post(updateModel)
        }
    }
}
