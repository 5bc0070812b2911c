/*
 * Shows one rent-seeking customer lead, passed in the intent as a
 * RobCustomerRentResponse.ListBean, and lets the broker buy it with house beans or, once it is
 * owned, contact the customer by IM or masked phone. initParams registers observers on a
 * RobCustomersViewModel, subscribes to OrderCommitBean events on RxBus, and builds the screen from
 * the bean. The Presenter click handlers start requests whose results come back through those
 * observers. A successful bid writes the bought contact data into the same bean and sets isMy, so
 * later clicks take the contact path. A phone contact runs in order: getMiddlePhoneRent, confirm
 * dialog, dial and record the call, then the follow-up sheet that sends telFollow.
 */
package com.jalrarix.rent.ui.activity.rob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.TelFollowRequest
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityRobcustomersrentdetailBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.ToastUtils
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

class RobCustomersRentDetailActivity : BaseRentDataBindingActivity<ActivityRobcustomersrentdetailBinding>(), Presenter {

    /**
     * True when the broker already owns this lead. It is read from the "value1" extra and set to
     * true after a successful bid. It decides between the buy button and the contact buttons here
     * and in clickRobOperation.
     */
    var isMy=false
    /**
     * Kept in a field because it is registered with observeForever, which is not tied to the
     * lifecycle. onDestroy needs this exact instance to remove it.
     */
    private var observerIMFrom: BaseObserver2<EmptyResponse>? = null

    private val vm by lazy {
        RobCustomersViewModel()
    }

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * The cast fails if the "value" extra is missing or of another type. The object is changed in
     * place by a successful bid, so binding and click handlers that read it later see the bought
     * phone, contactor, accid and mid.
     */
    private val bean by lazy {
        intent.getSerializableExtra("value") as RobCustomerRentResponse.ListBean
    }

