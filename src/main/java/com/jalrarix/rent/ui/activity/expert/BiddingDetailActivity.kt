/*
 * Shows the details of one bidding period and lets the user bid beans for a number of days, cancel
 * a standing entrust and watch a live countdown. loadData asks the view model for the detail using
 * three intent extras. The bidResonse observer copies the server fields into the activity's state,
 * binds the data, starts the one-second ticker and lays out the controls through refreshCode and
 * refreshEntrust. A bid is only sent when an OrderCommitBean arrives on RxBus. After a bid or a
 * cancel succeeds, the detail is reloaded; the ticker's subscription in disposableTime is disposed
 * before any new one starts.
 */
package com.jalrarix.rent.ui.activity.expert

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BidDetailResponse
import com.jalrarix.rent.beans.BiddingRequest
import com.jalrarix.rent.beans.CouponAdvResponse
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.databinding.ActivityBiddingdetailBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.fragment.pay.CouponDialogFragment
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.BiddingDetailViewModel
import com.jakewharton.rxbinding4.widget.afterTextChangeEvents
import com.lanberen.commonlibrary.R.id as CommonIds
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class BiddingDetailActivity : BaseRentDataBindingActivity<ActivityBiddingdetailBinding>() {

    /**
     * Built directly on first access rather than through a provider, so each activity instance
     * holds its own view model.
     */
    private val vm: BiddingDetailViewModel by lazy {
        BiddingDetailViewModel()
    }

    override fun initViews(): Int {
        return R.layout.activity_biddingdetail
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * A missing extra does not give null here: Kotlin's toString on a null Any? yields the text
     * "null", and that text is sent to the requests. The same applies to the two extras below.
     */
    private val bid_periods_id: String by lazy {
        intent?.extras?.get("value").toString()
    }

    private val block_id: String by lazy {
        intent?.extras?.get("value1").toString()
    }

    private val community_id: String by lazy {
        intent?.extras?.get("value2").toString()
    }

    /**
     * Only the detail request starts here; everything visible is driven by the bidResonse observer
     * set up in initParams.
     */
    override fun loadData() {
        vm.blockDetail(block_id, community_id, bid_periods_id)
    }

    /**
     * Latest detail response; the commit click reads min_score from it.
     */
    var tResource: Resource<BidDetailResponse>? = null
    /**
     * Server clock minus device clock in milliseconds; adding it to the device time gives the
     * server's current time.
     */
    var differentTime = 0L
    /**
     * The end or start instant of the current phase, in server milliseconds.
     */
    var nextime = 0L
    /**
     * -1 in status, code and entrust_status means no detail is loaded; onResume relies on status
     * to decide whether to restart the ticker.
     */
    var status = -1
    var code = -1
    var entrust_status = -1
    var bid_entrust_id = ""
    private lateinit var observerBidDetailResponse: BaseObserver2<BidDetailResponse>

    override fun initParams() {
        observerBidDetailResponse = object : BaseObserver2<BidDetailResponse>(this) {
            // On failure, the state is reset to the unloaded defaults so onResume does not restart
            // the ticker. The empty layout is shown with its image and text; tapping it retries
            // (see the listener near the end of initParams).
            override fun onError(tResource: Resource<BidDetailResponse>?) {
                findViewById<RelativeLayout>(R.id.layout_biddingdetail_root).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.VISIBLE
                differentTime = 0L
                nextime = 0L
                status = -1
                code = -1
                entrust_status = -1
                bid_entrust_id = ""
                vm.isAgain = false
            }

            override fun onSucess(tResource: Resource<BidDetailResponse>?) {
                findViewById<RelativeLayout>(R.id.layout_biddingdetail_root).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                // Stops the old ticker first, so two intervals never update the countdown at the
                // same time.
                disposableTime?.dispose()
                disposableTime = null
                this@BiddingDetailActivity.tResource = tResource
                // Appending "000" to the seconds value's text multiplies it by 1000. Example:
                // nowtime 100 becomes 100000 ms; with the device at 99500 ms, differentTime is
                // 500.
                differentTime = tResource!!.data?.nowtime!!.toString().plus("000").toLong() - System.currentTimeMillis()
                nextime = tResource.data?.nextime!!.toString().plus("000").toLong()
                code = tResource.data?.code!!
                entrust_status = tResource.data?.entrust_status!!
                status = tResource.data?.status!!
                bid_entrust_id = tResource.data?.bid_entrust_id!!
                // Status 1 counts down to the end, 2 counts down to the start, and 3 is ended. Any
                // other value leaves the label empty.
                findViewById<TextView>(R.id.tv_biddingdetail_state).text = when (status) {
                    1 -> "距结束"
                    2 -> "距开始"
                    3 -> "已结束"
                    else -> ""
                }
                //绑定变量6：详情数据
                viewDataBinding.setVariable(6, tResource.data!!)
                // Starts the countdown before refreshCode; both read the fields just assigned
                // above.
                start()
                refreshCode(tResource.data?.code!!, tResource.data?.score!!, tResource.data?.entrust_status!!, tResource.data?.entrust_end_day!!)
                vm.isAgain = false
            }
        }
        // observeForever is not tied to the lifecycle, so onDestroy removes this observer by hand.
        vm.bidResonse?.observeForever(observerBidDetailResponse)
        // After a successful bid: stop the ticker, reload the detail, notify other screens, then
        // fetch coupon ads. This activity's own UpdateModel subscription below also listens for
        // the type posted here.
        vm.biddingResonse?.observe(this, object : BaseObserver2<EmptyResponse?>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse?>?) {
                ToastUtils.showShort(tResource?.data?.message)
                disposableTime?.dispose()
                disposableTime = null
                vm.blockDetail(block_id, community_id, bid_periods_id)
                RxBus.getDefault().post(BiddingRequest())
                RxBus.getDefault().post(UpdateModel().apply {
                    type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                })
                vm.getCouponAdvData()
            }

            override fun onError(tResource: Resource<EmptyResponse?>?) {

            }
        })
        // A successful cancel does the same reload and BiddingRequest post as a bid, but sends no
        // home refresh and fetches no coupons.
        vm.cancelBiddingResonse?.observe(this, object : BaseObserver2<EmptyResponse?>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse?>?) {
                ToastUtils.showShort(tResource?.data?.message)
                disposableTime?.dispose()
                disposableTime = null
                vm.blockDetail(block_id, community_id, bid_periods_id)
                RxBus.getDefault().post(BiddingRequest())
            }

            override fun onError(tResource: Resource<EmptyResponse?>?) {

            }
        })
        vm.couponAdvResonse?.observe(this, object : BaseObserver2<CouponAdvResponse>() {
            override fun onSucess(tResource: Resource<CouponAdvResponse>?) {
                if (tResource?.data != null) {
                    // The coupon dialog opens only when the response has data and its count is
                    // above zero.
                    if (tResource.data?.num!!.toInt() > 0) {
                        CouponDialogFragment.getInstance(tResource.data).show(this@BiddingDetailActivity, "coupon")
                    }
                }
            }

            override fun onError(tResource: Resource<CouponAdvResponse>?) {

            }
        })
        findViewById<TextView>(CommonIds.tv_nav_title).text = "参与竞投"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonIds.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonIds.ib_nav_left).setOnClickListener {
            finish()
        }
        // Reads the number in front of "天" in the day text, adds one and writes it back. Example:
        // "5天" becomes "6天". Reaching 30 disables the plus button, and any step up re-enables
        // minus.
        findViewById<ImageView>(R.id.tv_biddingdetail_addday).setOnClickListener {
            val day = findViewById<TextView>(R.id.tv_biddingdetail_day).text.toString().substring(0, findViewById<TextView>(R.id.tv_biddingdetail_day).text.toString().indexOf("天")).toInt() + 1
            findViewById<TextView>(R.id.tv_biddingdetail_day).text = day.toString().plus("天")
            if (day == 30) {
                changeAddUI(false)
            }
            changeSubUI(true)
        }
        // Mirror of the plus button. At 0 the minus button is disabled, and any step down
        // re-enables plus.
        findViewById<ImageView>(R.id.tv_biddingdetail_subday).setOnClickListener {
            val day = findViewById<TextView>(R.id.tv_biddingdetail_day).text.toString().substring(0, findViewById<TextView>(R.id.tv_biddingdetail_day).text.toString().indexOf("天")).toInt() - 1
            findViewById<TextView>(R.id.tv_biddingdetail_day).text = day.toString().plus("天")
            if (day == 0) {
                changeSubUI(false)
            }
            changeAddUI(true)
        }
        // The cancel row is shown for entrust states 1, 2 and 3, but a tap only opens the confirm
        // dialog in state 1. Confirming sends the stored bid_entrust_id.
        findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).setOnClickListener {
            if (entrust_status == 1) {//仅委托中可取消
                val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认从下次起取消委托出价", "确定", "取消")
                choiceDialog.setOnDialogPosListener {
                    vm.cancelBidding(block_id, community_id, bid_entrust_id)
                }
                choiceDialog.show(this)
            }
        }
        // The commit background only follows the input while code is 4. In other states
        // refreshCode's background stays as set.
        disposables.add(
                findViewById<EditText>(R.id.ed_biddingdetail_beans).afterTextChangeEvents().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (code == 4) {//可以出价
                        if (TextUtils.isEmpty(it.editable.toString())) {
                            findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.drawable.bg_commit_not)
                        } else {
                            findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.drawable.bg_commit)
                        }
                    }
                }
        )
        // Any UpdateModel, whatever its type, triggers a reload of this detail.
        disposables.add(RxBus.getDefault().toObservable(UpdateModel::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            vm.blockDetail(block_id, community_id, bid_periods_id)
        }.subscribe())
        // This is the only place a bid is submitted. It takes the bean amount from the input, the
        // day count before "天" and the coupon id carried by the event.
        disposables.add(RxBus.getDefault().toObservable(OrderCommitBean::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            val day = findViewById<TextView>(R.id.tv_biddingdetail_day).text.toString()
            vm.bidding(block_id, community_id, findViewById<EditText>(R.id.ed_biddingdetail_beans).text.toString(), day.substring(0, day.indexOf("天")), it.couponId)
        }.subscribe())
        // Accepts a tap only in code 4 with a non-empty amount that is not below min_score.
        // Example: min_score 50 with input "40" shows the minimum-bid toast and stops. Input "60"
        // opens CommonPayActivity with the amount, an empty JSON object and "7".
        findViewById<TextView>(R.id.tv_biddingdetail_commit).setOnClickListener {
            if (code == 4) {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.ed_biddingdetail_beans).text.toString())) {
                    if (findViewById<EditText>(R.id.ed_biddingdetail_beans).text.toString().toFloat() < tResource?.data?.min_score!!.toFloat()) {
                        ToastUtils.showShort("出价不可低于" + tResource?.data?.min_score.toString() + "房豆")
                        return@setOnClickListener
                    }
                    CommonPayActivity.startActivity(this, findViewById<EditText>(R.id.ed_biddingdetail_beans).text.toString(), JSONObject().toString(), "7")
                }
            }
        }
        // Before the first response, the empty layout is already visible and clickable, but its
        // image and text are hidden. onError later reveals them.
        findViewById<TextView>(R.id.tv_empty_nodata).text = "网络开了小差\n请点击页面刷新"
        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.GONE
        findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layout_empty_nodata).setOnClickListener {
            vm.blockDetail(block_id, community_id, bid_periods_id)
        }
    }

    /**
     * onStop disposes the ticker, so it is restarted here. This only happens once a detail has
     * loaded.
     */
    override fun onResume() {
        super.onResume()
        if (status != -1) {
            start()
        }
    }

    /**
     * Stops the countdown while the screen is not visible.
     */
    override fun onStop() {
        super.onStop()
        disposableTime?.dispose()
        disposableTime = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because of observeForever; without this removal the observer would outlive the
        // activity.
        vm.bidResonse?.removeObserver(observerBidDetailResponse)
        // This list's subscriptions and the ticker are disposed here. Each observe(this, …) observer is
        // removed by the lifecycle.
        for (disposable in disposables) {
            disposable.dispose()
        }
        disposableTime?.dispose()
        disposableTime = null
    }

    /**
     * Disposes any running ticker so at most one exists. refreshTime runs once right away so the
     * text is filled before the first one-second tick. The ticks are counted on the io scheduler
     * and handled on the main thread.
     */
    fun start() {
        disposableTime?.dispose()
        refreshTime()
        disposableTime = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            refreshTime()
        }
    }

    /**
     * The single countdown subscription; it is null whenever no countdown is running.
     */
    var disposableTime: Disposable? = null

    private fun refreshTime() {
        // Milliseconds left by the server's clock. Example: nextime 200000, device time 99500 and
        // differentTime 500 give 100000.
        var different = nextime.minus(System.currentTimeMillis() + differentTime)
        //绑定变量7：倒计时文本
        if (different <= 0) {
            // On expiry the countdown text is cleared and the ticker stopped. The detail is
            // reloaded unless code is 3, 5 or 6.
            viewDataBinding.setVariable(7, "")
            disposableTime?.dispose()
            disposableTime = null
            if (!(code == 3 || code == 5 || code == 6)) {
                vm.blockDetail(block_id, community_id, bid_periods_id)
            }
        } else {
            // day holds 3,600,000 ms, which is one hour, so the first field counts total hours and
            // can pass 24. Example: 100000 ms gives 0 h, 1 min and 40 s, shown as "00 : 01 : 40".
            val day: Long = 60 * 60 * 1000
            val hour: Long = (different / day)
            different -= (hour * day)
            val minute = (different / (60 * 1000))
            different -= (minute * (60 * 1000))
            val second = (different / 1000)
            // Only statuses 1 and 2 show a countdown; any other status shows empty text while the
            // ticker keeps running.
            if (status == 1 || status == 2) {
                viewDataBinding.setVariable(7, (if (hour < 10) "0$hour" else hour.toString()) +
                        " : " +
                        (if (minute < 10) "0$minute" else minute.toString()) +
                        " : " +
                        (if (second < 10) "0$second" else second.toString()))
            } else {
                viewDataBinding.setVariable(7, "")
            }
        }
    }

    /**
     * Switches the bean input, the result text, the commit label and the day steppers on the bid
     * code. A code with no branch leaves the views as they were. Branches 1/7, 3 and 5/6 then let
     * refreshEntrust set the entrust row. Branches 2 and 4 show the entrust picker and never call
     * it.
     */
    fun refreshCode(code: Int, score: String, entrust_status: Int, entrust_end_day: String) {
        when (code) {
            //code（integer）：竞投code，1:已出价 2:竞投未开始，3:竞投未出价，4:竞投可出价，5:竞投成功，6:竞投失败
            1, 7 -> {//已出价
                findViewById<View>(R.id.view_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).isEnabled = false
                findViewById<TextView>(R.id.tv_biddingdetail_beans).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_biddingdetail_beans).text = score + "房豆"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).text = "已出价"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.mipmap.bg_commit_not)
                refreshEntrust(entrust_status, entrust_end_day)
            }
            2 -> {//竞投未开始
                findViewById<View>(R.id.view_biddingdetail_beans).visibility = View.VISIBLE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).visibility = View.VISIBLE
                // Before bidding opens, the input is visible but not editable, and both steppers
                // are off.
                findViewById<EditText>(R.id.ed_biddingdetail_beans).isEnabled = false
                findViewById<TextView>(R.id.tv_biddingdetail_beans).visibility = View.GONE
                findViewById<TextView>(R.id.tv_biddingdetail_commit).text = "等待开始"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.mipmap.bg_commit_not)
                findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.GONE
                changeAddUI(false)
                changeSubUI(false)
            }
            3 -> {//竞投未出价
                findViewById<View>(R.id.view_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).isEnabled = false
                findViewById<TextView>(R.id.tv_biddingdetail_beans).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_biddingdetail_beans).text = "未出价"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).text = "竞投结束"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.mipmap.bg_commit_not)
                findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.GONE
                findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.GONE
                changeAddUI(false)
                changeSubUI(false)
                // refreshEntrust overrides the entrust visibility set just above and disables the
                // steppers again.
                refreshEntrust(entrust_status, entrust_end_day)
            }
            4 -> {//竞投可出价
                findViewById<View>(R.id.view_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).visibility = View.VISIBLE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).isEnabled = true
                findViewById<TextView>(R.id.tv_biddingdetail_beans).visibility = View.GONE
                findViewById<TextView>(R.id.tv_biddingdetail_commit).text = "立即出价"
                // The button starts with the inactive background; the text watcher switches it
                // once an amount is typed.
                findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.mipmap.bg_commit_not)
                findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.GONE
                // In the biddable state, plus starts enabled and minus disabled.
                changeAddUI(true)
                changeSubUI(false)
            }
            5, 6 -> {//竞投成功+竞投失败
                findViewById<View>(R.id.view_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).visibility = View.GONE
                findViewById<EditText>(R.id.ed_biddingdetail_beans).isEnabled = false
                findViewById<TextView>(R.id.tv_biddingdetail_beans).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_biddingdetail_beans).text = score + "房豆"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).text = if (code == 5) "竞投成功" else "竞投失败"
                findViewById<TextView>(R.id.tv_biddingdetail_commit).setBackgroundResource(R.mipmap.bg_commit_not)
                refreshEntrust(entrust_status, entrust_end_day)
            }
        }
    }

    /**
     * States 1, 2 and 3 show the cancel row with a different label and the end day. Any other
     * value, including -1, shows the not-entrusted text. Every path then disables both day
     * steppers.
     */
    private fun refreshEntrust(entrust_status: Int, entrust_end_day: String) {
        //委托code（integer）：1：委托中 2：委托取消，3：委托完成
        if (entrust_status == 1) {
            findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.GONE
            findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_biddingdetail_cancelentrust).text = "取消委托"
            findViewById<TextView>(R.id.tv_biddingdetail_cancelentrust_time).text = "委托至" + entrust_end_day
        } else if (entrust_status == 2) {
            findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.GONE
            findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_biddingdetail_cancelentrust).text = "委托已取消"
            findViewById<TextView>(R.id.tv_biddingdetail_cancelentrust_time).text = "委托至" + entrust_end_day
        } else if (entrust_status == 3) {
            findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.GONE
            findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.GONE
            findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_biddingdetail_cancelentrust).text = "委托已完成"
            findViewById<TextView>(R.id.tv_biddingdetail_cancelentrust_time).text = "委托至" + entrust_end_day
        } else {
            findViewById<LinearLayout>(R.id.layout_biddingdetail_entrust).visibility = View.GONE
            findViewById<TextView>(R.id.tv_biddingdetail_noentrust).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_biddingdetail_noentrust).text = "未委托"
            findViewById<LinearLayout>(R.id.layout_biddingdetail_cancelentrust).visibility = View.GONE
        }
        changeAddUI(false)
        changeSubUI(false)
    }

    /**
     * Enabled state and icon always change together, so a disabled button also looks disabled.
     */
    private fun changeAddUI(flag: Boolean) {
        findViewById<ImageView>(R.id.tv_biddingdetail_addday).isEnabled = flag
        findViewById<ImageView>(R.id.tv_biddingdetail_addday).setImageResource(if (flag) R.mipmap.ic_bidding_add_sel else R.mipmap.ic_bidding_add_nor)
    }

    private fun changeSubUI(flag: Boolean) {
        findViewById<ImageView>(R.id.tv_biddingdetail_subday).isEnabled = flag
        findViewById<ImageView>(R.id.tv_biddingdetail_subday).setImageResource(if (flag) R.mipmap.ic_bidding_sub_sel else R.mipmap.ic_bidding_sub_nor)
    }

    /**
     * Holds the RxBus and text-change subscriptions made in initParams; onDestroy disposes each
     * one.
     */
    private val disposables: ArrayList<Disposable> by lazy {
        ArrayList<Disposable>()
    }

}
