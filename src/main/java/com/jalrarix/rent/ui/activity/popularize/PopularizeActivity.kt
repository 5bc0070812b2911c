/*
 * Lets the user set up a paid promotion for one house: pick the house, open
 * PopularizeChoiceActivity to choose category, page, priority level and days, then pay and place
 * the order. Choices come back through onActivityResult (request 7) into the cache fields.
 * refreshData renders those fields into labels, and hasNotChoice and isAddNewPopularize decide
 * from them whether commit is allowed and how the chooser is reopened. Commit opens
 * CommonPayActivity. An OrderCommitBean on RxBus then triggers promotionAddOrder, and its success
 * returns RESULT_OK and finishes. Coupon and exchange-type lists are loaded separately and shown
 * only when non-empty.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CouponActivityListResponse
import com.jalrarix.rent.beans.ExchangeTypeResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PromotionAddOrderResponse
import com.jalrarix.rent.beans.PromotionCalendarResponse
import com.jalrarix.rent.beans.PromotionTpeDetailResponse
import com.jalrarix.rent.beans.PromotionTypeResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityPopularizeBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.coupon.CouponListActivity
import com.jalrarix.rent.ui.adapter.PopularizeCouponListAdapter
import com.jalrarix.rent.ui.adapter.PopularizeExchangeListAdapter
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.viewmodel.PopularizeViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.backgroundResource
import org.json.JSONObject

/**
 * Implements Presenter so the exchange-type adapter, which receives this activity, can route item
 * taps back to clickPopularizeExchange.
 */
class PopularizeActivity: BaseRentDataBindingActivity<ActivityPopularizeBinding>(), Presenter {
    /**
     * Holds the RxBus subscription made in initParams; it is disposed in onDestroy so the order
     * listener does not outlive the screen.
     */
    private var disposable: Disposable? = null
    /**
     * The exchange type the user ticked, or null for none; refreshData resets it on every new
     * choice, and both commit and order placement read it.
     */
    private var choiceExchangedBean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean?=null
    var vm: PopularizeViewModel?=null
    var tab: String?= null
    /**
     * Its position list is searched by level to find operate_value (price per day) and
     * configure_id; this field is filled only from the chooser's result extras.
     */
    var promotionTpeDetailResponse: PromotionTpeDetailResponse?=null
    // -1: not loaded, 0: coupons can be claimed, 1: coupons already claimed
    private var hasBinded = -1
    /**
     * These three caches stay null until the first request-7 result and are nulled again when a
     * new house is picked (request 9).
     */
    var categoryCache: String? = null
    var levelCache: String? = null
    var categoryIdCache: String? = null
    // selected days in "month.day" form
    var calendars: ArrayList<String>? = null
    var promotionCalendarResponse: PromotionCalendarResponse?=null
    var promotionTypeResponse:ArrayList<PromotionTypeResponse>?=null
    /**
     * Section the chooser should open on: click handlers set 1 for type/page, 2 for priority/price
     * and 3 for time before calling jumpToChoice.
     */
    var choiceIndex = -1
    /**
     * Comes from the "value1" extra when started by jumpFromOthers, otherwise from the house-list
     * result (request 9).
     */
    var choiceHouseModel: HouseModel?=null

    /**
     * Appended on each coupon-list success and never cleared here, so a second load would add the
     * items again.
     */
    private val couponListBeans by lazy{
        ArrayList<CouponActivityListResponse.CptActivityListBean>()
    }
    /**
     * Shared by reference with exchangeTypeAdapter, so clearing or filling it only needs
     * notifyDataSetChanged on that adapter.
     */
    private val exchangeTypeBeans by lazy{
        ArrayList<ExchangeTypeResponse.DataBean.CptBean.PositionAppBean>()
    }

    private val exchangeTypeAdapter: PopularizeExchangeListAdapter by lazy{
        PopularizeExchangeListAdapter(exchangeTypeBeans, this)
    }

    companion object {
        @JvmStatic
        fun jumpFromOthers(context: AppCompatActivity, choiceHouseModel: HouseModel, tab: String) {
            val intent = Intent(context, PopularizeActivity::class.java)
            intent.putExtra("value1", choiceHouseModel)
            intent.putExtra("value2", tab)
            context.startActivityForResult(intent, 13)
        }

        @JvmStatic
        fun jumpNormal(context: AppCompatActivity) {
            context.startActivity(Intent(context, PopularizeActivity::class.java))
        }
    }

