/*
 * Shows the details of one customer lead, passed in the intent as a serialized ListBean, and lets
 * the broker either pay to claim it or, once it is theirs, contact the customer. initParams reads
 * the ownership flag, registers observers on the view model and builds the buttons and detail
 * rows. A claim click opens CommonPayActivity, and each OrderCommitBean that later arrives on
 * RxBus starts the bid. On a successful bid, the contact fields are copied into bean, isMy is
 * flipped and the button rules are run again. The phone path fetches a middle number, confirms,
 * dials, then asks for a follow-up status.
 */
package com.jalrarix.rent.ui.activity.rob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.CloneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.TelFollowRequest
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityRobcustomersdetailBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.RobCustomersViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.json.JSONObject

class RobCustomersDetailActivity : BaseRentDataBindingActivity<ActivityRobcustomersdetailBinding>(),
    Presenter {
    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return 0
    }

    /**
     * True when the lead already belongs to the broker. It starts from the "value1" extra, which
     * defaults to false, and is set to true after a successful bid, so clickRobOperation then
     * takes the contact branch instead of the pay branch.
     */
    internal var isMy = false//是否是我的客户
    /**
     * Saved when a claim button is clicked, because the bid runs later from the RxBus handler and
     * must send 1 for VIP or 0 otherwise.
     */
    private var isVip = false//当前点击的位置是否为vip抢

    override fun initParams() {
        isMy = intent.getBooleanExtra("value1", false)

        // 绑定数据
        vm.bidRobCustomersResponse?.observe(
            this,
            object : BaseObserver<BidCustomerResponse>(this) {
                // Copies the contact fields from the bid result into bean, then rebuilds the
                // buttons with the same rules initParams uses for owned leads. The `!!` on
                // show_call and is_discount throws if data or those fields are null.
                override fun onSucess(tResource: Resource<BidCustomerResponse>) {
                    dismissDialog()
                    val result = tResource?.data
                    ToastUtils.showShort(result?.msg)

                    val model = UpdateModel()
                    model.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                    RxBus.getDefault().post(model)
                    bean.phone = result?.phone
                    bean.name = result?.username
                    bean.accid = result?.accid
                    bean.show_call = result?.show_call!!
                    bean.mid = result?.mid
                    bean.buy_time = result?.buy_time
                    bean.is_discount = result?.is_discount!!
                    // Marks the lead as owned so the next click contacts the customer instead of
                    // paying again.
                    isMy = true
                    findViewById<TextView>(R.id.tv_robcustomersdetail_vip).visibility = View.GONE
                    // There are four cases. show_call 0 with an accid shows "im沟通". show_call
                    // non-zero with no accid shows "联系客户". show_call 0 with no accid shows no
                    // button. show_call non-zero with an accid hides the single button and shows
                    // the layout_robcustomersdetail_my group.
                    if (bean.show_call == 0 && !TextUtils.isEmpty(bean.accid)) {
                        findViewById<TextView>(R.id.tv_robcustomersdetail).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_robcustomersdetail).text = "im沟通"
                        findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                            View.GONE

                    } else if (bean.show_call != 0 && TextUtils.isEmpty(bean.accid)) {
                        findViewById<TextView>(R.id.tv_robcustomersdetail).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.tv_robcustomersdetail).text =
                            "联系客户"
                        findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                            View.GONE
                    } else if (bean.show_call == 0 && TextUtils.isEmpty(bean.accid)) {
                        findViewById<TextView>(R.id.tv_robcustomersdetail).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                            View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_robcustomersdetail).visibility =
                            View.GONE
                        findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                            View.VISIBLE
                    }
                    // Rebinds the updated bean to binding variable 42, the same id used at the end
                    // of initParams, so bound views pick up the new fields.
                    viewDataBinding.setVariable(42, bean)
                    // An is_discount of exactly 1 hides the after-sales entry. Any other value
                    // shows it.
                    if (bean.is_discount == 1) {
                        findViewById<TextView>(R.id.tv_robcustomersdetail_aftersales).visibility =
                            View.GONE
                    } else {
                        findViewById<TextView>(R.id.tv_robcustomersdetail_aftersales).visibility =
                            View.VISIBLE
                    }
                    // Reposts the bid result on RxBus for other subscribers, then opens
                    // RobSuccessActivity on top of this screen.
                    RxBus.getDefault().post(tResource.data)
                    startActivity(Intent(this@RobCustomersDetailActivity, RobSuccessActivity::class.java))
                }

                // The exception's result code chooses the path. Code 0 toasts the message, posts
                // an empty BidCustomerResponse and closes. Code 3 does the same only after the
                // dialog is confirmed. Code -1 shows a fixed network message. Any other code
                // toasts the message, and `!!` throws if there is no exception.
                override fun onError(tResource: Resource<BidCustomerResponse>?) {
                    dismissDialog()
                    if (tResource?.exception?.result == 0) {
                        ToastUtils.showShort(tResource?.exception?.message)
                        RxBus.getDefault().post(BidCustomerResponse())
                        onBackPressed()
                    } else if (tResource?.exception?.result == 3) {
                        val dialog = ChoiceDialog.getInstanceByTextCommit(tResource?.exception?.message, "确定")
                        dialog.setOnDialogPosListener {
                            RxBus.getDefault().post(BidCustomerResponse())
                            onBackPressed()
                        }
                        dialog.show(this@RobCustomersDetailActivity)
                    } else if (tResource?.exception?.result == -1) {
                        ToastUtils.showShort("网络数据异常,请稍后再试")
                    } else {
                        ToastUtils.showShort(tResource?.exception!!.message)
                    }
                }

            })
        vm.callRobCustomersResponse?.observe(this, object : BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>) {}
            override fun onError(tResource: Resource<EmptyResponse>?) {}
        })

        // This observer is attached with observeForever, so it is not tied to this activity's
        // lifecycle. That is why onDestroy removes it, and why the field must be set before
        // onDestroy runs.
        observerIMFrom = object : BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>) {}
            override fun onError(tResource: Resource<EmptyResponse>?) {}
        }
        vm.uploadIMFromResponse?.observeForever(observerIMFrom!!)

        vm.telFollowResponse?.observe(
            this,
            object : BaseObserver2<TelFollowRequest>(this) {
                // On success, shows the server message and reposts the response on RxBus. Errors
                // are ignored.
                override fun onSucess(tResource: Resource<TelFollowRequest>) {
                    tResource.data?.let {
                        ToastUtils.showShort(it.msg)
                        RxBus.getDefault().post(it)
                    }
                }

                override fun onError(tResource: Resource<TelFollowRequest>?) {}
            })

        vm.middlePhoneResponse?.observe(
            this,
            object : BaseObserver2<MiddlePhoneResponse>(this) {
                override fun onSucess(tResource: Resource<MiddlePhoneResponse>) {
                    tResource.data?.let {
                        // The dialog appears only when both middle_phone and broker_telno are
                        // non-empty. Otherwise the click gives no visible result.
                        if (it.middle_phone.isNotEmpty() && it.broker_telno.isNotEmpty()) {
                            val view = LayoutInflater.from(this@RobCustomersDetailActivity)
                                .inflate(
                                    R.layout.view_rob_tel_dialog,
                                    null,
                                    false
                                ) as LinearLayout
                            (view.getChildAt(0) as TextView).text = SpanUtils()
                                .append("是否联系客户\n")
                                .setFontSize(14, true)
                                .append("${bean.name} ${it.middle_phone}\n")
                                .setFontSize(14, true)
                                .append("您需要使用${it.broker_telno}进行拨打")
                                .setFontSize(10, true)
                                .create()
                            // On confirm, reports the call for this pushid, opens the dialer with
                            // middle_phone, then opens the follow-up status picker.
                            val dialog = ChoiceDialog.getInstanceByCustomerView("确定", "取消")
                            dialog.setCustomerView(view)
                            dialog.setOnDialogPosListener {
                                vm.callRobCustomers(bean.pushid)
                                PhoneUtils.dial(it.middle_phone)

                                showFollowPop(bean)
                            }
                            dialog.show(this@RobCustomersDetailActivity)
                        }
                    }
                }

                override fun onError(tResource: Resource<MiddlePhoneResponse>?) {}
            })

        // Every OrderCommitBean seen on the main thread starts a bid with its couponId and the
        // isVip value from the last click. The subscription lives in compositeDisposable and is
        // cleared in onDestroy.
        compositeDisposable.add(
            RxBus.getDefault().toObservable(OrderCommitBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    vm.bidRobCustomers(bean.pushid, it.couponId, if (isVip) 1 else 0)
                }
                .subscribe()
        )

        // Only the type "rent" gets the rent titles. Every other value, including null, gets the
        // purchase titles.
        findViewById<TextView>(R.id.tv_robcustomers_nav_title).text =
            if (bean.type == "rent") "我要求租" else "我要求购"
        findViewById<TextView>(R.id.tv_robcustomers_need).text =
            if (bean.type == "rent") "求租需求" else "求购需求"
        findViewById<ImageView>(R.id.ib_robcustomers_nav_left).setOnClickListener {
            // 返回
            onBackPressed()
        }

        // For leads that are already owned, this applies the same four-case button rules and the
        // is_discount rule as the bid success handler.
        if (isMy) {
            findViewById<TextView>(R.id.tv_robcustomersdetail_vip).visibility = View.GONE
            if (bean.show_call == 0 && !TextUtils.isEmpty(bean.accid)) {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_robcustomersdetail).text = "im沟通"
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                    View.GONE

            } else if (bean.show_call != 0 && TextUtils.isEmpty(bean.accid)) {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_robcustomersdetail).text = "联系客户"
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                    View.GONE
            } else if (bean.show_call == 0 && TextUtils.isEmpty(bean.accid)) {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                    View.GONE
            } else {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                    View.VISIBLE
            }
            if (bean.is_discount == 1) {
                findViewById<TextView>(R.id.tv_robcustomersdetail_aftersales).visibility =
                    View.GONE
            } else {
                findViewById<TextView>(R.id.tv_robcustomersdetail_aftersales).visibility =
                    View.VISIBLE
            }
        } else {
            // For unclaimed leads, the VIP button shows paybean_plus and btn_plus_text and is
            // hidden when btn_plus is 0. The normal button shows paybean and is visible only when
            // btn_rush is 1; it uses INVISIBLE otherwise, so it keeps its space.
            findViewById<TextView>(R.id.tv_robcustomersdetail_vip).text =
                "${bean.paybean_plus}房豆  ${bean.btn_plus_text}"
            findViewById<TextView>(R.id.tv_robcustomersdetail_vip).visibility =
                if (bean.btn_plus == 0) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_robcustomersdetail).text =
                "${bean.paybean}房豆  抢客户"
            findViewById<TextView>(R.id.tv_robcustomersdetail).visibility =
                if (bean.btn_rush == 1) View.VISIBLE else View.INVISIBLE
            findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility =
                View.GONE
        }

        // Adds one inflated title/value row per detail entry, in list order, to
        // layout_robcustomersdetail. An empty list adds none.
        bean.detail.forEach {
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            val view =
                LayoutInflater.from(this).inflate(R.layout.view_robcustomersdetail, null, false)
            view.findViewById<TextView>(R.id.tv_robcustomersdetail_title).text = it.title
            view.findViewById<TextView>(R.id.tv_robcustomersdetail_content).text = it.value
            findViewById<LinearLayout>(R.id.layout_robcustomersdetail).addView(view, params)
        }
        viewDataBinding.setVariable(42, bean)
        // Passes this activity, which implements Presenter, to binding variable 35. The click
        // overrides below are the Presenter methods.
        viewDataBinding.setVariable(35, this)
    }

    override fun initViews(): Int {
        return R.layout.activity_robcustomersdetail
    }

    override fun loadData() {
    }

    override fun onCreate(inState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(inState)

    }

    /**
     * Closes with a bottom-out animation. The back button, the error paths and the bid-error
     * dialog all use this.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.activity_anim_no, R.anim.activity_bottom_out)
    }

    /**
     * Removes the forever observer and drops the RxBus subscription. `!!` throws if initParams
     * never assigned observerIMFrom.
     */
    override fun onDestroy() {
        super.onDestroy()
        vm.uploadIMFromResponse?.removeObserver(observerIMFrom!!)
        compositeDisposable.clear()
    }

    //region 接口回调
    private var observerIMFrom: BaseObserver2<EmptyResponse>? = null
    internal val vm: RobCustomersViewModel by lazy {
        RobCustomersViewModel()
    }
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Read lazily from the "value" extra on first use. The cast throws if the extra is missing or
     * of another type.
     */
    internal val bean: RobCustomersResponse.ListBean by lazy {
        intent.getSerializableExtra("value") as RobCustomersResponse.ListBean
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 137 is the request code used by clickRobAfterSale. On RESULT_OK, the returned "value"
        // string is forwarded to RobAfterSaleTipActivity, and `!!` throws if no result intent came
        // back.
        if (requestCode == 137) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent(this, RobAfterSaleTipActivity::class.java)
                intent.putExtra("value", data!!.getStringExtra("value"))
                startActivity(intent)
            }
        }
    }

    /**
     * 操作模块按钮
     *
     * isVip 是否为vip抢
     */
    override fun clickRobOperation(view: View, isVip: Boolean) {
        super.clickRobOperation(view, isVip)
        // For an owned lead, this uses the same show_call/accid cases as the button setup: the IM
        // case opens chat, and the phone case requests a middle number. The other two cases do
        // nothing.
        if (isMy) {
            // 我的咨询
            if (bean.show_call == 0 && !TextUtils.isEmpty(bean.accid)) {
                // IM沟通
                if (bean.accid.isNotEmpty()) {
                    // The IM source is uploaded only when changeLocalFrom returns true. The
                    // conversation opens either way.
                    if (HouseUtils.changeLocalFrom(bean.accid, "抢客户")) {
                        vm.uploadIMFrom(bean.accid)
                    }
                    NimConversationActivity.gotoConversationActivity(
                        this@RobCustomersDetailActivity,
                        bean.accid
                    )
                }
            } else if (bean.show_call != 0 && TextUtils.isEmpty(bean.accid)) {
                // The rest of the phone flow continues in the middlePhoneResponse observer.
                vm.getMiddlePhone(bean.mid)
            }
        } else {
            // 其他
            this@RobCustomersDetailActivity.isVip = isVip
            if (isVip) {
                // The price shown to the payment screen is paybean_plus for VIP and paybean
                // otherwise. Both calls pass an empty JSON object.
                CommonPayActivity.startActivity(
                    this, bean.paybean_plus.toString(),
                    JSONObject().toString(),
                    "4"
                )
            } else {
                CommonPayActivity.startActivity(
                    this, bean.paybean.toString(),
                    JSONObject().toString(),
                    "4"
                )
            }
        }
    }


    /**
     * IM沟通
     */
    override fun clickRobIM(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobIM(view, bean)
        // Uses the bean passed from the binding, not the field. An empty accid does nothing.
        if (bean.accid.isNotEmpty()) {
            if (HouseUtils.changeLocalFrom(bean.accid, "抢客户")) {
                vm.uploadIMFrom(bean.accid)
            }
            NimConversationActivity.gotoConversationActivity(
                this@RobCustomersDetailActivity,
                bean.accid
            )
        }
    }

    /**
     * 电话
     */
    override fun clickRobPhone(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobPhone(view, bean)
        // Only requests the middle number. The dialog and the dialing happen in the
        // middlePhoneResponse observer.
        vm.getMiddlePhone(bean.mid)
    }

    /**
     * 跳售后
     */
    override fun clickRobAfterSale(
        view: View,
        bean: RobCustomersResponse.ListBean
    ) {
        super.clickRobAfterSale(view, bean)
        // Works on a deep copy so that setting pushtime to buy_time does not change the bean this
        // screen shows. The result comes back to onActivityResult with code 137.
        val pBean = CloneUtils.deepClone(bean, RobCustomersResponse.ListBean::class.java)
        pBean.pushtime = pBean.buy_time
        val intent = Intent(this, RobAfterSaleActivity::class.java)
        intent.putExtra("value", pBean)
        startActivityForResult(intent, 137)
    }
    //endregion

    private fun showFollowPop(bean: RobCustomersResponse.ListBean) {
        // Builds the picker labels from the configured follow types, skipping the tag whose tag_id
        // is "0".
        val items = ArrayList<String>()
        Params.configResponse.qkh.follow_types.tag_val.forEach {
            if (it.tag_id != "0") {
                items.add(it.tag_name)
            }
        }
        val view =
            LayoutInflater.from(this).inflate(R.layout.custom_one_looper_view, null, false)
        val loopView = view.findViewById<LoopView>(R.id.loop_view)

        // Finds the current status name from the last tag whose id equals
        // follow_record.follow_type, or "" if none matches. For example, with items [A, B] and a
        // follow_type that maps to B, nowIndex becomes 1. With no match it stays 0, and if a name
        // appears twice the later index wins.
        val nowName =
            Params.configResponse.qkh.follow_types.tag_val.findLast { it.tag_id == bean.follow_record.follow_type }?.tag_name
                ?: ""
        var nowIndex = 0
        items.forEachIndexed { index, name ->
            if (name == nowName) {
                nowIndex = index
            }
        }
        initLooper(
            loopView,
            items,
            nowIndex
        )

        ActionSheetFactory.createCustomActionSheetFragment(
            this,
            "",
            "添加跟进状态",
            Color.BLACK,
            "确定",
            ContextCompat.getColor(
                Utils.getApp(),
                R.color.colorPrimary
            ),
            "取消",
            Color.parseColor("#666666"),
            true,
            view,
            {
                // selectedItem indexes into items, which holds the filtered names. Every tag with
                // that name sends telFollow, so duplicate names send more than one request.
                val newName = items[loopView.selectedItem]
                Params.configResponse.qkh.follow_types.tag_val.forEach {
                    if (it.tag_name == newName) {
                        vm.telFollow(it.tag_id, bean.mid)
                    }
                }
            },
            {}
        )
    }

    /**
     * Sets up a non-looping wheel with 20dp horizontal and 15dp vertical padding, 15sp text,
     * separate centre and outer colours, and the given starting index.
     */
    private fun initLooper(
        mLoopView: LoopView,
        items: ArrayList<String>,
        nowPosition: Int
    ) {
        mLoopView.setNotLoop()
        mLoopView.setViewPadding(
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(15f),
            SizeUtils.dp2px(20f),
            SizeUtils.dp2px(15f)
        )
        mLoopView.setItems(items)
        mLoopView.setTextSize(15f)
        mLoopView.centerTextColor = ContextCompat.getColor(mLoopView.context, R.color.text_color)
        mLoopView.outerTextColor = ContextCompat.getColor(mLoopView.context, R.color.textColor_999999)
        mLoopView.initPosition = nowPosition
    }
}
