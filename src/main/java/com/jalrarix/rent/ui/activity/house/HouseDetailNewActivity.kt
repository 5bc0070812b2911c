/*
 * Shows one house listing, picked by the id, tab and state extras of the launch Intent, and lets
 * the user act on it through the view model. loadData reads the extras and builds the
 * ShareOperationUtils, then queues the first detail request for when the main thread is idle.
 * initParams sets up the toolbar and buttons and attaches an observer to each LiveData of the view
 * model. The edit, share, more and label handlers do nothing while houseDetailResponse is null.
 * refresh reloads the detail and sets isEditSuccess, which doBack turns into a RESULT_OK for the
 * caller.
 */
package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailRequest
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ActivityHouseNewdetailBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeHistoryActivity
import com.jalrarix.rent.viewmodel.HouseViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog

class HouseDetailNewActivity : BaseRentDataBindingActivity<ActivityHouseNewdetailBinding>() {
    var tab: String? = null
    var id: String? = null
    var state: String? = null
    private var from: String = ""
    /**
     * lazy builds the view model on first access and keeps it, so every later use of vm reaches
     * the same instance.
     */
    val vm by lazy(HouseViewModelProvider(this))
    var sourceState: String? = null
    /**
     * Built in loadData from tab and vm. It is null before that, so the ?. calls in the click
     * handlers do nothing until then.
     */
    var shareOperationUtils: ShareOperationUtils? = null
    /**
     * The last loaded detail, or null. houseModel dereferences it with !!, which is why each
     * handler that reads it checks for null first.
     */
    var houseDetailResponse: GetHouseDetailResponse? = null
    /**是否修改过房源  */
    var isEditSuccess: Boolean = false


    /**
     * Read only in onResume. While it is true, every resume calls refresh.
     */
    var isXcxOpt: Boolean = false// 是否是小程序操作

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initViews(): Int = R.layout.activity_house_newdetail