    override fun initViews() = R.layout.activity_popularize

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Registers every LiveData observer first and then wires the views. Requests are fired later
     * from loadData, from clicks and from activity results.
     */
    override fun initParams() {
        vm = ViewModelProvider(this).get(PopularizeViewModel::class.java)
        // Success sets RESULT_OK before finishing so a caller that used jumpFromOthers (request
        // 13) sees the order was placed.
        vm?.promotionAddOrderResonse?.observe(this, object : BaseObserver<AllInfoResponse<PromotionAddOrderResponse>>(this) {
            override fun onSucess(tResource: Resource<AllInfoResponse<PromotionAddOrderResponse>>?) {
                dismissDialog()
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onError(tResource: Resource<AllInfoResponse<PromotionAddOrderResponse>>?) {
                dismissDialog()
                ToastUtils.showShort(tResource?.exception?.message)
            }
        })
        vm?.promotionTypeDetailResonse?.observe(this, object : BaseObserver<PromotionTpeDetailResponse>(this) {
            override fun onError(tResource: Resource<PromotionTpeDetailResponse>?) {
                dismissDialog()
                // An error whose result code is 2 is shown as a dialog with a single confirm
                // button; every other error is only a toast.
                if (tResource?.exception?.result == 2) {
                    ChoiceDialog.getInstanceByTextCommit(tResource.exception?.message, "确定").show(this@PopularizeActivity)
                    return
                }
                ToastUtils.showShort(tResource?.exception?.message)
            }

            // Opens the chooser with the freshly fetched detail but without level, calendar or
            // days; the detail is not stored here and only lands in the field when the chooser
            // returns it (request 7).
            override fun onSucess(tResource: Resource<PromotionTpeDetailResponse>?) {
                dismissDialog()
                val intent = Intent(this@PopularizeActivity, PopularizeChoiceActivity::class.java)
                intent.putExtra("value1", choiceHouseModel!!.id)
                intent.putExtra("value2", tab)
                intent.putExtra("index", choiceIndex)
                intent.putExtra("category", categoryCache)
                intent.putExtra("category_id", categoryIdCache)
                intent.putExtra("promotionTypeResponse", promotionTypeResponse)
                intent.putExtra("promotionTpeDetailResponse", tResource?.data)
                startActivityForResult(intent, 7)
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
            }
        })
        // Forwards all cached selections plus the fetched calendar. Errors are ignored, so a
        // failed request leaves the user where they were.
        vm?.promotionCalendarResponse?.observe(this, object : BaseObserver2<PromotionCalendarResponse>(this) {
            override fun onSucess(tResource: Resource<PromotionCalendarResponse>?) {
                val intent = Intent(this@PopularizeActivity, PopularizeChoiceActivity::class.java)
                intent.putExtra("value1", choiceHouseModel!!.id)
                intent.putExtra("value2", tab)
                intent.putExtra("index", choiceIndex)
                intent.putExtra("category", categoryCache)
                intent.putExtra("category_id", categoryIdCache)
                intent.putExtra("level", levelCache)
                intent.putExtra("promotionTypeResponse", promotionTypeResponse)
                intent.putExtra("promotionTpeDetailResponse", promotionTpeDetailResponse)
                intent.putExtra("promotionCalendarResponse", tResource?.data!!)
                // When calendars is null, calendars?.size is null and the test still passes, so a
                // null "calendars" extra is put; only an empty list is skipped.
                if (calendars?.size != 0) {
                    intent.putExtra("calendars", calendars)
                }
                startActivityForResult(intent, 7)
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
            }

            override fun onError(tResource: Resource<PromotionCalendarResponse>?) {}
        })
        // The section appears and has_binded is recorded only when the list is non-empty; an empty
        // list keeps hasBinded at -1 and the section hidden. Each success builds a new adapter
        // over the accumulated list.
        vm?.couponActivityListResonse?.observe(this, object : BaseObserver<CouponActivityListResponse>() {
            override fun onSucess(tResource: Resource<CouponActivityListResponse>?) {
                if (tResource?.data != null) {
                    if (tResource.data!!.cpt_activity_list.size > 0) {
                        hasBinded = tResource.data!!.has_binded
                        findViewById<LinearLayout>(R.id.layout_popularize_coupon_root).visibility = View.VISIBLE
                        if (hasBinded == 1) {
                            findViewById<TextView>(R.id.tv_popularize_coupon_getall).text = "查看"
                        }
                        couponListBeans.addAll(tResource.data!!.cpt_activity_list)
                        findViewById<RecyclerView>(R.id.rv_popularize_coupon_list).adapter = PopularizeCouponListAdapter(couponListBeans)
                    }
                }
            }

            override fun onError(tResource: Resource<CouponActivityListResponse>?) {}
        })
        // After claiming all coupons, the adapter and label switch to the claimed state and
        // hasBinded becomes 1, so the next tap opens CouponListActivity instead of claiming again.
        vm?.getAllCouponResonse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                ToastUtils.showShort(tResource?.data?.message)
                (findViewById<RecyclerView>(R.id.rv_popularize_coupon_list).adapter as PopularizeCouponListAdapter).setHasBinded()
                findViewById<TextView>(R.id.tv_popularize_coupon_getall).text = "查看"
                hasBinded = 1
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {}
        })
        // Appends each item's cpt.position_app; refreshData empties the list before this request,
        // so the section shows only the types for the current selection.
        vm?.exchangeTypeResonse?.observe(this, object : BaseObserver<ExchangeTypeResponse>() {
            override fun onSucess(tResource: Resource<ExchangeTypeResponse>?) {
                tResource?.data?.data?.forEach {
                    exchangeTypeBeans.add(it.cpt.position_app)
                }
                exchangeTypeAdapter.notifyDataSetChanged()
                findViewById<LinearLayout>(R.id.layout_popularize_exchangetype_root).visibility =
                        if (exchangeTypeBeans.size > 0) View.VISIBLE else View.GONE
            }

            override fun onError(tResource: Resource<ExchangeTypeResponse>?) {}
        })