    override fun initParams() {
        isMy=intent.getBooleanExtra("value1",false)
        // Bid result. On success it copies the contact fields into bean, marks the lead as owned,
        // reruns the same button selection as the isMy branch further down, rebinds, broadcasts
        // the result and opens RobSuccessActivity.
        vm.bidRobRentCustomersResponse?.observe(this, object : BaseObserver<BidCustomerResponse>(this@RobCustomersRentDetailActivity) {
            override fun onSucess(tResource: Resource<BidCustomerResponse>?) {
                dismissDialog()
                if (tResource == null || tResource.data == null) {
                    return
                }

                ToastUtils.showShort(tResource.data?.msg)
                val updateModel = UpdateModel()
                updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                // Posts a REFRESH_HOME_DATA update on RxBus so that subscribers elsewhere can
                // reload their lists.
                RxBus.getDefault().post(updateModel)
                bean.phone = tResource.data?.phone
                bean.contactor = tResource.data?.username
                bean.tf_accid = tResource.data?.accid
                // data was checked for null above, and show_call must also be non-null in the
                // response.
                bean.show_call = tResource.data!!.show_call!!
                bean.mid = tResource.data?.mid
                bean.buy_time = tResource.data?.buy_time
                isMy=true

                findViewById<TextView>(R.id.tv_robcustomersdetail_vip).visibility = View.GONE
                // The button choice depends on show_call and tf_accid. show_call 0 with an accid
                // gives the IM button, nonzero with no accid gives the call button, 0 with no
                // accid hides both, and nonzero with an accid shows the
                // layout_robcustomersdetail_my row. For example, show_call=1 with an empty
                // tf_accid shows "联系客户".
                if (bean.show_call == 0 && !TextUtils.isEmpty(bean.tf_accid)) {
                    findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_robcustomersdetail).text = "im沟通"
                    findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
                } else if (bean.show_call != 0 && TextUtils.isEmpty(bean.tf_accid)) {
                    findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_robcustomersdetail).text = "联系客户"
                    findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
                } else if (bean.show_call == 0 && TextUtils.isEmpty(bean.tf_accid)) {
                    findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.VISIBLE
                }

                // Binding variable 42 is set again with the same, now updated, bean so the
                // layout's expressions pick up the new fields.
                viewDataBinding!!.setVariable(42, bean)

                findViewById<TextView>(R.id.tv_robcustomersdetail_aftersales).visibility = View.VISIBLE

                // The real response is marked isRent=true before it is posted, while the empty
                // BidCustomerResponse objects posted on the error paths keep their default.
                tResource.data!!.isRent=true
                RxBus.getDefault().post(tResource.data)
                startActivity(Intent(this@RobCustomersRentDetailActivity, RobSuccessActivity::class.java))
            }

            // Branches on exception.result. 0 shows a toast, posts an empty BidCustomerResponse
            // and closes. 3 does the same after the dialog is confirmed. -1 shows a fixed network
            // message. Any other value shows the server message.
            override fun onError(tResource: Resource<BidCustomerResponse>?) {
                dismissDialog()
                if (tResource?.exception?.result == 0) {
                    ToastUtils.showShort(tResource?.exception?.message)
                    RxBus.getDefault().post(BidCustomerResponse())
                    onBackPressed()
                } else if (tResource?.exception?.result == 3) {
                    val choiceDialog = ChoiceDialog.getInstanceByTextCommit(tResource?.exception?.message, "确定")
                    choiceDialog.setOnDialogPosListener {
                        RxBus.getDefault().post(BidCustomerResponse())
                        onBackPressed()
                    }
                    choiceDialog.show(this@RobCustomersRentDetailActivity)
                } else if (tResource?.exception?.result == -1) {
                    ToastUtils.showShort("网络数据异常,请稍后再试")
                } else {
                    ToastUtils.showShort(tResource?.exception!!.message)
                }
            }
        })
        // The results of callRobCustomers and uploadIMFrom are not used here. Both observers have
        // empty bodies.
        vm.callRobCustomersResponse?.observe(this, object : BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {

            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        observerIMFrom = object : BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {

            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        }
        vm.uploadIMFromResponse?.observeForever(observerIMFrom!!)
        // Follow-up result: shows the server message and rebroadcasts the TelFollowRequest on
        // RxBus.
        vm.telFollowResponse?.observe(this, object : BaseObserver2<TelFollowRequest>(this@RobCustomersRentDetailActivity) {
            override fun onSucess(tResource: Resource<TelFollowRequest>?) {
                if (tResource == null || tResource.data == null) {
                    return
                }
                ToastUtils.showShort(tResource.data?.msg)
                RxBus.getDefault().post(tResource.data)
            }

            override fun onError(tResource: Resource<TelFollowRequest>?) {
            }
        })
        vm.middlePhoneResponse?.observe(this, object : BaseObserver2<MiddlePhoneResponse>(this@RobCustomersRentDetailActivity) {
            override fun onSucess(tResource: Resource<MiddlePhoneResponse>?) {
                if (tResource == null || tResource.data == null) {
                    return
                }
                val data = tResource.data
                // The dialog appears only when both middle_phone and broker_telno are non-empty.
                // Otherwise the response has no visible effect.
                if (data?.middle_phone?.isNotEmpty() == true && data?.broker_telno?.isNotEmpty() == true) {
                    val layoutTwo = LayoutInflater.from(this@RobCustomersRentDetailActivity).inflate(R.layout.view_rob_tel_dialog, null, false) as LinearLayout
                    val two = layoutTwo.getChildAt(0) as TextView
                    // Three lines: a prompt, the contactor with the masked number, and the broker
                    // number that must place the call. They are sized 14, 14 and 10 sp.
                    two.text = SpanUtils().append("是否联系客户\n").setFontSize(14, true).append(bean.contactor + " " + data?.middle_phone + "\n")
                            .setFontSize(14, true).append("您需要使用${data?.broker_telno}进行拨打")
                            .setFontSize(10, true).create()
                    val choiceDialog = ChoiceDialog.getInstanceByCustomerView("确定", "取消")
                    choiceDialog.setCustomerView(layoutTwo)
                    // On confirm it records the call for push_id, opens the dialer with the masked
                    // number, and then shows the follow-up status sheet.
                    choiceDialog.setOnDialogPosListener {
                        vm.callRobCustomers(bean.push_id)
                        PhoneUtils.dial(tResource.data!!.middle_phone)
                        showFollowPop(bean)
                    }
                    choiceDialog.show(this@RobCustomersRentDetailActivity)
                }
            }

            override fun onError(tResource: Resource<MiddlePhoneResponse>?) {
            }
        })
        // Every OrderCommitBean posted on RxBus while this screen lives sends a bid for this
        // lead's push_id with that event's couponId. The work runs in doOnNext, and the
        // subscription is held in compositeDisposable until onDestroy.
        compositeDisposable.add(RxBus.getDefault().toObservable(OrderCommitBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { orderCommitBean ->
                    vm.bidRobRentCustomers(bean.push_id, orderCommitBean.couponId)
                }
                .subscribe())
        findViewById<TextView>(R.id.tv_robcustomers_nav_title).text = "我要求租"
        findViewById<TextView>(R.id.tv_robcustomers_need).text = "求租需求"
        findViewById<ImageView>(R.id.ib_robcustomers_nav_left).setOnClickListener { onBackPressed() }

        // Initial state uses the same four-way button choice as bid success, so an owned lead
        // opened from a list looks the same as one just bought.
        if(isMy){
            findViewById<TextView>(R.id.tv_robcustomersdetail_vip).visibility = View.GONE
            if (bean.show_call == 0 && !TextUtils.isEmpty(bean.tf_accid)) {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_robcustomersdetail).text = "im沟通"
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
            } else if (bean.show_call != 0 && TextUtils.isEmpty(bean.tf_accid)) {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_robcustomersdetail).text = "联系客户"
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
            } else if (bean.show_call == 0 && TextUtils.isEmpty(bean.tf_accid)) {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_robcustomersdetail_aftersales).visibility = View.VISIBLE
        }else {
            findViewById<TextView>(R.id.tv_robcustomersdetail_vip).visibility = View.GONE
            // For an unowned lead the single button shows the price from pay_bean followed by the
            // unit text.
            findViewById<TextView>(R.id.tv_robcustomersdetail).text = "${bean.pay_bean}房豆  抢客户"
            findViewById<TextView>(R.id.tv_robcustomersdetail).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_robcustomersdetail_my).visibility = View.GONE
        }
        // detail must be non-null. Each entry adds one title/value row to
        // layout_robcustomersdetail in list order, and an empty list adds none.
        val listBeans = bean.detail!!
        for (listBean in listBeans) {
            val linearLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val view = LayoutInflater.from(this).inflate(R.layout.view_robcustomersdetail, null, false)
            view.findViewById<TextView>(R.id.tv_robcustomersdetail_title).text = listBean.title
            view.findViewById<TextView>(R.id.tv_robcustomersdetail_content).text = listBean.value
            findViewById<LinearLayout>(R.id.layout_robcustomersdetail).addView(view, linearLayoutParams)
        }
        viewDataBinding!!.setVariable(42, bean)
        // Binding variable 35 receives this activity, which implements Presenter.
        viewDataBinding!!.setVariable(35, this@RobCustomersRentDetailActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Closes with the bottom-out animation instead of calling super. The nav back button and the
     * bid error paths also come here.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.activity_anim_no, R.anim.activity_bottom_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observeForever observer must be removed explicitly. clear() then disposes the RxBus
        // subscription, so no more bids are sent from this screen.
        vm.uploadIMFromResponse?.removeObserver(observerIMFrom!!)
        compositeDisposable.clear()
    }

    /**
     * When the after-sale screen returns RESULT_OK, its string extra "value" is forwarded to
     * RobAfterSaleTipActivity. With RESULT_OK a result Intent must be present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 137 is the request code used when opening RobAfterSaleActivity
        if (requestCode == 137 && resultCode == Activity.RESULT_OK) {
            val toIntent = Intent(this@RobCustomersRentDetailActivity, RobAfterSaleTipActivity::class.java)
            toIntent.putExtra("value", data!!.getStringExtra("value"))
            startActivity(toIntent)
        }
    }

    /**
     * For an owned lead it repeats the IM or phone choice that decided the button text. Otherwise
     * it opens the payment screen with pay_bean as the amount, an empty JSON object and type "8".
     * The bid itself is sent only when an OrderCommitBean arrives on RxBus.
     */
    override fun clickRobOperation(view: View, isVip: Boolean) {
        super.clickRobOperation(view, isVip)
        if(isMy){
            if (bean.show_call == 0 && !TextUtils.isEmpty(bean.tf_accid)) {
                val accid = bean.tf_accid
                if (accid.isNotEmpty()) {
                    // The IM source is uploaded only when HouseUtils.changeLocalFrom returns true.
                    // The conversation opens either way.
                    if (HouseUtils.changeLocalFrom(accid, "抢客户")) vm.uploadIMFrom(accid)
                    NimConversationActivity.gotoConversationActivity(this@RobCustomersRentDetailActivity, accid)
                }
            } else if (bean.show_call != 0 && TextUtils.isEmpty(bean.tf_accid)) {
                // mid must be set when show_call is nonzero. The dialog comes from the
                // middlePhoneResponse observer.
                val mid = bean.mid!!
                vm.getMiddlePhoneRent(mid)
            }
        }else {
            CommonPayActivity.startActivity(this@RobCustomersRentDetailActivity, bean.pay_bean.toString(), JSONObject().toString(), "8")
        }
    }

    /**
     * Uses the bean passed by the binding, which shadows the field of the same name.
     */
    override fun clickRobRentIM(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobRentIM(view, bean)
        val accid = bean.tf_accid
        if (accid.isNotEmpty()) {
            if (HouseUtils.changeLocalFrom(accid, "抢客户")) vm.uploadIMFrom(accid)
            NimConversationActivity.gotoConversationActivity(this@RobCustomersRentDetailActivity, accid)
        }
    }

    override fun clickRobRentPhone(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobRentPhone(view, bean)
        val mid = bean.mid!!
        vm.getMiddlePhoneRent(mid)
    }

    /**
     * The after-sale screen takes a RobCustomersResponse.ListBean, so mid, push_id, contactor and
     * buy_time are copied into its differently named fields. Request code 137 is matched in
     * onActivityResult.
     */
    override fun clickRobRentAfterSale(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobRentAfterSale(view, bean)
        val bean1 = RobCustomersResponse.ListBean()
        bean1.mid=bean.mid
        bean1.pushid=bean.push_id
        bean1.name=bean.contactor
        bean1.pushtime=bean.buy_time
        val intent = Intent(this@RobCustomersRentDetailActivity, RobAfterSaleActivity::class.java)
        intent.putExtra("value", bean1)
        startActivityForResult(intent, 137)
    }

    /**
     * Builds the wheel from the configured follow types, leaving out tag_id "0", and preselects
     * the name of the bean's current follow_type. For example, with config ids 0/A, 1/B, 2/C and
     * follow_type "2", tags is [B, C], tag is C and position is 1. An unmatched or "0" type leaves
     * position 0.
     */
    private fun showFollowPop(bean: RobCustomerRentResponse.ListBean) {
        val tags = arrayListOf<String>()
        for (tagVal in Params.configResponse?.qkh?.follow_types!!.tag_val) {
            if (tagVal.tag_id != "0")
                tags.add(tagVal.tag_name)
        }
        val view = LayoutInflater.from(this).inflate(R.layout.custom_one_looper_view, null, false)
        val loopView = view.findViewById<LoopView>(R.id.loop_view)
        var tag = ""
        for (tagVal in Params.configResponse?.qkh?.follow_types!!.tag_val) {
            if (tagVal.tag_id == bean.follow_record.follow_type)
                tag = tagVal.tag_name
        }
        var position = 0
        // If several tags share a name, the last index with that name is preselected.
        tags.forEachIndexed { index, value ->
            if (value == tag)
                position = index
        }
        initLooper(loopView, tags, position)
        ActionSheetFactory.createCustomActionSheetFragment(
                this, "", "添加跟进状态", Color.BLACK,
                "确定", ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary), "取消",
                Color.parseColor("#666666"), true,
                view, {
            // The selected wheel index is mapped back to a tag name and then to an id. telFollow
            // is sent once for every config entry whose name matches, so duplicate names send more
            // than one request.
            val selectedTag = tags[loopView.selectedItem]
            for (tagVal in Params.configResponse?.qkh?.follow_types!!.tag_val) {
                if (tagVal.tag_name == selectedTag) {
                    val tagId = tagVal.tag_id
                    val mid = bean.mid!!
                    vm.telFollow(tagId, mid)
                }
            }
        }, {})
    }

    /**
     * Sets up a non-looping wheel with 20/15 dp padding, 15-size text, separate colours for the
     * centre and outer items, and the given start index. The index must be within strings.
     */
    private fun initLooper(loopView: LoopView, strings: ArrayList<String>, position: Int) {
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        loopView.setItems(strings)
        loopView.setTextSize(15f)
        loopView.setCenterTextColor(ContextCompat.getColor(loopView.context, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(loopView.context, R.color.textColor_999999))
        loopView.setInitPosition(position)
    }

    /**
     * Layout resource that the base class inflates for this screen.
     */
    override fun initViews(): Int {
        return R.layout.activity_robcustomersrentdetail
    }

    override fun loadData() {
    }

    override fun setStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }
}
