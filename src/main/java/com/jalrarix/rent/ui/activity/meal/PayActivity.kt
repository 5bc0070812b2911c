/*
 * Shows a package order passed in through intent extras, lets the user pick Alipay or WeChat, asks
 * the server for a payment order and hands the returned data to the matching payment helper in
 * OtherUtils. setData fills the views and the packageInfo, isOpen and isRentOpen fields, which
 * pay() then turns into a PackagePayRequest. The payResponse observer chooses between aggregated
 * payment (jhPay) and the direct SDK path from Params.configResponse.app_polymer_pay and from
 * whichever radio button is checked. The final result comes back as a PayResponse on RxBus; code
 * "0" opens PaySuccessActivity with the same three extras, and that subscription is disposed in
 * onDestroy.
 */
package com.jalrarix.rent.ui.activity.meal

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.GsonUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PackageInfo
import com.jalrarix.rent.beans.PackagePayRequest
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PayResponse
import com.jalrarix.rent.beans.RentPayResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.PackagePayViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable
import org.json.JSONObject

class PayActivity : BaseRentActivity() {
    // 发布的时候是否状态开通
    private var isOpen: Boolean = true
    // 租房发布的时候是否开通
    private var isRentOpen: Boolean = true
    // 套餐信息
    private var packageInfo: PackageInfo? = null