    override fun initParams() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { onBackPressed() }
        findViewById<ImageButton>(R.id.ib_nav_right).setImageResource(R.mipmap.ic_more)
        // The null check must come first, because the houseModel getter builds a fresh HouseModel
        // from houseDetailResponse with !!.
        findViewById<ImageButton>(R.id.ib_nav_right).setOnClickListener {
            if (houseDetailResponse == null) {
                return@setOnClickListener
            }
            shareOperationUtils?.showMoreDialog(houseModel)
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.text_color))
        findViewById<TextView>(R.id.tv_empty_nodata).text = "网络开了小差\n请点击页面刷新"
        // Tapping the empty-state layout sends the same request as loadData and refresh. A null id
        // or tab is sent as an empty string.
        findViewById<LinearLayout>(R.id.layout_empty_nodata).setOnClickListener {
            val requestDetail = GetHouseDetailRequest()
            requestDetail.id = id ?: ""
            requestDetail.tab = tab ?: ""
            vm.getHouseDetail(requestDetail)
        }
        findViewById<RecyclerView>(R.id.pic_recycler).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Keeping 20 item views cached lets the user scroll the horizontal picture list back
        // without rebinding them. Turning nested scrolling off stops the list from passing scroll
        // events to its parent.
        findViewById<RecyclerView>(R.id.pic_recycler).setItemViewCacheSize(20) // 设置viewcache加速
        findViewById<RecyclerView>(R.id.pic_recycler).isNestedScrollingEnabled = false
        // Each LiveData is observed with this activity as LifecycleOwner, so updates arrive only
        // while it is started and the observers are dropped on destroy. A null LiveData is skipped
        // by ?.
        vm.houseDetailResponse?.observe(this, HouseDetailObserver(this))
        vm.checkRealResponse?.observe(this, CheckRealObserver(this))
        vm.realAddResponse?.observe(this, RealAddObserver(this))
        vm.realCancelResponse?.observe(this, RealCancelObserver(this))
        vm.isRealResponse?.observe(this, CheckIsRealObserver(this))
        vm.couponAdvResonse?.observe(this, CouponAdvObserver(this))
        vm.checkAutoHouseResponse?.observe(this, CheckAutoHouseObserver(this))
        vm.addAutoHouseResponse?.observe(this, AddAutoHouseObserver(this))
        vm.cancleAutoHouseResponse?.observe(this, CancelAutoHouseObserver(this))
        vm.vrStateResponse?.observe(this, VrStateObserver(this))
        vm.vrCancelResponse?.observe(this, VrCancelObserver(this))
        vm.getCustomerResponse?.observe(this, GetCustomerObserver(this))
        vm.changePriceResponse?.observe(this, ChangePriceObserver(this))
        vm.houseOptionResponse?.observe(this, HouseOptionObserver(this))
        vm.addTagResponse?.observe(this, AddTagObserver(this))
        vm.cancelTagResponse?.observe(this, CancelTagObserver(this))
        // The editor is started for result, and its RESULT_OK reaches the REQUEST_CODE_FOR_EDIT
        // branch of onActivityResult.
        findViewById<TextView>(R.id.tv_housedetail_edit).setOnClickListener {//编辑房源
            if (houseDetailResponse == null) return@setOnClickListener
            // REQUEST_CODE_FOR_EDIT is the request code handled in onActivityResult. Tabs other
            // than "sell" and "rent" open no editor.
            if (tab == "sell") {
                ReleaseSaleActivity.startForResult(this, houseDetailResponse!!, Params.REQUEST_CODE_FOR_EDIT)
            } else if (tab == "rent") {
                ReleaseRentActivity.startForResult(this, houseDetailResponse!!, Params.REQUEST_CODE_FOR_EDIT)
            }
        }

        // Toggles the label. If is_real_house is "1", a confirmation dialog leads to cancelReal,
        // and if is_cpt is also "1" a second dialog must be confirmed too. Otherwise checkReal is
        // called. Both calls need a non-null tab.
        findViewById<LinearLayout>(R.id.layout_housedetail_fxk).setOnClickListener {
            if (houseDetailResponse == null) return@setOnClickListener
            if (houseDetailResponse!!.is_real_house == "1") {
                val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否取消放心看标签", "确定", "取消")
                instanceByChoice.setOnDialogPosListener {
                    if (houseDetailResponse!!.is_cpt == "1") {
                        val instanceByChoice2 = ChoiceDialog.getInstanceByChoice("房源正处于推广中，取消后将无法推广，是否确认取消？", "确定", "取消")
                        instanceByChoice2.setOnDialogPosListener {
                            vm.cancelReal(houseDetailResponse!!.id, tab!!)
                        }
                        instanceByChoice2.show(this)
                    } else {
                        vm.cancelReal(houseDetailResponse!!.id, tab!!)
                    }
                }
                instanceByChoice.show(this)
            } else {
                vm.checkReal(houseDetailResponse!!.id, tab!!)
            }
        }
        // Only the "sell" tab does anything here. Other tabs ignore the tap even after the detail
        // has loaded.
        findViewById<LinearLayout>(R.id.detail_yt).setOnClickListener {//验真
            if (houseDetailResponse == null) {
                return@setOnClickListener
            }
            if (tab == "sell") {
                vm.isReal(houseDetailResponse!!.id, "sell")
            }
        }

        // Does the same as the toolbar's more button.
        findViewById<TextView>(R.id.detail_share).setOnClickListener {
            if (houseDetailResponse == null) return@setOnClickListener
            shareOperationUtils?.showMoreDialog(houseModel)
        }
    }

    override fun loadData() {
        // These keys must match the ones startForResult writes.
        tab = intent.getStringExtra("house_release_type_key")
        state = intent.getStringExtra("state_key")
        sourceState = state//记录原始状态
        id = intent.getStringExtra("house_id_key")
        from = intent.getStringExtra("from") ?: ""
        // tab!! and state!! need both extras. startForResult always writes them, because its tab
        // and state parameters are non-null Strings.
        shareOperationUtils = ShareOperationUtils(this, tab!!, vm)
        shareOperationUtils!!.stateParam = state!!

        // The idle handler runs once the main message queue has no pending work, so the first
        // request waits until setup has finished. Returning false removes it, so it runs only
        // once.
        Looper.myQueue().addIdleHandler {
            val requestDetail = GetHouseDetailRequest()
            requestDetail.id = id ?: ""
            requestDetail.tab = tab ?: ""
            vm.getHouseDetail(requestDetail)
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        /**
         * context is cast to Activity, so it must be one. from defaults to "", which doBack only
         * compares with "houseCert".
         */
        fun startForResult(context: Context, tab: String, state: String, hid: String, requestCode: Int, from: String = "") {
            val intent = Intent(context, HouseDetailNewActivity::class.java)
            intent.putExtra("house_id_key", hid)
            intent.putExtra("house_release_type_key", tab)
            intent.putExtra("state_key", state)
            intent.putExtra("from", from)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are acted on. Other result codes and unknown request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Codes REQUEST_CODE_FOR_VR and 13 are handled alike. Each reloads the coupon ads,
                // reloads the detail and opens the promotion history.
                Params.REQUEST_CODE_FOR_VR -> {
                    vm.getCouponAdvData()
                    refresh()
                    startActivity(Intent(this, PopularizeHistoryActivity::class.java))
                }
                13 -> {
                    vm.getCouponAdvData()
                    refresh()
                    startActivity(Intent(this, PopularizeHistoryActivity::class.java))
                }
                // refresh also sets isEditSuccess, so leaving afterwards reports RESULT_OK.
                Params.REQUEST_CODE_FOR_EDIT -> {//编辑房源后
                    refresh()
                }
            }
        }
    }

    override fun onBackPressed() {
        doBack()
    }

    /**
     * When from is "houseCert" and the detail has loaded, the second setResult replaces the first and adds the house's esta
     * as "houseState".
     */
    private fun doBack() {
        // If the detail was refreshed and from is anything but "houseCert", the caller gets
        // RESULT_OK with no data. If there was no refresh and no houseCert match, no result is set
        // here, and the Activity's default RESULT_CANCELED applies.
        if (isEditSuccess) {
            setResult(Activity.RESULT_OK)
        }
        if (from == "houseCert" && houseDetailResponse != null) {
            val esta = houseModel.esta
            setResult(Activity.RESULT_OK, Intent().putExtra("houseState", esta))
        }
        finish()
    }

    val houseModel: HouseModel
        get() {
            // Each access builds a new HouseModel from the current houseDetailResponse, so changes
            // to the returned model are not written back. A loaded detail is required.
            val model = HouseModel()
            model.id = houseDetailResponse!!.id
            model.blockshowname = houseDetailResponse!!.blockshowname
            model.shareUrl = houseDetailResponse!!.shareUrl
            model.istag = houseDetailResponse!!.istag
            model.is_real = houseDetailResponse!!.is_real_house
            model.is_cpt = houseDetailResponse!!.is_cpt
            model.is_erp = houseDetailResponse!!.is_erp
            model.is_auto_cpt = houseDetailResponse!!.is_auto_cpt
            model.imagePath = houseDetailResponse!!.pic1
            tab = this.tab!!
            // infoType comes from a lookup. The configured infotype tag list is searched for the
            // first tag whose tag_id equals the response's infotype. For example, infotype "2"
            // with tags whose ids are "1" and "2" yields the second tag's tag_name. The !! below
            // requires such a tag to exist.
            val tags = Params.configResponse.getHouse().getInfotype().getTag_val()
            val tagResult = tags.find { tag ->
                tag.tag_id == houseDetailResponse!!.infotype
            }
            val li = tagResult?.tag_name

            model.infoType = li!!
            model.roomType = houseDetailResponse!!.`room_type`
            model.buildarea = houseDetailResponse!!.`buildarea_format`
            model.buildingfloor = houseDetailResponse!!.`buildingfloor`
            model.price = houseDetailResponse!!.`price_format`
            model.price_num = houseDetailResponse!!.`price_num`
            model.streetname = houseDetailResponse!!.streetname
            model.title = houseDetailResponse!!.title
            model.is_vr = houseDetailResponse!!.is_vr
            model.buildingnum = houseDetailResponse!!.`buildingnum_format`
            model.unitnum = houseDetailResponse!!.`unitnum_format`
            model.roomnum = houseDetailResponse!!.`roomnum_format`
            model.streetid = houseDetailResponse!!.streetid
            model.district = houseDetailResponse!!.district
            model.esta = houseDetailResponse!!.esta
            model.certificateInfo = houseDetailResponse!!.certificateInfo
            model.lables = houseDetailResponse!!.lables
            // Alongside the display name in infoType, the raw infotype id is kept as well.
            model.infotype = houseDetailResponse!!.infotype
            return model
        }

    /**
     * Sets isEditSuccess as soon as the request is sent. So every path that calls refresh,
     * including the VR and 13 results and resumes while isXcxOpt is true, makes doBack return
     * RESULT_OK.
     */
    fun refresh() {
        val requestDetail = GetHouseDetailRequest()
        requestDetail.id = id ?: ""
        requestDetail.tab = tab ?: ""
        vm.getHouseDetail(requestDetail)
        isEditSuccess = true
    }


    override fun onResume() {
        super.onResume()
        // This also runs on the first resume after creation, besides the request queued in
        // loadData.
        if (isXcxOpt) {
            refresh()
        }
    }

}