        // place the order once payment has been committed
        disposable = RxBus.getDefault().toObservable(OrderCommitBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    if (tab != null && choiceHouseModel != null && categoryCache != null
                            && categoryIdCache != null && levelCache != null && calendars != null) {
                        var operateValue = ""
                        // When several positions share the level, the last one wins; with no match
                        // operateValue stays an empty string.
                        promotionTpeDetailResponse?.position?.forEach { position ->
                            if (position.level == levelCache) {
                                operateValue = position.operate_value
                            }
                        }
                        var choiceExchangedJsonString = ""
                        if (choiceExchangedBean != null) {
                            val choiceExchangedJson = JSONObject()
                            choiceExchangedJson.put("category_id", choiceExchangedBean!!.category_id)
                            choiceExchangedJson.put("category", choiceExchangedBean!!.category)
                            choiceExchangedJson.put("exchange_id", choiceExchangedBean!!.exchange_id)
                            choiceExchangedJsonString = choiceExchangedJson.toString()
                        }
                        vm?.promotionAddOrder(tab!!, choiceHouseModel!!.id, categoryCache!!, categoryIdCache!!,
                                levelCache!!, calendars!!, operateValue, it.couponId, choiceExchangedJsonString)
                    }
                }.subscribe()

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "优推"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // The entrust entry is visible only when the server config flag youtui_entrust equals 1.
        findViewById<TextView>(R.id.tv_nav_right).visibility =
                if (Params.configResponse.youtui_entrust == 1) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_nav_right).text = "委托购"
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            startActivity(Intent(this, EntrustBuyActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_popularize_desp).setOnClickListener {
            OtherUtils.jumpToWebByNormal(this, Params.configResponse.house_promotion)
        }
        findViewById<TextView>(R.id.tv_popularize_history).setOnClickListener {
            startActivity(Intent(this, PopularizeHistoryActivity::class.java))
        }
        // Each section has two labels that map to the same chooser index, so tapping either opens
        // the same place.
        findViewById<TextView>(R.id.tv_popularize_type).setOnClickListener {
            choiceIndex = 1
            jumpToChoice(1)
        }
        findViewById<TextView>(R.id.tv_popularize_page).setOnClickListener {
            choiceIndex = 1
            jumpToChoice(1)
        }
        findViewById<TextView>(R.id.tv_popularize_priority).setOnClickListener {
            choiceIndex = 2
            jumpToChoice(2)
        }
        findViewById<TextView>(R.id.tv_popularize_price).setOnClickListener {
            choiceIndex = 2
            jumpToChoice(2)
        }
        findViewById<TextView>(R.id.tv_popularize_time).setOnClickListener {
            choiceIndex = 3
            jumpToChoice(3)
        }
        findViewById<TextView>(R.id.tv_popularize_title).setOnClickListener {
            // the house can only be changed when it was not passed in
            if (intent.getSerializableExtra("value1") == null) {
                PopularizeHouseListActivity.start(this, 9)
            }
        }
        findViewById<LinearLayout>(R.id.layout_popularize_commit).setOnClickListener {
            // Commit does nothing until hasNotChoice is false, which guarantees the !! uses of
            // levelCache and calendars below.
            if (hasNotChoice()) {
                return@setOnClickListener
            }
            var operateValue = ""
            var configureId = ""
            // configure_id is taken from the same matching position and sent as "pages"; both
            // values stay empty when no position matches levelCache.
            promotionTpeDetailResponse?.position?.forEach { position ->
                if (position.level == levelCache) {
                    operateValue = position.operate_value
                    configureId = position.configure_id
                }
            }
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val todayYear = calendar.get(Calendar.YEAR)
            val todayMonth = calendar.get(Calendar.MONTH) + 1
            // Builds a comma list of "year-month-day". With the current month 6, "7.3" becomes
            // "Y-7-3" and "2.10" becomes "(Y+1)-2-10", where Y is the current year. A month
            // earlier than today's rolls over to next year.
            var date = ""
            calendars!!.forEach { day ->
                val month = day.split(".")[0].toInt()
                val dayOfMonth = day.split(".")[1].toInt()
                // months earlier than the current one belong to next year
                date += if (month >= todayMonth) "$todayYear-$month-$dayOfMonth," else "${todayYear + 1}-$month-$dayOfMonth,"
            }
            // Drops the trailing comma; the check skips the cut when nothing was appended.
            if (date.indexOf(",") != -1) {
                date = date.substring(0, date.length - 1)
            }
            // "price" is the base cost without any exchange: operate_value "30" and 3 days gives
            // 90.
            val jsonObject = JSONObject()
            jsonObject.put("days", calendars!!.size.toString())
            jsonObject.put("pages", configureId)
            jsonObject.put("positions", levelCache!!.toString())
            jsonObject.put("date", date)
            jsonObject.put("price", operateValue.toInt() * calendars!!.size)
            if (choiceExchangedBean != null) {
                val choiceExchangedJson = JSONObject()
                choiceExchangedJson.put("category_id", choiceExchangedBean!!.category_id)
                choiceExchangedJson.put("category", choiceExchangedBean!!.category)
                choiceExchangedJson.put("exchange_id", choiceExchangedBean!!.exchange_id)
                jsonObject.put("exchangeType", choiceExchangedJson)
            }
            // The amount sent to payment adds the chosen exchange's operate_value_discount to the
            // base cost: a base of 90 with a discount of 10 sends "100". The same sum is what
            // clickPopularizeExchange displays.
            val discount = if (choiceExchangedBean != null) choiceExchangedBean!!.operate_value_discount else 0
            CommonPayActivity.startActivity(this, (operateValue.toInt() * calendars!!.size + discount).toString(),
                    jsonObject.toString(), "2")
        }

        findViewById<RecyclerView>(R.id.rv_popularize_coupon_list).layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_popularize_coupon_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_popularize_coupon_list).isNestedScrollingEnabled = true
        // Only states 0 and 1 act; -1 (no coupons loaded) leaves the tap without effect.
        findViewById<TextView>(R.id.tv_popularize_coupon_getall).setOnClickListener {
            if (hasBinded == 0) {
                vm?.getAllCoupon()
            } else if (hasBinded == 1) {
                startActivity(Intent(this, CouponListActivity::class.java))
            }
        }

        findViewById<RecyclerView>(R.id.rv_popularize_exchangetype_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_popularize_exchangetype_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_popularize_exchangetype_list).isNestedScrollingEnabled = true
        findViewById<RecyclerView>(R.id.rv_popularize_exchangetype_list).adapter = exchangeTypeAdapter
    }

    override fun loadData() {
        // The "value1" and "value2" extras exist only when started by jumpFromOthers; otherwise
        // the house stays null until picked.
        if (intent.getSerializableExtra("value1") != null) {
            choiceHouseModel = intent.getSerializableExtra("value1") as HouseModel
            tab = intent.getStringExtra("value2")
            findViewById<TextView>(R.id.tv_popularize_title).text = choiceHouseModel?.title
        }
        // Coupons are requested independently of any house selection.
        vm?.getCouponActivityList()
    }

    /**
     * Activity results are delivered before onResume, so the commit background already reflects a
     * just-returned choice: dimmed while any selection is missing.
     */
    override fun onResume() {
        super.onResume()
        findViewById<LinearLayout>(R.id.layout_popularize_commit).backgroundResource =
                if (hasNotChoice()) R.mipmap.bg_commit_not else R.mipmap.bg_commit
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Request 7 replaces every cached selection with the chooser's result extras, so the chooser
     * must return all of them. The exchange selection is then reset by refreshData and refetched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            promotionTypeResponse = data?.getSerializableExtra("promotionTypeResponse") as ArrayList<PromotionTypeResponse>
            promotionTpeDetailResponse = data!!.getSerializableExtra("promotionTpeDetailResponse") as PromotionTpeDetailResponse
            promotionCalendarResponse = data.getSerializableExtra("promotionCalendarResponse") as PromotionCalendarResponse
            categoryCache = data.getStringExtra("category")
            categoryIdCache = data.getStringExtra("category_id")
            levelCache = data.getStringExtra("level")
            calendars = data.getSerializableExtra("calendars") as ArrayList<String>
            refreshData(promotionTypeResponse, promotionTpeDetailResponse, categoryCache, categoryIdCache, levelCache, calendars)

            // Converts "month.day" with the same year rollover as commit, without joining: "7.3"
            // becomes "Y-7-3".
            val dates = ArrayList<String>()
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val todayYear = calendar.get(Calendar.YEAR)
            val todayMonth = calendar.get(Calendar.MONTH) + 1
            calendars!!.forEach { day ->
                val month = day.split(".")[0].toInt()
                val dayOfMonth = day.split(".")[1].toInt()
                dates.add(if (month >= todayMonth) "$todayYear-$month-$dayOfMonth" else "${todayYear + 1}-$month-$dayOfMonth")
            }
            // Fetched after refreshData has cleared the old exchange list and selection, so the
            // section reappears only if this request returns items.
            vm?.getAllExchangeType(choiceHouseModel!!.id, categoryCache!!, categoryIdCache!!, dates, levelCache!!)
        } else if (resultCode == Activity.RESULT_OK && requestCode == 9) {
            choiceHouseModel = data?.getSerializableExtra("house_model_key") as HouseModel
            tab = data!!.getStringExtra("tab_key")
            findViewById<TextView>(R.id.tv_popularize_title).text = choiceHouseModel?.title
            findViewById<TextView>(R.id.tv_popularize_type).text = ""
            findViewById<TextView>(R.id.tv_popularize_page).text = ""
            findViewById<TextView>(R.id.tv_popularize_priority).text = ""
            findViewById<TextView>(R.id.tv_popularize_price).text = ""
            findViewById<TextView>(R.id.tv_popularize_time).text = ""
            findViewById<TextView>(R.id.tv_popularize_total).text = ""
            promotionTypeResponse = null
            promotionTpeDetailResponse = null
            promotionCalendarResponse = null
            categoryCache = null
            categoryIdCache = null
            levelCache = null
            calendars = null
            refreshData(promotionTypeResponse, promotionTpeDetailResponse, categoryCache, categoryIdCache, levelCache, calendars)
        }
    }

    /**
     * Acts only when the total label's tag holds a base total, that is, once a level and days are
     * chosen. Tapping the selected bean again deselects it and restores the base. Another bean
     * shows base plus its discount: a tag of "90" with a discount of 10 shows 100.
     */
    override fun clickPopularizeExchange(view: View, positionAppBean: ExchangeTypeResponse.DataBean.CptBean.PositionAppBean) {
        super.clickPopularizeExchange(view, positionAppBean)
        // the tag holds the total price without any exchange discount
        if (findViewById<TextView>(R.id.tv_popularize_total).tag != null
                && !TextUtils.isEmpty(findViewById<TextView>(R.id.tv_popularize_total).tag.toString())) {
            if (choiceExchangedBean == positionAppBean) {
                choiceExchangedBean = null
                findViewById<TextView>(R.id.tv_popularize_total).text =
                        "${findViewById<TextView>(R.id.tv_popularize_total).tag}房豆"
            } else {
                choiceExchangedBean = positionAppBean
                findViewById<TextView>(R.id.tv_popularize_total).text =
                        "${findViewById<TextView>(R.id.tv_popularize_total).tag.toString().toInt() + choiceExchangedBean!!.operate_value_discount}房豆"
            }
            exchangeTypeAdapter.setChoice(choiceExchangedBean)
        }
    }

    /**
     * Three paths. With nothing cached the chooser opens with only id and tab. With both responses
     * cached it reopens with the full state at the given index. Otherwise the missing response is
     * requested and its observer opens the chooser. Without a house only a toast is shown.
     */
    internal fun jumpToChoice(index: Int) {
        if (choiceHouseModel != null) {
            if (isAddNewPopularize()) {
                val intent = Intent(this, PopularizeChoiceActivity::class.java)
                intent.putExtra("value1", choiceHouseModel!!.id)
                intent.putExtra("value2", tab)
                startActivityForResult(intent, 7)
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
            } else {
                if (promotionTpeDetailResponse != null && promotionCalendarResponse != null) {
                    val intent = Intent(this, PopularizeChoiceActivity::class.java)
                    intent.putExtra("value1", choiceHouseModel!!.id)
                    intent.putExtra("value2", tab)
                    intent.putExtra("index", index)
                    intent.putExtra("category", categoryCache)
                    intent.putExtra("category_id", categoryIdCache)
                    intent.putExtra("level", levelCache)
                    intent.putExtra("calendars", calendars)
                    intent.putExtra("promotionTypeResponse", promotionTypeResponse)
                    intent.putExtra("promotionTpeDetailResponse", promotionTpeDetailResponse)
                    intent.putExtra("promotionCalendarResponse", promotionCalendarResponse)
                    startActivityForResult(intent, 7)
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
                } else if (promotionTpeDetailResponse == null) {
                    vm?.promotionTypeRequestDetail(tab!!, choiceHouseModel!!.id, categoryCache!!, categoryIdCache!!)
                } else if (promotionCalendarResponse == null) {
                    vm?.promotionCalendar(tab!!, choiceHouseModel!!.id, categoryCache!!, categoryIdCache!!, levelCache!!)
                }
            }
        } else {
            ToastUtils.showShort("请先选择推广房源")
        }
    }

    /**
     * Returns false only when tab, house, category, category id and level are all set and at least
     * one day is chosen; the cached responses are not checked.
     */
    private fun hasNotChoice(): Boolean {
        if (tab != null && choiceHouseModel != null && categoryCache != null && categoryIdCache != null && levelCache != null) {
            if (calendars != null && calendars?.size != 0) {
                return false
            }
        }
        return true
    }

    /**
     * True only when every cache and response is null and no day is chosen; tab and house are not
     * considered.
     */
    private fun isAddNewPopularize(): Boolean {
        if (promotionTypeResponse == null && promotionTpeDetailResponse == null && promotionCalendarResponse == null
                && categoryCache == null && categoryIdCache == null && levelCache == null) {
            if (calendars == null || calendars?.size == 0) {
                return true
            }
        }
        return false
    }

    /**
     * The parameters shadow the fields of the same names; callers pass the fields themselves. Any
     * new choice invalidates the exchange selection, so that is reset and hidden first.
     */
    internal fun refreshData(promotionTypeResponse: ArrayList<PromotionTypeResponse>?,
                            promotionTpeDetailResponse: PromotionTpeDetailResponse?,
                            categoryCache: String?,
                            categoryIdCache: String?,
                            levelCache: String?,
                            calendars: ArrayList<String>?) {
        choiceExchangedBean = null
        exchangeTypeBeans.clear()
        exchangeTypeAdapter.notifyDataSetChanged()
        findViewById<LinearLayout>(R.id.layout_popularize_exchangetype_root).visibility = View.GONE
        if (tab == null || choiceHouseModel == null) {
            findViewById<TextView>(R.id.tv_popularize_title).text = ""
        }
        // The category matches on self.id after toInt, and the page on a child whose category_id
        // equals categoryIdCache; with no match the old label text stays.
        if (categoryCache != null && categoryIdCache != null) {
            promotionTypeResponse?.forEach {
                if (it.self.id == categoryCache.toInt()) {
                    findViewById<TextView>(R.id.tv_popularize_type).text = it.self.name
                    it.child.forEach { child ->
                        if (child.category_id == categoryIdCache.toInt()) {
                            findViewById<TextView>(R.id.tv_popularize_page).text = child.configure_name
                        }
                    }
                }
            }
        } else {
            findViewById<TextView>(R.id.tv_popularize_type).text = ""
            findViewById<TextView>(R.id.tv_popularize_page).text = ""
            findViewById<TextView>(R.id.tv_popularize_priority).text = ""
            findViewById<TextView>(R.id.tv_popularize_price).text = ""
            findViewById<TextView>(R.id.tv_popularize_total).text = ""
            findViewById<TextView>(R.id.tv_popularize_total).tag = ""
            findViewById<TextView>(R.id.tv_popularize_time).text = ""
        }
        // An empty tag disables clickPopularizeExchange until a level and days are chosen again.
        if (levelCache == null) {
            findViewById<TextView>(R.id.tv_popularize_priority).text = ""
            findViewById<TextView>(R.id.tv_popularize_price).text = ""
            findViewById<TextView>(R.id.tv_popularize_total).text = ""
            findViewById<TextView>(R.id.tv_popularize_total).tag = ""
            findViewById<TextView>(R.id.tv_popularize_time).text = ""
        } else {
            promotionTpeDetailResponse?.position?.forEach {
                if (it.level == levelCache) {
                    findViewById<TextView>(R.id.tv_popularize_priority).text = "优先级${it.level}"
                    findViewById<TextView>(R.id.tv_popularize_price).text = "${it.operate_value}房豆/天"
                    // The base total is operate_value times the number of days, for example 30 × 3
                    // = 90. It is stored as text and in the tag, which clickPopularizeExchange
                    // uses as the base for adding a discount.
                    if (calendars != null && calendars.size != 0) {
                        findViewById<TextView>(R.id.tv_popularize_total).text = "${it.operate_value.toInt() * calendars.size}房豆"
                        findViewById<TextView>(R.id.tv_popularize_total).tag = "${it.operate_value.toInt() * calendars.size}"
                    } else {
                        findViewById<TextView>(R.id.tv_popularize_total).text = ""
                        findViewById<TextView>(R.id.tv_popularize_total).tag = ""
                    }
                }
            }
        }
        // Each day is parsed to epoch milliseconds with the same year rollover, sorted, then
        // printed using the original strings. With the current month 11, ["1.5","12.2"] puts 12.2
        // (this year) before 1.5 (next year), building " 12.2 / 1.5 /".
        if (calendars != null && calendars.size != 0) {
            val timeMap = HashMap<Long, String>()
            val times = ArrayList<Long>()
            val calendar = Calendar.getInstance()
            val todayYear = calendar.get(Calendar.YEAR)
            val todayMonth = calendar.get(Calendar.MONTH) + 1
            calendars.forEach { day ->
                val month = day.split(".")[0].toInt()
                val dayOfMonth = day.split(".")[1].toInt()
                val time = if (month >= todayMonth) {
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("$todayYear-$month-$dayOfMonth").time
                } else {
                    SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("${todayYear + 1}-$month-$dayOfMonth").time
                }
                // Equal days map to the same key, but both stay in times, so a duplicated day is
                // printed twice.
                timeMap[time] = day
                times.add(time)
            }
            Collections.sort(times) { o1, o2 -> o1.compareTo(o2) }
            var text = ""
            times.forEach {
                text = "$text ${timeMap[it]} /"
            }
            // Cuts only the final "/", leaving the leading and trailing spaces.
            findViewById<TextView>(R.id.tv_popularize_time).text = text.substring(0, text.length - 1)
        } else {
            findViewById<TextView>(R.id.tv_popularize_time).text = ""
        }
    }
}