    /**
     * Order matters here: setData runs before the view model is created, and viewModel is only
     * used from the confirm button's click, so the lateinit field is set by the time pay() can
     * run.
     */
    override fun initParams() {
        initTitle()

        // The two listeners clear each other's button, so at most one method stays checked; if
        // neither is checked, pay() takes the WeChat branch.
        findViewById<RadioButton>(R.id.rb_alipay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<RadioButton>(R.id.rb_wx_pay).isChecked = false
            }
        }
        findViewById<RadioButton>(R.id.rb_wx_pay).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<RadioButton>(R.id.rb_alipay).isChecked = false
            }
        }
        findViewById<TextView>(R.id.tv_confirm_pay).setOnClickListener {
            pay()
        }

        setData()

        viewModel = ViewModelProviders.of(this).get(PackagePayViewModel::class.java)
        // payResponse is nullable, and when it is null no observer is attached and no payment step
        // ever follows a request.
        viewModel.payResponse?.observe(this, object : BaseObserver2<Any>(this@PayActivity) {
            override fun onSucess(tResource: Resource<Any>?) {
                // The response data is serialized back to JSON and read with optString, so a
                // missing key yields an empty string rather than an exception.
                val order_no = JSONObject(GsonUtils.toJson(tResource?.data)).optString("bean_order_no")
                val businessType = JSONObject(GsonUtils.toJson(tResource?.data)).optString("business_type")
                // 进行支付操作
                if (findViewById<RadioButton>(R.id.rb_alipay).isChecked) {
                    if (Params.configResponse.app_polymer_pay == 1) {
                        OtherUtils.jhPay(GsonUtils.toJson(tResource?.data), 2, businessType, order_no, this@PayActivity)
                    } else {
                        // The direct Alipay path reparses the same data as RentPayResponse and
                        // passes only its alipay_str on.
                        val alipayResponse = GsonUtils.fromJson(GsonUtils.toJson(tResource?.data), RentPayResponse::class.java)
                        OtherUtils.alipay(alipayResponse.alipay_str, this@PayActivity, businessType, order_no)
                    }
                } else {
                    if (Params.configResponse.app_polymer_pay == 1) {
                        OtherUtils.jhPay(GsonUtils.toJson(tResource?.data), 1, businessType, order_no, this@PayActivity)
                    } else {
                        val wechatResponse = GsonUtils.fromJson(GsonUtils.toJson(tResource?.data), RentPayResponse::class.java)
                        OtherUtils.wxpay(this@PayActivity, wechatResponse, businessType, order_no)
                    }
                }
            }

            override fun onError(tResource: Resource<Any>?) {
            }
        })

        // Results are observed on the main thread because paySuccess starts an activity and other
        // results show a toast; only the string code "0" counts as success.
        payDisposable = RxBus.getDefault().toObservable(PayResponse::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if ((it as PayResponse).code == "0") {
                // 支付成功
                paySuccess()
            } else {
                // 支付失败
                ToastUtils.showShort(it.message)
            }
        }
    }

    override fun initViews() = R.layout.activity_pay

    override fun loadData() {
    }

    override fun setStatusBarColor() = -1

    override fun setStatusBarTranslucent() = 1

    /**
     * Forwards the same three extra keys that PaySuccessActivity reads, then finishes so that back
     * from the success screen does not return here.
     */
    private fun paySuccess() {
        // 支付成功则跳转到支付成功界面
        val intent = Intent(this@PayActivity, PaySuccessActivity::class.java)
        intent.putExtra("package_bean_key", packageInfo as Serializable?)
        intent.putExtra("is_open_key", isOpen)
        intent.putExtra("is_open_rent_key", isRentOpen)
        startActivity(intent)
        finish()
    }

    /**
     * No request is sent unless the chosen app is installed. With isOpen true and isRentOpen
     * false, the request carries open_type "1" and rent_open_type "2". A null packageInfo sends an
     * empty add_id.
     */
    private fun pay() {
        if(findViewById<RadioButton>(R.id.rb_alipay).isChecked) {
            // 查询是否安装支付宝
            if(OtherUtils.hasAlipayApplication(this)) {
                val requestModel = PackagePayRequest()
                requestModel.add_id = (packageInfo?.id ?: "")
                requestModel.open_type = if (isOpen) {"1"} else {"2"}
                requestModel.rent_open_type = if (isRentOpen) {"1"} else {"2"}
                requestModel.pay_type = "2"
                viewModel.pay(requestModel)
            } else {
                ToastUtils.showShort("请安装支付宝")
            }
        } else {
            // 查询是否安装微信
            if(OtherUtils.hasWxApplication(this)) {
                val requestModel = PackagePayRequest()
                requestModel.add_id = (packageInfo?.id ?: "")
                requestModel.open_type = if (isOpen) {"1"} else {"2"}
                requestModel.rent_open_type = if (isRentOpen) {"1"} else {"2"}
                requestModel.pay_type = "1"
                viewModel.pay(requestModel)
            } else {
                ToastUtils.showShort("请安装微信")
            }
        }
    }

    /**
     * Both flags default to true when their extras are absent. If the package extra is missing or
     * not a PackageInfo, packageInfo stays null and none of the package views are filled.
     */
    private fun setData() {
        val packageInfo = intent.getSerializableExtra("package_bean_key")
        isOpen = intent.getBooleanExtra("is_open_key", true)
        isRentOpen = intent.getBooleanExtra("is_open_rent_key", true)
        if (packageInfo != null && packageInfo is PackageInfo) {
            this.packageInfo = packageInfo
            findViewById<TextView>(R.id.tv_title).text = packageInfo.title
            findViewById<TextView>(R.id.tv_content_1).text = "${packageInfo.one}（${packageInfo.two}）"
            findViewById<TextView>(R.id.tv_content_num).text = packageInfo.bean
            // The rental line is hidden only when both three and four are empty; one non-empty
            // part is enough to show it as "three（four）".
            if (packageInfo.three.isEmpty() && packageInfo.four.isEmpty()) {
                findViewById<TextView>(R.id.tv_content_rent).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_content_rent).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_content_rent).text = "${packageInfo.three}（${packageInfo.four}）"
            }
            // Each when branch writes the duration text as a side effect and yields the label. For
            // example, is_combine "1" with isOpen false shows the plus dates and the renewal label
            // marked for sale.
            findViewById<TextView>(R.id.tv_open_model).text = if (isOpen) {
                // 显示开通时间
                findViewById<TextView>(R.id.tv_duration_time).text = "${packageInfo.duration_begin} 至 ${packageInfo.duration_end}"
                if (packageInfo.is_combine == "1") {
                    "立即开通(出售)"
                } else {
                    "立即开通"
                }
            } else {
                // 显示续费时间
                findViewById<TextView>(R.id.tv_duration_time).text = "${packageInfo.duration_plus_begin} 至 ${packageInfo.duration_plus_end}"
                if (packageInfo.is_combine == "1") {
                    "续费(出售)"
                } else {
                    "续费"
                }
            }
            // The rental section appears only for combined packages, and isRentOpen picks the
            // first-time or renewal dates and label.
            if (packageInfo.is_combine == "1") {
                // 显示另一套餐
                findViewById<LinearLayout>(R.id.layout_open_model_rent_desp).visibility = View.VISIBLE
                findViewById<View>(R.id.view_open_duration_rent).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_open_rent_model).text = if (isRentOpen) {
                    findViewById<TextView>(R.id.tv_duration_rent_time).text = "${packageInfo.rent_duration_begin} 至 ${packageInfo.rent_duration_end}"
                    "立即开通(出租)"
                } else {
                    findViewById<TextView>(R.id.tv_duration_rent_time).text = "${packageInfo.rent_duration_plus_begin} 至 ${packageInfo.rent_duration_plus_end}"
                    "续费(出租)"
                }
            }
            findViewById<TextView>(R.id.tv_pay_price).text = packageInfo.pay_price
            // The original price stays blank when it is empty or equals pay_price. For example,
            // org_price "99" and pay_price "59" show a struck-through "99元".
            findViewById<TextView>(R.id.tv_org_price).text = if (TextUtils.isEmpty(packageInfo.org_price) || packageInfo.org_price == packageInfo.pay_price) {
                ""
            } else {
                findViewById<TextView>(R.id.tv_org_price).paint.flags = findViewById<TextView>(R.id.tv_org_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                "${packageInfo.org_price}元"
            }
            // 根据配置显示支付方式
            Params.configResponse.pay_method.forEach {
                if (it == "wxpay") {
                    findViewById<RelativeLayout>(R.id.wechat_layout).visibility = if (packageInfo.is_wxpay == "1") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else if (it == "alipay") {
                    findViewById<RelativeLayout>(R.id.alipay_layout).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Created in initParams and used by pay() and the payResponse observer.
     */
    private lateinit var viewModel: PackagePayViewModel
    /**
     * Kept so that onDestroy can end the RxBus subscription.
     */
    private var payDisposable: Disposable ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    /**
     * The back arrow simply finishes, with no RxBus event posted from this screen.
     */
    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "确认支付"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
    }

    /**
     * Disposing stops later PayResponse events from reaching a destroyed activity and starting
     * PaySuccessActivity from it.
     */
    override fun onDestroy() {
        super.onDestroy()
        payDisposable?.dispose()
        payDisposable = null
    }
}
