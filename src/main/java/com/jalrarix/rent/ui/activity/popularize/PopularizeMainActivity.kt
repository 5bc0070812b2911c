/*
 * Lets the user pick one house listing, build a set of promotion choices for it, review the coupon
 * discounts and pay for all choices in one batch order. A house comes either from the launch extra
 * "value1" (set by jumpFromOthers) or from PopularizeChoiceHouseListActivity (request 9); after
 * that, PopularizeChoiceActivity (request 7) returns a "hash_key" that becomes vm.popularizeKey.
 * That key drives cptPrepareInfo, whose observer rebuilds the choice rows through resetChoicesUI
 * and stores cpt_list and the whole response in the view model. Deleting a row, refreshing after a
 * server conflict, or returning from the coupon screen (request 133) all re-query cptPrepareInfo
 * with the same key. All screen state (house, tab, key, choices, coupon totals) lives in the view
 * model, while the one popupWindow field is shared by the menu popup and the price breakdown
 * popup.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponActivityListResponse
import com.jalrarix.rent.beans.CptPrepareDetailResponse
import com.jalrarix.rent.beans.CptPrepareInfoResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.databinding.ActivityPopularizemainBinding
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.PopularizeViewModel
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.imagelibrary.commonutils.Utils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.Serializable
import java.util.ArrayList

class PopularizeMainActivity : BaseDataBindingActivity<ActivityPopularizemainBinding>() {
    /**
     * Lazily created and scoped to this activity, so it is first touched in initParams and then
     * holds every piece of state the handlers below read and write.
     */
    private val vm by lazy { ViewModelProvider(this).get(PopularizeViewModel::class.java) }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "优推"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }
        findViewById<ImageButton>(R.id.ib_nav_right).setImageResource(R.mipmap.ic_more)
        // The right button toggles the menu popup; a second tap while it is open only closes it.
        findViewById<ImageButton>(R.id.ib_nav_right).setOnClickListener { onRightClick(it) }
        viewDataBinding.layoutPopularizemainAdd.setOnClickListener {
            // In caller mode the house is fixed by the launch extra, so this does nothing;
            // otherwise it opens the house picker with request code 9, handled in
            // onActivityResult.
            if (intent.getSerializableExtra("value1") == null) {
                PopularizeChoiceHouseListActivity.start(this, 9)
            }
        }
        // Passing two nulls opens the choice screen for a new entry; jumpToChoice shows a toast
        // instead when no house has been chosen yet.
        viewDataBinding.tvPopularizemainAddchoice.setOnClickListener { jumpToChoice(null, null) }
        viewDataBinding.layoutPopularizemainPay.setOnClickListener { onPayClick(it) }
        viewDataBinding.tvPopularizemainPay.setOnClickListener {
            val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认立即支付", "确定", "取消")
            // Only the positive button places the order, using the current popularizeKey; the
            // outcome arrives in the cptBatchOrderResponse observer below.
            choiceDialog.setOnDialogPosListener {
                // 确定订单
                vm.cptBatchOrder(vm.popularizeKey)
            }
            choiceDialog.show(this)
        }

        // Every observer is registered here, before loadData fires the first requests, and each
        // one handles one LiveData of the view model; the safe call skips observing if that
        // LiveData is null.
        vm.couponActivityListResonse?.observe(this, object : BaseObserver<CouponActivityListResponse>() {
            override fun onSucess(tResource: Resource<CouponActivityListResponse>?) {
                if (tResource?.data != null) {
                    if (tResource.data!!.cpt_activity_list.size > 0) {
                        // The tip row is only made visible when has_binded differs from 1, but its
                        // text is filled whenever the list is non-empty; two templates named A and
                        // B give "领券享优惠 【A】【B】".
                        if (tResource.data!!.has_binded != 1) {
                            findViewById<LinearLayout>(R.id.layout_tipwithtext_desp).visibility = View.VISIBLE
                        }
                        var text = "领券享优惠 "
                        tResource.data!!.cpt_activity_list.forEach {
                            text += "【${it.coupon_template_name}】"
                        }
                        findViewById<TextView>(R.id.tv_tipwithtext_desp).run {
                            this.text = text
                            isSelected = true
                        }
                        // This close view claims all coupons through getAllCoupon rather than only
                        // hiding the row; the row is hidden in the getAllCouponResonse success
                        // handler.
                        findViewById<TextView>(R.id.tv_tipwithtext_close).setOnClickListener {
                            vm.getAllCoupon()
                        }
                    }
                }
            }

            override fun onError(tResource: Resource<CouponActivityListResponse>?) {
            }
        })
        vm.getAllCouponResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                findViewById<LinearLayout>(R.id.layout_tipwithtext_desp).visibility = View.GONE
                ToastUtils.showShort(tResource?.data?.message)
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        vm.cptPrepareInfoResponse?.observe(this, object : BaseObserver2<CptPrepareInfoResponse>(this) {
            override fun onSucess(tResource: Resource<CptPrepareInfoResponse>?) {
                if (tResource?.data != null) {
                    // The rows are rebuilt from the response first; cpt_list is then copied into
                    // choiceCardBeans, which is sent to the choice screen as "value3", and the
                    // whole response is kept as couponInfo for the pay popup.
                    resetChoicesUI(tResource.data!!)
                    vm.choiceCardBeans.clear()
                    vm.choiceCardBeans.addAll(tResource.data!!.cpt_list)
                    vm.couponInfo = tResource.data!!
                }
            }

            override fun onError(tResource: Resource<CptPrepareInfoResponse>?) {
            }
        })
        vm.cptDelResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                // After a delete, prepare info is fetched again with the same key so rows and
                // totals match the server.
                vm.cptPrepareInfo(vm.popularizeKey)
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        vm.cptBatchOrderResponse?.observe(this, object : BaseObserver<AllInfoResponse<EmptyResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
                if (tResource?.data != null) {
                    ToastUtils.showShort(tResource.data?.message)
                    // 刷新首页
                    val update = UpdateModel()
                    update.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                    RxBus.getDefault().post(update)
                    // In normal mode a fresh PopularizeMainActivity is started with
                    // PopularizeHistoryActivity on top of it, so going back from history lands on
                    // an empty main screen; in caller mode RESULT_OK goes back to the caller's
                    // request 13. In both cases this instance then finishes.
                    if (intent.getSerializableExtra("value1") == null) {
                        startActivities(arrayOf(
                                Intent(this@PopularizeMainActivity, PopularizeMainActivity::class.java),
                                Intent(this@PopularizeMainActivity, PopularizeHistoryActivity::class.java)
                        ))
                    } else {
                        val intent = Intent()
                        this@PopularizeMainActivity.setResult(Activity.RESULT_OK, intent)
                    }
                    finish()
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<EmptyResponse>>?) {
                dismissDialog()
                if (tResource?.exception != null) {
                    // Result 1100 shows the server message with a refresh option, and cptRefresh's
                    // success re-fetches prepare info; result 4 is handled as a bean shortage; any
                    // other error only shows its message.
                    if (tResource.exception?.result == 1100) {
                        val choiceDialog = ChoiceDialog.getInstanceByChoice(tResource.exception?.message, "更新并查看", "取消")
                        choiceDialog.setOnDialogPosListener {
                            vm.cptRefresh(vm.popularizeKey)
                        }
                        choiceDialog.show(this@PopularizeMainActivity)
                    } else if (tResource.exception?.result == 4) {
                        // 房豆不足
                        val choiceDialog = ChoiceDialog.getInstanceByChoice("房豆不足", "确定", "取消")
                        choiceDialog.setOnDialogPosListener {
                            // The WeChat API is created with the app id from Params; without
                            // WeChat installed a toast is shown and nothing is sent.
                            val api = WXAPIFactory.createWXAPI(this@PopularizeMainActivity, Params.weixinAppID)
                            if (!api.isWXAppInstalled) {
                                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                                return@setOnDialogPosListener
                            }
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID"
                            // The query string carries the passport uid, role id and city read
                            // from UserConfig.
                            req.path = "subPackages/login/login?" + "package_type=2&passport_uid=${UserConfig.readPassportUid()}&role_id=${UserConfig.readRoleId()}&city=${UserConfig.readCity()}"
                            req.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
                            api.sendReq(req)
                        }
                        choiceDialog.show(this@PopularizeMainActivity)
                    } else {
                        ToastUtils.showShort(tResource.exception?.message)
                    }
                }
            }
        })
        vm.cptPrepareDetailResponse?.observe(this, object : BaseObserver2<CptPrepareDetailResponse>(this) {
            override fun onSucess(tResource: Resource<CptPrepareDetailResponse>?) {
                if (tResource?.data != null) {
                    // The detail response supplies both the entry and its promotion data, so
                    // jumpToChoice opens the choice screen in edit mode.
                    jumpToChoice(tResource.data?.cpt_list, tResource.data)
                }
            }

            override fun onError(tResource: Resource<CptPrepareDetailResponse>?) {
            }
        })
        vm.cptRefreshResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                vm.cptPrepareInfo(vm.popularizeKey)
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
    }

    /**
     * Shared by the menu and the price breakdown popup: non-null means one of them is showing, so
     * a tap on either trigger just closes it. The dismiss listener resets it to null so the next
     * tap opens a popup again.
     */
    private var popupWindow: PopupWindow? = null
    private fun onRightClick(view: View) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
            popupWindow = null
        } else {
            popupWindow = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val rightView = LayoutInflater.from(view.context).inflate(R.layout.view_popularize_rightclick, null, false)
            rightView.findViewById<TextView>(R.id.view_popularize_right_history).setOnClickListener {
                popupWindow?.dismiss()
                startActivity(Intent(this@PopularizeMainActivity, PopularizeHistoryActivity::class.java))
            }
            rightView.findViewById<TextView>(R.id.view_nimconversation_right_wtg).setOnClickListener {
                popupWindow?.dismiss()
                startActivity(Intent(this@PopularizeMainActivity, EntrustBuyActivity::class.java))
            }
            rightView.findViewById<TextView>(R.id.view_nimconversation_right_desp).setOnClickListener {
                popupWindow?.dismiss()
                OtherUtils.jumpToWebByNormal(this@PopularizeMainActivity, Params.configResponse.house_promotion)
            }
            popupWindow?.contentView = rightView
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isFocusable = true
            // A background drawable is set together with outside touch and focus so that touches
            // outside and the back key dismiss the popup.
            popupWindow?.setBackgroundDrawable(ColorDrawable())
            popupWindow?.setOnDismissListener { popupWindow = null }
            // The menu is anchored under tv_nav_right, moved up 30 px and aligned to the end edge.
            popupWindow?.showAsDropDown(findViewById(R.id.tv_nav_right), 0, -30, Gravity.END)
        }
    }

    private fun onPayClick(view: View) {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
            popupWindow = null
        } else {
            val location = IntArray(2)
            // The popup height is the pay bar's top y on screen, so the breakdown covers the
            // screen from the top down to the pay bar; a bar at y = 1800 gives a 1800 px popup.
            viewDataBinding.layoutPopularizemainPay.getLocationOnScreen(location)
            popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, location[1])
            val couponView = LayoutInflater.from(view.context).inflate(R.layout.view_popularize_couponclick, null, false)
            // The pay bar is only VISIBLE after resetChoicesUI saw at least one entry, and
            // couponInfo is set in that same observer; while the bar is INVISIBLE it takes no
            // clicks.
            couponView.findViewById<TextView>(R.id.tv_popularize_coupon_allbeans).text = vm.couponInfo?.bean_num?.toString()
            couponView.findViewById<TextView>(R.id.tv_popularize_coupon_couponbeans).text =
                    "-" + vm.couponInfo?.coupon_discount_bean_num.toString()
            couponView.findViewById<TextView>(R.id.tv_popularize_coupon_otherbeans).text =
                    "-" + vm.couponInfo?.reduce_bean_num.toString()
            couponView.findViewById<TextView>(R.id.tv_popularize_coupon_allcouponbeans).text =
                    "-" + vm.couponInfo?.total_discount_price.toString()
            // Both the close row and the outer area close the popup and clear the shared field.
            couponView.findViewById<RelativeLayout>(R.id.layout_popularize_appealclose).setOnClickListener {
                popupWindow!!.dismiss()
                popupWindow = null
            }
            couponView.findViewById<View>(R.id.view_popularize_appealother).setOnClickListener {
                popupWindow!!.dismiss()
                popupWindow = null
            }
            popupWindow?.contentView = couponView
            popupWindow?.isClippingEnabled = false
            popupWindow?.isOutsideTouchable = true
            popupWindow?.isFocusable = true
            popupWindow?.setBackgroundDrawable(ColorDrawable())
            popupWindow?.setOnDismissListener { popupWindow = null }
            // Anchoring to the root layout with an upward offset of the status bar height, with
            // clipping disabled, lets the popup start at the very top of the screen.
            popupWindow?.showAsDropDown(findViewById(R.id.layout_popularizemain_rootlayout), 0, -BarUtils.getStatusBarHeight(), Gravity.TOP)
        }
    }

    override fun loadData() {
        // The coupon activity list is requested on every load. With a launch extra the house is
        // fixed: the add area is hidden and the pay bar kept INVISIBLE, still taking up space,
        // until prepare info arrives, and the choice screen opens right away.
        vm.getCouponActivityList()
        if (intent.getSerializableExtra("value1") != null) {
            vm.choiceHouseModel = intent.getSerializableExtra("value1") as HouseModel
            vm.tab = intent.getStringExtra("value2")
            viewDataBinding.layoutPopularizemainAdd.visibility = View.GONE
            viewDataBinding.layoutPopularizemainHouseinfo.visibility = View.VISIBLE
            viewDataBinding.layoutPopularizemainPay.visibility = View.INVISIBLE
            viewDataBinding.layoutPopularizemainAllchoices.removeAllViews()
            updateHouseUI()
            jumpToChoice(null, null)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_popularizemain
    }

    /**
     * Requires vm.choiceHouseModel to be non-null. The info line for infoType 住宅, roomType 2室 and
     * area 90 builds "住宅 | 2室 | 90 |", and after the trailing pipe is cut it shows "住宅 | 2室 | 90
     * ".
     */
    private fun updateHouseUI() {
        Utils.loadFresco(
                vm.choiceHouseModel!!.imagePath,
                SizeUtils.dp2px(80f),
                SizeUtils.dp2px(60f),
                viewDataBinding.ivPopularizemainPic)
        viewDataBinding.tvPopularizemainHousetitle.text = vm.choiceHouseModel!!.title
        viewDataBinding.tvPopularizemainHouseprice.text = vm.choiceHouseModel!!.price
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(vm.choiceHouseModel!!.infoType)) {
            builder.append(vm.choiceHouseModel!!.infoType + " |")
        }
        // The room type is only added for these three info types.
        when (vm.choiceHouseModel!!.infoType) {
            "公寓", "别墅", "住宅" -> {
                if (!TextUtils.isEmpty(vm.choiceHouseModel!!.roomType)) {
                    builder.append(" ${vm.choiceHouseModel!!.roomType} |")
                }
            }
            else -> {
            }
        }
        if (!TextUtils.isEmpty(vm.choiceHouseModel!!.buildarea)) {
            builder.append(" " + vm.choiceHouseModel!!.buildarea + " |")
        }
        var text = builder.toString()
        if (text.endsWith("|")) {
            text = text.substring(0, text.length - 1)
        }
        viewDataBinding.tvPopularizemainHouseinfo.text = text
        // A tap on the card follows the same rule as the add area: it opens the picker only when
        // no house came with the launch.
        viewDataBinding.cardPopularizemainHouse.setOnClickListener {
            if (intent.getSerializableExtra("value1") == null) {
                PopularizeChoiceHouseListActivity.start(this, 9)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun resetChoicesUI(cptPrepareInfoResponse: CptPrepareInfoResponse) {
        // Old rows are removed first, so repeated responses never duplicate entries. The pay bar
        // shows only when there are entries, and the discount views only when total_discount_price
        // is non-zero.
        viewDataBinding.layoutPopularizemainAllchoices.removeAllViews()
        if (cptPrepareInfoResponse.cpt_list.size > 0) {
            viewDataBinding.layoutPopularizemainPay.visibility = View.VISIBLE
            if (cptPrepareInfoResponse.total_discount_price == 0) {
                viewDataBinding.layoutPopularizemainCouponinfo.visibility = View.GONE
                viewDataBinding.tvPopularizemainCouponPrice.visibility = View.GONE
            } else {
                viewDataBinding.layoutPopularizemainCouponinfo.visibility = View.VISIBLE
                viewDataBinding.tvPopularizemainCouponPrice.visibility = View.VISIBLE
            }
            viewDataBinding.tvPopularizemainCouponPrice.text = "已优惠 " + cptPrepareInfoResponse.total_discount_price
            viewDataBinding.tvPopularizemainAllprice.text = cptPrepareInfoResponse.pay_bean.toString()
        } else {
            viewDataBinding.layoutPopularizemainPay.visibility = View.GONE
        }
        cptPrepareInfoResponse.cpt_list.forEach { cptBean ->
            val itemView = LayoutInflater.from(this).inflate(R.layout.adapter_popularizemain_choice, null, false)
            itemView.findViewById<TextView>(R.id.tv_adapter_popularizemain_choice_title).text =
                    "${cptBean.category_type_name} - ${cptBean.category_name} - ${cptBean.level_name}"
            itemView.findViewById<TextView>(R.id.tv_adapter_popularizemain_choice_time).text =
                    cptBean.date.foldIndexed("") { index, acc, time ->
                        acc + TimeUtils.date2String(
                                java.util.Date(java.lang.Long.parseLong(time + "000")), "MM.dd") +
                                if (index == cptBean.date.size - 1) "" else " / "
                    }
            itemView.findViewById<TextView>(R.id.tv_adapter_popularizemain_choice_price).text = cptBean.bean_num
            val mTv = itemView.findViewById<TextView>(R.id.tv_adapter_popularizemain_choice_coupon)
            val mTvOther = itemView.findViewById<TextView>(R.id.tv_adapter_popularizemain_choice_othercoupon)
            // The label is chosen in order: a non-empty full_reduce_text shows "-discount" plus
            // that text in the other view; otherwise a discount of 5 shows "-5"; otherwise two
            // valid coupons show "2张可用"; otherwise "无可用".
            if (cptBean.full_reduce_text.isNotEmpty()) {
                mTvOther.text = "-${cptBean.discount_bean_num}${cptBean.full_reduce_text}"
                mTv.visibility = View.GONE
                mTvOther.visibility = View.VISIBLE
            } else {
                if (cptBean.discount_bean_num > 0) {
                    mTv.text = "-${cptBean.discount_bean_num}"
                    mTv.visibility = View.VISIBLE
                    mTvOther.visibility = View.GONE
                } else if (cptBean.valid_coupon_count > 0) {
                    mTv.text = cptBean.valid_coupon_count.toString() + "张可用"
                    mTv.visibility = View.VISIBLE
                    mTvOther.visibility = View.GONE
                } else {
                    mTv.text = "无可用"
                    mTv.visibility = View.VISIBLE
                    mTvOther.visibility = View.GONE
                }
            }
            itemView.findViewById<ImageView>(R.id.iv_adapter_popularizemain_choice_delete).setOnClickListener {
                val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认删除", "确定", "取消")
                // The delete uses this row's cpt_id and the current key; the cptDelResponse
                // observer then reloads the list.
                choiceDialog.setOnDialogPosListener {
                    vm.cptDel(cptBean.cpt_id.toString(), vm.popularizeKey)
                }
                choiceDialog.show(this)
            }
            mTv.setOnClickListener {
                // Opens the coupon picker with request code 133; on RESULT_OK, onActivityResult
                // fetches prepare info again.
                PopularizeCouponActivity.instance(this, vm.popularizeKey, cptBean.cpt_id.toString(), cptBean.coupon_id.toString(), 133)
            }
            itemView.setOnClickListener {
                // A row tap loads the entry detail; its observer then opens the choice screen in
                // edit mode.
                vm.cptPrepareDetail(vm.popularizeKey, cptBean)
            }
            viewDataBinding.layoutPopularizemainAllchoices.addView(itemView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Needs a chosen house. A null cptBean opens the choice screen for a new entry with an empty
     * "value5"; a non-null one opens edit mode and also needs a non-null prepareDataBean.
     */
    fun jumpToChoice(cptBean: CptPrepareInfoResponse.Cpt_list?, prepareDataBean: CptPrepareDetailResponse?) {
        if (vm.choiceHouseModel != null) {
            if (cptBean == null) {
                val intent = Intent(this@PopularizeMainActivity, PopularizeChoiceActivity::class.java)
                intent.putExtra("value1", vm.choiceHouseModel!!.id)
                intent.putExtra("value5", "")
                intent.putExtra("value2", vm.tab)
                intent.putExtra("value3", vm.choiceCardBeans as Serializable)
                intent.putExtra("value4", vm.popularizeKey)
                startActivityForResult(intent, 7)
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
            } else {
                val intent = Intent(this@PopularizeMainActivity, PopularizeChoiceActivity::class.java)
                intent.putExtra("value1", vm.choiceHouseModel!!.id)
                intent.putExtra("value5", cptBean.cpt_id.toString())
                intent.putExtra("value2", vm.tab)
                intent.putExtra("value3", vm.choiceCardBeans as Serializable)
                intent.putExtra("value4", vm.popularizeKey)
                intent.putExtra("index", 3)
                intent.putExtra("category", cptBean.category)
                intent.putExtra("category_id", cptBean.category_id)
                intent.putExtra("level", cptBean.configure_val_level)
                val list = ArrayList<String>()
                cptBean.date.forEach {
                    // Leading zeros are removed for the calendar extra, so 03.07 becomes "3.7".
                    TimeUtils.date2String(java.util.Date(java.lang.Long.parseLong(it + "000")), "MM.dd").run {
                        list.add("${this.split(".")[0].toInt()}.${this.split(".")[1].toInt()}")
                    }
                }
                intent.putExtra("calendars", list as Serializable)

                val list2 = ArrayList<CptPrepareDetailResponse.PromotionTypeBean>()
                list2.addAll(prepareDataBean!!.promotion_type)
                intent.putExtra("promotionTypeResponse", list2 as Serializable)
                intent.putExtra("promotionTpeDetailResponse", prepareDataBean.promotion_type_detail as Serializable)
                intent.putExtra("promotionCalendarResponse", prepareDataBean.promotion_calendar as Serializable)
                // Both branches use request code 7, whose result supplies the key for later
                // requests.
                startActivityForResult(intent, 7)
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
            }
        } else {
            ToastUtils.showShort("请先选择推广房源")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                7 -> {
                    // A RESULT_OK from the choice screen must carry "hash_key"; the non-null
                    // assertion throws otherwise.
                    vm.popularizeKey = data?.getStringExtra("hash_key")!!
                    vm.cptPrepareInfo(vm.popularizeKey)
                }
                9 -> {
                    // Only a first house or a house with a different id resets the screen; picking
                    // the same house again keeps the current key and choices. A new house clears
                    // the key and choices and opens the choice screen at once.
                    if (vm.choiceHouseModel == null || (((data?.getSerializableExtra("house_model_key")) as HouseModel).id != vm.choiceHouseModel!!.id)) {
                        vm.choiceHouseModel = (data?.getSerializableExtra("house_model_key")) as HouseModel
                        vm.tab = data.getStringExtra("tab_key")
                        vm.popularizeKey = ""
                        vm.choiceCardBeans.clear()
                        viewDataBinding.layoutPopularizemainAdd.visibility = View.GONE
                        viewDataBinding.layoutPopularizemainHouseinfo.visibility = View.VISIBLE
                        viewDataBinding.layoutPopularizemainPay.visibility = View.INVISIBLE
                        viewDataBinding.layoutPopularizemainAllchoices.removeAllViews()
                        updateHouseUI()
                        jumpToChoice(null, null)
                    }
                }
                133 -> {
                    vm.cptPrepareInfo(vm.popularizeKey)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun jumpNormal(context: AppCompatActivity) {
            context.startActivity(Intent(context, PopularizeMainActivity::class.java))
        }

        @JvmStatic
        fun jumpFromOthers(context: AppCompatActivity, choiceHouseModel: HouseModel, tab: String) {
            val intent = Intent(context, PopularizeMainActivity::class.java)
            intent.putExtra("value1", choiceHouseModel)
            intent.putExtra("value2", tab)
            context.startActivityForResult(intent, 13)
        }
    }

    /**
     * The status bar is not made translucent and is colored white.
     */
    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        com.lanberen.commonlibrary.commonutils.BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }
}
