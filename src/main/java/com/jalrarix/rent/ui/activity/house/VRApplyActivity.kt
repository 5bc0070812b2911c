/*
 * The activity collects a house's building, unit and room, a shooting type, a date and time slot
 * and a phone number, then places a VR shooting order in two steps. On start it asks the view
 * model for bookable dates, which the user picks from two tag grids inside an action sheet. Submit
 * sends a pre-check request, and the returned state opens either a confirm dialog or a bind
 * dialog, both of which lead to the common payment screen. An OrderCommitBean later posted on
 * RxBus triggers the final add request, and on success the activity returns RESULT_OK and closes.
 * Text-change subscriptions and the RxBus subscription live until onDestroy.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.KeyboardUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VRAddBeforeRequest
import com.jalrarix.rent.beans.VRAddBeforeResponse
import com.jalrarix.rent.beans.VRAddRequest
import com.jalrarix.rent.beans.VRAddResponse
import com.jalrarix.rent.beans.VRDateResponse
import com.jalrarix.rent.databinding.ActivityVrapplyBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.view.CustomGridView
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.ui.view.VRFlowTagAdapter
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.VRViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.activity_vrapply.*

import org.json.JSONObject

class VRApplyActivity : BaseRentDataBindingActivity<ActivityVrapplyBinding>(), View.OnFocusChangeListener {
    //获取预约的录像时间
    var vrHouseResponse: VRDateResponse? = null

    //选中的时间
    private var chooseDate: FlowTagModel? = null
    /**
     * chooseDate and chooseTime change only when the sheet's ensure button accepts a selection.
     * Their tagId values go into both requests, as blank strings when null, and chooseDate's index
     * picks which day's slots are loaded.
     */
    private var chooseTime: FlowTagModel? = null

    /**
     * Holds the text-change subscriptions made by addTextChangeListener and is disposed in
     * onDestroy.
     */
    private val disposable = CompositeDisposable()
    /**
     * The subscription to order-commit events from RxBus, kept separately and disposed in
     * onDestroy.
     */
    private var disposableVr: Disposable? = null

    // 0: shot by others, 1: shot by myself
    private var shot_type = 0
    /**
     * Set only by the bind dialog's confirm action: false when the server's vr_from_source is
     * nonzero, otherwise the checkbox state.
     */
    private var vr_pic_replace = true

    /**
     * Comes from the "house_model_key" extra or from the picker result for request 130. Its id is
     * sent as hid, or as a blank string when null.
     */
    private var houseModel: HouseModel? = null
    /**
     * Filled from the OrderCommitBean just before addVR reads it.
     */
    private var couponId = ""

    /**
     * Assigned in initParams before any observer is registered. Every request in this screen goes
     * through it.
     */
    private lateinit var viewModel: VRViewModel

    override fun initViews(): Int {
        return R.layout.activity_vrapply
    }

    /**
     * The reply is delivered to the dateTimeResponse observer registered in initParams.
     */
    override fun loadData() {
        val emptyRequest = EmptyRequest()
        viewModel.getDateTime(emptyRequest)
    }

    override fun initParams() {
        val intent = intent
        // start and startAlreadyHas put the model under this key. jumpNormal puts nothing, so
        // houseModel stays null and the estate field stays clickable.
        val obj = intent?.getSerializableExtra("house_model_key")
        if (obj != null && obj is HouseModel) {
            houseModel = obj
        }

        initTitle()
        viewModel = ViewModelProvider(this).get(VRViewModel::class.java)
        // Only a successful reply is stored. Errors are ignored, so the date sheet simply won't
        // open.
        viewModel.dateTimeResponse?.observe(this, object : BaseObserver2<VRDateResponse>(this) {
            override fun onSucess(tResource: Resource<VRDateResponse>?) {
                tResource?.data?.let {
                    vrHouseResponse = it
                }
            }

            override fun onError(tResource: Resource<VRDateResponse>?) {}
        })

        // The progress dialog is dismissed on both outcomes, and an error shows the exception's
        // message.
        viewModel.vrAddBeforeResponse?.observe(this, object : BaseObserver<AllInfoResponse<VRAddBeforeResponse>>(this) {
            override fun onError(tResource: Resource<AllInfoResponse<VRAddBeforeResponse>>?) {
                dismissDialog()
                ToastUtils.showLong(tResource?.exception?.message)
            }

            override fun onSucess(tResource: Resource<AllInfoResponse<VRAddBeforeResponse>>?) {
                dismissDialog()
                val bean = tResource?.data?.data
                val message = tResource?.data?.message ?: ""
                // State "0" opens the plain confirm dialog and "1" opens the bind dialog. Any
                // other state does nothing.
                when (bean!!.state) {
                    "0" -> {
                        //可订购
                        addVRDialog(message, bean)
                    }
                    "1" -> {
                        bindVRDialog(message, bean)
                    }
                }
            }
        })

        // Shows the server message, hands RESULT_OK back to whichever activity started this
        // screen, and closes it.
        viewModel.vrAddResponse?.observe(this, object : BaseObserver2<AllInfoResponse<VRAddResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoResponse<VRAddResponse>>?) {
                val message = tResource?.data?.message
                ToastUtils.showShort(message)
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(tResource: Resource<AllInfoResponse<VRAddResponse>>?) {}
        })

        //提交订单成功后的返回结果
        disposableVr = RxBus.getDefault().toObservable(OrderCommitBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The coupon id from the committed order is stored first, because addVR copies
                    // it into the request.
                    couponId = it.couponId!!
                    addVR()
                }.subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets up the title bar and wires every form control. It also fills the house fields from
     * houseModel, so it must run after houseModel is read from the intent.
     */
    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            KeyboardUtils.hideSoftInput(it)
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText(R.string.vr_apply)
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.text_color))
        findViewById<TextView>(R.id.tv_nav_right).text = "预约管理"
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            finish()
        }

        setHouseInfo()

        // Gaining focus is forwarded to a click only while the field is clickable, so focusing the
        // field opens the house picker just as tapping it does.
        et_house_estate.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && et_house_estate.isClickable) {
                et_house_estate.performClick()
            }
        }
        et_house_estate.setOnClickListener {
            // The request code 130 is the one matched in onActivityResult.
            startActivityForResult(Intent(this, HouseSellListActivity::class.java), 130)
        }
        // The field is clickable only when the model has no blockshowname. For example, a null
        // houseModel gives isEmpty(null) true, so the user can pick a house.
        et_house_estate.isClickable = TextUtils.isEmpty(houseModel?.blockshowname)

        // Prefilling the phone means a type-0 order needs only the date before submit can be
        // enabled.
        et_phone.setText(UserConfig.readTelNo())

        //日期选择
        et_select_date.onFocusChangeListener = this
        // The same sheet also opens from onFocusChange when the field gains focus.
        et_select_date.setOnClickListener {
            chooseDateAndTime()
        }

        // Type 0 makes date and phone required in checkSubmit, so the button state is recomputed.
        layout_vrapply_byother.setOnClickListener {
            shot_type = 0
            iv_vrapply_byother.setImageResource(R.mipmap.ic_real_exploration_pressed)
            iv_vrapply_byme.setImageResource(R.mipmap.ic_real_exploration_nor)
            layout_vrapply_info_byme.visibility = View.VISIBLE
            checkSubmit()
        }

        // Type 1 drops the date and phone requirement and hides the section shown for type 0.
        layout_vrapply_byme.setOnClickListener {
            shot_type = 1
            iv_vrapply_byother.setImageResource(R.mipmap.ic_real_exploration_nor)
            iv_vrapply_byme.setImageResource(R.mipmap.ic_real_exploration_pressed)
            layout_vrapply_info_byme.visibility = View.GONE
            checkSubmit()
        }

        // For any city other than "nj", the business rule link replaces the VR rule link and the
        // type chooser is hidden. shot_type then stays 0 unless the "value" extra sets it below.
        if (UserConfig.readCity() != "nj") {
            tv_rule_zq.setOnClickListener { OtherUtils.jumpToWebByNormal(this, Params.configResponse.business_rule) }
            tv_rule_zq.visibility = View.VISIBLE
            tv_rule.visibility = View.GONE
            view_rule.visibility = View.GONE
            tv_vrapply_study.visibility = View.GONE
            layout_vrapply_by.visibility = View.GONE
        }
        tv_rule.setOnClickListener { OtherUtils.jumpToWebByNormal(this, Params.configResponse.vr_rule) }

        //自己拍摄学习
        tv_vrapply_study.setOnClickListener { OtherUtils.jumpToWebByNormal(this, Params.configResponse.vr_take_desc) }

        iv_vrapply_study.setOnClickListener { OtherUtils.jumpToWebByNormal(this, Params.configResponse.vr_take_desc) }

        // The estate field isn't watched here. It is filled by setHouseInfo, and build, unit and
        // room are checked instead.
        addTextChangeListener(et_build)
        addTextChangeListener(et_unit)
        addTextChangeListener(et_room)
        addTextChangeListener(et_select_date)
        addTextChangeListener(et_phone)

        tv_submit.setOnClickListener { submit() }

        // This is the startAlreadyHas path. It forces self-shooting, hides the type chooser and
        // locks the address fields so the passed house can't be changed.
        if (intent.getBooleanExtra("value", false)) {
            shot_type = 1
            iv_vrapply_byother.setImageResource(R.mipmap.ic_real_exploration_nor)
            iv_vrapply_byme.setImageResource(R.mipmap.ic_real_exploration_pressed)
            layout_vrapply_info_byme.visibility = View.GONE
            checkSubmit()

            layout_vrapply_by.visibility = View.GONE
            et_house_estate.isEnabled = false
            et_build.isEnabled = false
            et_unit.isEnabled = false
            et_room.isEnabled = false
        }
    }

    /**
     * RxBinding's textChanges emits the current text when subscribed, so checkSubmit also runs
     * once for each field at setup.
     */
    private fun addTextChangeListener(textView: TextView) {
        disposable.add(textView.textChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    checkSubmit()
                })
    }

    /**
     * Because && binds tighter than ||, this needs non-blank build, unit and room, plus either
     * type 0 with a date and phone or type 1. For example, type 1 with an empty date is enabled,
     * while type 0 with a blank phone is disabled.
     */
    private fun checkSubmit() {
        tv_submit.isEnabled = (!TextUtils.isEmpty(et_build.text.trim().toString())
                && !TextUtils.isEmpty(et_unit.text.trim().toString())
                && !TextUtils.isEmpty(et_room.text.trim().toString())
                && (shot_type == 0
                && !TextUtils.isEmpty(et_select_date.text.trim().toString())
                && !TextUtils.isEmpty(et_phone.text.trim().toString())
                || shot_type == 1))
    }

    //选择时间
    private fun chooseDateAndTime() {
        // A fresh view, and a fresh pair of grids, is inflated each time the sheet opens.
        val customView = LayoutInflater.from(this).inflate(R.layout.choose_shooting_time_layout, null, false)
        if (vrHouseResponse == null) {
            return
        }

        //选择日期
        choiceVRDate(customView)
        //选择时间
        val orderTime = vrHouseResponse!!.order_date!![if (chooseDate != null) chooseDate!!.index else 0].order_time
                ?: return
        // Fills the time grid for the chosen day, or for day 0 when nothing is chosen yet. If that
        // day has no order_time list, the method returns before any sheet is created.
        choiceVRTime(orderTime, customView)

        // A custom action sheet built around the inflated view.
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1, "", -1, "", -1, true, customView, {}, {})

        customView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            fragment?.dismiss()
        }

        // Reads the first entry of each grid adapter's chooseList as that grid's selection.
        customView.findViewById<TextView>(R.id.tv_ensure).setOnClickListener {
            if (customView.findViewById<CustomGridView>(R.id.flow_tag_view_date).adapter != null &&
                    customView.findViewById<CustomGridView>(R.id.flow_tag_view_time).adapter != null) {
                var chooseDateTemp: FlowTagModel? = null
                var chooseTimeTemp: FlowTagModel? = null
                var date = ""
                if ((customView.findViewById<CustomGridView>(R.id.flow_tag_view_date).adapter as VRFlowTagAdapter).chooseList.size > 0) {
                    chooseDateTemp = (customView.findViewById<CustomGridView>(R.id.flow_tag_view_date).adapter as VRFlowTagAdapter).chooseList[0]
                    date = chooseDateTemp!!.tagId!!
                    // 如果是无需拍摄
                    if (date == "99") {
                        // The fixed text replaces the tag id and is shown in the date field.
                        date = "无需拍摄"
                    }
                }
                if ((customView.findViewById<CustomGridView>(R.id.flow_tag_view_time).adapter as VRFlowTagAdapter).chooseList.size > 0) {
                    chooseTimeTemp = (customView.findViewById<CustomGridView>(R.id.flow_tag_view_time).adapter as VRFlowTagAdapter).chooseList[0]
                    // Date id "D" and time name "T" give "D T". If only a time is picked, the text
                    // starts with a space, but this branch then rejects it.
                    date = date + " " + chooseTimeTemp?.tagName
                }

                // Both picks are accepted, or the "99" date alone. In that second case chooseTime
                // becomes null and order_time is sent blank. Anything else returns without
                // dismissing, so the sheet stays open.
                if (chooseDateTemp != null && chooseTimeTemp != null || chooseDateTemp != null && chooseDateTemp.tagId == "99") {
                    chooseDate = chooseDateTemp
                    chooseTime = chooseTimeTemp
                    et_select_date.setText(date)
                } else {
                    return@setOnClickListener
                }
            }
            // Also reached when either grid has no adapter, in which case the sheet closes without
            // changing the selection.
            fragment?.dismiss()
        }
    }

    //选择录像日期
    private fun choiceVRDate(customView: View) {
        // Builds one tag per day: index is the position, the name is line1 and line2 on two lines,
        // and the id is the day's value. Days with num <= 0 are disabled. The tag matching
        // chooseDate is preselected, or day 0 when nothing is chosen yet.
        val tagList = ArrayList<FlowTagModel>()
        if (vrHouseResponse != null && vrHouseResponse!!.order_date != null) {
            vrHouseResponse!!.order_date?.forEachIndexed { i, model ->
                val tagModel = FlowTagModel()
                tagModel.index = i
                tagModel.tagName = model.line1 + "\n" + model.line2
                tagModel.tagId = model.value
                tagModel.tagExtend = model.line1

                if (model.num <= 0) {//不能选择
                    tagModel.isDisable = true
                }
                if (chooseDate != null && chooseDate!!.tagId == model.value) {//选中
                    tagModel.isChoose = true
                } else if (chooseDate == null && i == 0) {
                    tagModel.isChoose = true
                }
                tagList.add(tagModel)
            }
        }

        val adapter = VRFlowTagAdapter(this,
                R.mipmap.ic_flow_tag_selected_rec,
                R.mipmap.ic_flow_tag_normal_rec,
                R.mipmap.ic_flow_tag_normal_rec) {
            // The callback receives the tapped date's index. The chosen time is set aside while the
            // time grid is rebuilt, so a slot value from another date is not preselected.
            val orderTime = vrHouseResponse!!.order_date!![it].order_time
            if (orderTime != null) {
                val savedTime = chooseTime
                chooseTime = null
                choiceVRTime(orderTime, customView)
                chooseTime = savedTime
            }
        }

        // Setting the adapter replaces any earlier date grid in this view.
        adapter.setItems(tagList)
        customView.findViewById<CustomGridView>(R.id.flow_tag_view_date).adapter = adapter
    }

    //选择录像时间
    private fun choiceVRTime(orderTime: ArrayList<VRDateResponse.TimeModel>, customView: View) {
        // The time grid's callback does nothing, and its selection is read only when ensure is
        // pressed.
        val adapter = VRFlowTagAdapter(this,
                R.mipmap.ic_choose_time_selected,
                R.mipmap.ic_choose_time_normal,
                R.mipmap.ic_choose_time_normal) { }
        val list = ArrayList<FlowTagModel>()
        orderTime.forEachIndexed { i, model ->
            val tagModel = FlowTagModel()
            tagModel.index = i
            tagModel.tagName = model.name
            tagModel.tagId = model.value
            // Only available == 0 disables a slot, so any other value can be picked.
            tagModel.isDisable = model.available == 0
            // A slot is preselected only if it matches chooseTime. Unlike the date grid there is
            // no default, so a new day starts with no slot chosen.
            if (chooseTime != null && chooseTime!!.tagId == model.value) {
                tagModel.isChoose = true
            }
            list.add(tagModel)
        }

        adapter.setItems(list)
        customView.findViewById<CustomGridView>(R.id.flow_tag_view_time).adapter = adapter
    }

    //提交数据
    private fun submit() {
        // The pre-check sends only the address, date, time and type. Phone, block and coupon are
        // added later in addVR.
        val vrAddBeforeRequest = VRAddBeforeRequest()
        vrAddBeforeRequest.build = et_build.text.trim().toString()
        vrAddBeforeRequest.unit = et_unit.text.trim().toString()
        vrAddBeforeRequest.room = et_room.text.trim().toString()
        vrAddBeforeRequest.hid = houseModel?.id ?: ""
        vrAddBeforeRequest.order_date = chooseDate?.tagId ?: ""
        vrAddBeforeRequest.order_time = chooseTime?.tagId ?: ""
        // Sent as a string, "0" or "1".
        vrAddBeforeRequest.shot_type = "$shot_type"

        viewModel.addVRBefore(vrAddBeforeRequest)
    }

    /**
     * Shows the server message, and shows the checkbox row only when vr_from_source is 0.
     */
    fun bindVRDialog(msg: String, data: VRAddBeforeResponse) {
        val dialog = ChoiceDialog.getInstanceByCustomerView("绑定", "取消")
        val customView = LayoutInflater.from(this).inflate(R.layout.view_bindhasvr_dialog, null, false) as LinearLayout
        customView.findViewById<TextView>(R.id.tv_view_bindhasvr_dialog).text = msg
        val cb_view_bindhasvr_dialog = customView.findViewById<CheckBox>(R.id.cb_view_bindhasvr_dialog)
        val layout_view_bindhasvr_dialog = customView.findViewById<LinearLayout>(R.id.layout_view_bindhasvr_dialog)
        layout_view_bindhasvr_dialog.visibility = if (data.vr_from_source != 0) View.GONE else View.VISIBLE

        dialog.setCustomerView(customView)
        dialog.setOnDialogPosListener {
            vr_pic_replace = if (data.vr_from_source != 0) {
                false
            } else {
                cb_view_bindhasvr_dialog.isChecked
            }
            // Both dialogs open the payment screen with data.bean, an empty JSON object and "6".
            // The order then comes back through the RxBus OrderCommitBean subscription.
            CommonPayActivity.startActivity(this@VRApplyActivity, data.bean, JSONObject().toString(), "6")
        }
        dialog.show(this@VRApplyActivity)
    }

    /**
     * A simple confirm dialog that leads straight to payment.
     */
    fun addVRDialog(msg: String, data: VRAddBeforeResponse) {
        val dialog = ChoiceDialog.getInstanceByChoice(msg, "确定", "取消")
        dialog.setOnDialogPosListener {
            CommonPayActivity.startActivity(this@VRApplyActivity, data.bean, JSONObject().toString(), "6")
        }
        dialog.show(this@VRApplyActivity)
    }

    /**
     * Reads the form as it is when the commit event arrives, not as it was at submit, so any edits
     * made in between are the ones sent.
     */
    private fun addVR() {
        val vrAddRequest = VRAddRequest()
        vrAddRequest.build = et_build.text.trim().toString()
        vrAddRequest.unit = et_unit.text.trim().toString()
        vrAddRequest.room = et_room.text.trim().toString()
        vrAddRequest.order_date = chooseDate?.tagId ?: ""
        vrAddRequest.order_time = chooseTime?.tagId ?: ""
        vrAddRequest.phone = et_phone.text.trim().toString()
        vrAddRequest.block = et_block.text.trim().toString()
        vrAddRequest.hid = houseModel?.id ?: ""
        vrAddRequest.coupon_id = couponId
        vrAddRequest.shot_type = "${shot_type}"

        viewModel.addVR(vrAddRequest)
    }

    /**
     * A HouseModel returned under "data" for request 130 replaces the current one and refreshes
     * the fields. Any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 130) {
            val obj = data?.getSerializableExtra("data")
            if (obj != null && obj is HouseModel) {
                houseModel = obj
                setHouseInfo()
            }
        }
    }

    /**
     * Overwrites the address fields, using blank strings for missing values. The setText calls
     * fire textChanges, which re-runs checkSubmit.
     */
    private fun setHouseInfo() {
        et_house_estate.text = houseModel?.blockshowname ?: ""
        et_build.setText(houseModel?.buildingnum ?: "")
        et_unit.setText(houseModel?.unitnum ?: "")
        et_room.setText(houseModel?.roomnum ?: "")
    }

    /**
     * Every starter casts context to Activity to call startActivityForResult.
     */
    companion object {
        @JvmStatic
        fun start(context: Context,
                  houseModel: HouseModel,
                  requestCode: Int) {
            val intent = Intent(context, VRApplyActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        //带值进入
        @JvmStatic
        fun startAlreadyHas(context: Context, houseModel: HouseModel, requestCode: Int) {
            val intent = Intent(context, VRApplyActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            intent.putExtra("value", true)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        /**
         * Starts the screen with no house and no "value" flag, so the user must pick a house.
         */
        @JvmStatic
        fun jumpNormal(context: Context, requestCode: Int) {
            val intent = Intent(context, VRApplyActivity::class.java)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Registered only on et_select_date, so the id check matches that field alone.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus && v.id == R.id.et_select_date) {
            chooseDateAndTime()
        }
    }

    /**
     * Disposes both the text-change subscriptions and the RxBus subscription so no callbacks run
     * after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
        disposableVr?.dispose()
    }

    /**
     * Both values are passed to the base activity to style the status bar.
     */
    override fun setStatusBarTranslucent(): Int = 1

    override fun setStatusBarColor(): Int = Color.WHITE
}
