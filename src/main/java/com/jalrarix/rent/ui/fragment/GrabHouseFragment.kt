/*
 * Shows one tab of a paged house list, picked by a tab code, and handles the actions taken on its
 * rows. loadData builds a GrabHouseListRequest from the current page and the filter values saved
 * in SPUtils, then calls the view-model method for the tab. The matching LiveData observer passes
 * the result to setData, which replaces the list on page 1 or appends later pages, then updates
 * the adapter and the empty view. Row callbacks from GrabHouseAdapter start payment, bidding,
 * chat, calls or deletion, and RxBus events trigger the grab and bid requests. A Handler ticks the
 * adapter every second, and on the bidding tab a CountDownTimer counts down to the next round.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ActivityFinish
import com.jalrarix.rent.beans.AfterSaleResponse
import com.jalrarix.rent.beans.AuthAfterBean
import com.jalrarix.rent.beans.BiddingGrabHouseCommitBean
import com.jalrarix.rent.beans.GrabHouseCheckBidOrBidRequest
import com.jalrarix.rent.beans.GrabHouseInfo
import com.jalrarix.rent.beans.GrabHouseListRequest
import com.jalrarix.rent.beans.GrabHouseListResponse
import com.jalrarix.rent.beans.GrabHouseRequest
import com.jalrarix.rent.beans.GrabHouseResponse
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.NextBidTime
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.ui.activity.rushhouse.BiddingGrabHousePayActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabPaySuccessActivity
import com.jalrarix.rent.ui.activity.rushhouse.RushAfterSaleTipActivity
import com.jalrarix.rent.ui.adapter.GrabHouseAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.GrabHouseModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_rush_house.*
import org.json.JSONObject
import java.io.Serializable

/**
 * Bundle key for the tab code; the companion object declares a private key with the same value,
 * and newInstance uses that one.
 */
private const val ARG_PARAM1 = "param1"

class GrabHouseFragment : BaseFragment(), GrabHouseAdapter.OnChoiceListener {
    // tab: "0" bidding, "1" waiting to grab, "2" already grabbed
    private var param1: String? = null

    private var adapter: GrabHouseAdapter? = null
    private var request: GrabHouseListRequest? = null
    /**
     * One-based page of the latest request. Page 1 replaces the list and higher pages append to
     * it.
     */
    var page = 1
    /**
     * Row chosen in grabHouse. rushHouse reads its house_id and the success screen receives it, so
     * it must be set before an OrderCommitBean is handled.
     */
    var choiceHouse: GrabHouseInfo? = null
    private var list: ArrayList<GrabHouseInfo>? = null
    private lateinit var viewModel: GrabHouseModel
    /**
     * Taken from the latest waiting-tab response. Only the exact value "0" blocks grabHouse; null,
     * before any response or on other tabs, does not block.
     */
    private var grabCount: String? = null

    private val disposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Both are created at the end of initParams and together drive the once-a-second adapter
     * refresh.
     */
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    /**
     * Only one countdown runs at a time: setBidTimer cancels the old one before it starts a new
     * one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept in a field because observeForever is not tied to a lifecycle, so onDestroy must remove
     * this same instance.
     */
    private var observerIMFrom: BaseObserver2<EmptyResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    /**
     * Each time the fragment is shown again, page 1 of the current tab is reloaded. param1 must be
     * non-null here, and initParams must already have run.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh(param1!!)
        }
    }


    override fun initViews() = R.layout.fragment_rush_house


    override fun initParams() {
        // Keeps up to 20 off-screen item views so that they are not rebound while scrolling back.
        recycler_view.setItemViewCacheSize(20)
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        swipe_rush.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // The page advances before the request is sent. If that page fails, setData steps
                // it back.
                page++
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                page = 1
                loadData()
            }
        })
        list = ArrayList()
        // The adapter starts on an empty list. setData later assigns a new list object to
        // adapter.list instead of only notifying it.
        adapter = GrabHouseAdapter(list!!, param1!!, this, recycler_view)
        recycler_view.adapter = adapter
        request = GrabHouseListRequest()
        viewModel = ViewModelProvider(this).get(GrabHouseModel::class.java)
        // Each list observer first closes the refresh or the load-more spinner, chosen by whether
        // page is 1, and then hands the data to setData. An error passes null so that setData can
        // show the empty view and roll back page.
        viewModel.biddingGrabResponse?.observe(this, object : BaseObserver2<GrabHouseListResponse>() {
            override fun onSucess(tResource: Resource<GrabHouseListResponse>?) {
                (if (page == 1) swipe_rush.finishRefresh() else swipe_rush.finishLoadMore());
                val response: GrabHouseListResponse? = tResource?.data
                setData(response)
                // Only the bidding tab's response drives the round countdown.
                setBidTimer(response?.next_bid_time)
            }

            override fun onError(tResource: Resource<GrabHouseListResponse>?) {
                (if (page == 1) swipe_rush.finishRefresh() else swipe_rush.finishLoadMore());
                setData(null)
            }
        });

        viewModel.waitGrabResponse?.observe(this, object : BaseObserver2<GrabHouseListResponse>() {
            override fun onError(tResource: Resource<GrabHouseListResponse>?) {
                (if (page == 1) swipe_rush.finishRefresh() else swipe_rush.finishLoadMore());
                setData(null)
            }

            override fun onSucess(tResource: Resource<GrabHouseListResponse>?) {
                (if (page == 1) swipe_rush.finishRefresh() else swipe_rush.finishLoadMore());
                val response: GrabHouseListResponse? = tResource?.data
                // The count is broadcast over RxBus, with "0" sent when the response has none.
                grabCount = response?.grab_count
                setData(response)
                RxBus.getDefault().post(UpdateModel().apply {
                    grabNum = grabCount ?: "0"
                    type = UpdateModel.UpdateType.REFRESH_GRAB_HOUSE_NUM
                })
            }
        })
        viewModel.hadGrabResponse?.observe(this, object : BaseObserver2<GrabHouseListResponse>() {
            override fun onError(tResource: Resource<GrabHouseListResponse>?) {
                (if (page == 1) swipe_rush.finishRefresh() else swipe_rush.finishLoadMore());
                setData(null)
            }

            override fun onSucess(tResource: Resource<GrabHouseListResponse>?) {
                (if (page == 1) swipe_rush.finishRefresh() else swipe_rush.finishLoadMore());
                val response: GrabHouseListResponse? = tResource?.data
                setData(response)
            }
        })

        viewModel.bidGrabResponse?.observe(this, object : BaseObserver2<AllInfoResponse<Any>>(activity as AppCompatActivity) {
            override fun onSucess(tResource: Resource<AllInfoResponse<Any>>?) {
                // A result of 0 or -1 only shows the server message. A result of 1 also reloads
                // page 1 and posts ActivityFinish. Any other value, including null, shows the
                // generic network error.
                when (tResource?.data?.result) {
                    0, -1 -> ToastUtils.showShort(tResource.data?.message)
                    1 -> {
                        ToastUtils.showShort(tResource.data?.message)
                        page = 1
                        loadData()
                        RxBus.getDefault().post(ActivityFinish())
                    }
                    else -> ToastUtils.showShort(R.string.app_network_error)
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<Any>>?) {
            }
        });

        viewModel.grabResponse?.observe(this, object : BaseObserver2<AllInfoResponse<GrabHouseResponse>>(activity as AppCompatActivity) {
            override fun onSucess(tResource: Resource<AllInfoResponse<GrabHouseResponse>>?) {
                // The code is compared as a string here. "1" reloads the list and opens the
                // success screen with choiceHouse passed as a Serializable extra. "0" and "-1"
                // show the message and reload.
                when (tResource?.data?.data?.code) {
                    "1" -> {
                        page = 1
                        loadData()
                        if (choiceHouse != null) {
                            val intent = Intent(context, GrabPaySuccessActivity::class.java)
                            intent.putExtra("house", choiceHouse as Serializable)
                            startActivity(intent);
                        }
                    }
                    "0", "-1" -> {
                        ToastUtils.showShort(tResource.data?.message)
                        page = 1
                        loadData()
                    }
                    else -> ToastUtils.showShort(R.string.app_network_error)
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<GrabHouseResponse>>?) {
            }
        });

        // A successful delete reloads from page 1 instead of removing the row locally.
        viewModel.deleteHouseResponse?.observe(this, object : BaseObserver2<EmptyResponse>(activity as AppCompatActivity) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                page = 1
                loadData()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        });

        viewModel.middlePhoneResponse?.observe(this, object : BaseObserver2<MiddlePhoneResponse?>(context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<MiddlePhoneResponse?>?) {
                val response: MiddlePhoneResponse? = tResource?.data
                if (response != null) {
                    // The call is made only when both numbers are non-empty, and it dials
                    // middle_phone.
                    if (response.middle_phone.length > 0 && response.broker_telno.length > 0) {
                        PhoneUtils.dial(response.middle_phone)
                    }
                }
            }

            override fun onError(tResource: Resource<MiddlePhoneResponse?>?) {

            }
        });

        // The upload result is ignored. This observer exists so that the LiveData has an active
        // observer.
        observerIMFrom = object : BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {

            }

            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        }


        viewModel.uploadIMFromResponse?.observeForever(observerIMFrom!!)
        disposable.add(RxBus.getDefault().toObservable(OrderCommitBean::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            // Checks the tab the fragment was created with, from arguments, not param1. Only tab
            // "1" turns a payment commit into a grab request.
            when (arguments?.getString(ARG_PARAM1)) {
                "1" -> {
                    rushHouse(it.payBean, it.couponId)
                }
            }
        }.subscribe())

        disposable.add(RxBus.getDefault().toObservable(BiddingGrabHouseCommitBean::class.java).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only tab "0" turns a bid commit into a bid request.
                    when (arguments?.getString(ARG_PARAM1)) {
                        "0" -> {
                            biddingGrabHouse(it.id, it.bean_num, it.coupon_id)
                        }
                    }
                }.subscribe())

        disposable.add(RxBus.getDefault().toObservable(AfterSaleResponse::class.java).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Works only when the row tagged with the event id is on screen. It greys that
                    // row's text and sets the fixed status label, writes the same status into
                    // every list item whose grab_id matches so that rebinding keeps it, then opens
                    // the tip screen. If no row carries the tag, none of this happens.
                    val findViewWithTag = recycler_view.findViewWithTag<TextView>(it.id)
                    if (findViewWithTag != null) {
                        findViewWithTag.setTextColor(Color.parseColor("#999999"))
                        findViewWithTag.text = "处理中"
                        list?.filter { f ->
                            it.id == f.grab_id
                        }?.forEach { f ->
                            f.after_sale_status = "处理中"
                        }
                        val intent = Intent(context, RushAfterSaleTipActivity::class.java)
                        startActivity(intent)
                    }
                }.subscribe())

        // Reloads page 1 whenever an AuthAfterBean is posted.
        disposable.add(RxBus.getDefault().toObservable(AuthAfterBean::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            page = 1
            loadData()
        }.subscribe())
        handler = object : Handler() {
            // The message code 200 is not inspected; any message refreshes the adapter's rows.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.d("TAGTAGTAG", "handleMessage")
                adapter?.updateList()
            }
        }
        // Ticks the list once a second, skipping the update while a refresh is running
        runnable = object : Runnable {
            override fun run() {
                if (swipe_rush.isRefreshing == false) {
                    handler?.sendEmptyMessage(200)
                }
                // Reschedules itself on every run, even while skipping the update, so ticks
                // continue until onDestroy removes the callback.
                handler.postDelayed(this, 1000)
            }
        }
        handler.postDelayed(runnable, 1000)
    }

    /**
     * If no house was chosen, an empty house_id is sent along with the paid price and the coupon
     * id.
     */
    private fun rushHouse(price: String, coupon_id: String) {
        var requst = GrabHouseRequest().apply {
            house_id = choiceHouse?.house_id ?: ""
            this.price = price
            this.coupon_id = coupon_id
        }
        viewModel.grabHouse(requst)
    }

    private fun biddingGrabHouse(id: String, bean_num: String, coupon_id: String) {
        var requst = GrabHouseCheckBidOrBidRequest().apply {
            this.id = id
            this.bean_num = bean_num
            this.coupon_id = coupon_id
        }
        viewModel.bidGrabHouse(requst)

    }

    /**
     * For example, a load on page 3 that returns 5 items appends them, making 45 rows after two
     * pages of 20. If page 2 returns a non-null response with an empty page_data, a toast shows,
     * the list is kept and page stays at 2. On page 1, a null response leaves the list null and
     * brings up the empty view.
     */
    private fun setData(data: GrabHouseListResponse?) {
        if (page == 1) {
            list = data?.page_data
        } else {
            if (data?.page_data != null && data?.page_data!!.isNotEmpty()) {
                if (list == null) list = ArrayList()
                list!!.addAll(data.page_data!!)
            } else {
                ToastUtils.showShort("暂无更多房源")
            }
        }
        adapter?.list = list
        adapter?.tab = param1!!
        adapter?.notifyDataSetChanged()
        // Only a fresh first page jumps back to the top; appended pages keep the scroll position.
        if (page == 1) {
            recycler_view.smoothScrollToPosition(0)
        }
        if (list == null || list!!.isEmpty()) {
            // The empty-state text depends on the current tab. An unknown code keeps the previous
            // text.
            when (param1) {
                "0" -> tv_no_data.setText(R.string.no_bidding_grab_house)
                "1" -> tv_no_data.setText(R.string.no_wait_grab_house)
                "2" -> tv_no_data.setText(R.string.no_had_grab_house)
            }
            no_data_layout.visibility = View.VISIBLE
        } else {
            no_data_layout.visibility = View.GONE
        }
        // A failed later page is requested again on the next load more.
        if (page > 1 && data == null) page--
    }

    /**
     * left_time is in seconds. For example, 3725 gives 3,725,000 ms, and the first tick shows
     * 01:02:05: 1 hour, 125 % 60 gives 2 minutes, 3725 % 60 gives 5 seconds. Hours are not wrapped
     * at 24. A null, zero or negative time hides the timer bar.
     */
    private fun setBidTimer(nextBidTime: NextBidTime?) {
        var time = nextBidTime?.left_time
        if (time != null && time > 0) {
            rl_bid_timer.visibility = View.VISIBLE
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(time * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    tv_bid_hour.text = String.format("%02d", millisUntilFinished / (1000 * 60 * 60))
                    tv_bid_minute.text = String.format("%02d", (millisUntilFinished / 1000) % 3600 / 60)
                    tv_bid_second.text = String.format("%02d", (millisUntilFinished / 1000) % 60)
                }

                // When the round ends, the bar hides and page 1 is reloaded, and that reload may
                // start the next countdown.
                override fun onFinish() {
                    rl_bid_timer.visibility = View.GONE
                    page = 1
                    loadData()
                }
            }.start()
        } else {
            rl_bid_timer.visibility = View.GONE
        }
    }

    override fun loadData() {
        swipe_rush.autoRefresh()
        request?.page = page.toString()
        request?.limit = "20"
        // Filter values are stored per tab under keys built from HouseUtils.getFilterKey plus a
        // suffix. A missing value becomes an empty string.
        val filterKey = HouseUtils.getFilterKey(param1!!)
        var status = SPUtils.getInstance().getString(filterKey + "_status_key") ?: ""
        val district = SPUtils.getInstance().getString(filterKey + "_district_key") ?: ""
        val block = SPUtils.getInstance().getString(filterKey + "_block_key") ?: ""
        (context as GrabHouseActivity).refreshFilter((!TextUtils.isEmpty(status) && "-1" != status) || !TextUtils.isEmpty(district) || !TextUtils.isEmpty(block))
        // A district or block equal to the fixed literal is sent as an empty string, the same as
        // no filter.
        request?.district = if ("不限" == district) "" else district
        request?.street = if ("不限" == block) "" else block
        // Tab "2" sends the status in the esta field instead of status. Any other tab code sends
        // no request.
        when (param1) {
            "0" -> {
                request?.status = status
                viewModel.biddingGrabHouseList(request!!)
            }
            "1" -> {
                request?.status = status
                viewModel.waitGrabHouseList(request!!)
            }
            "2" -> {
                request?.esta = status
                viewModel.hadGrabHouseList(request!!)
            }
        }
    }


    override fun goToHouseDetail(choice: GrabHouseInfo, position: Int) {
        // Opens the house's link URL with OtherUtils; the position is not used.
        OtherUtils.jumpToWebByNormal(context, choice.house?.house_link_url)
    }

    override fun grabHouse(choice: GrabHouseInfo, position: Int) {
        // Blocks only on the exact string "0". The chosen house is then stored for rushHouse, and
        // the pay screen gets the grab price, a JSON object holding only house_id, and the type
        // "5".
        if ("0" == grabCount) {
            ToastUtils.showShort("经纪人今日已抢购次数达到最大")
            return
        }
        choiceHouse = choice
        var obj = JSONObject()
        obj.put("house_id", choiceHouse!!.house_id)
        CommonPayActivity.startActivity(requireContext(), choiceHouse!!.grab_price, obj.toString(), "5")

    }


    override fun biddingHouse(grabHouseInfo: GrabHouseInfo, position: Int) {
        // A bid_status of "3", or an end time for which OtherUtils.getTime returns 0, shows a
        // toast only. Otherwise the bid pay screen opens with the row's id.
        if ("3".equals(grabHouseInfo.bid_status)) {
            ToastUtils.showShort("已出价")
        } else if (OtherUtils.getTime(grabHouseInfo.bid_end_time) == 0L) {
            ToastUtils.showShort("该竞投已结束")
        } else {
            BiddingGrabHousePayActivity.startActivity(requireContext(), grabHouseInfo.id)
        }
    }

    override fun imChat(choice: GrabHouseInfo, position: Int) {
        if (TextUtils.isEmpty(choice.accid)) {
            ToastUtils.showShort("未获取到对方聊天账号")
        } else {
            val accid = choice.accid
            // The source label is uploaded only when HouseUtils.changeLocalFrom returns true. The
            // conversation opens either way.
            if (HouseUtils.changeLocalFrom(accid, "抢房源")) {
                viewModel.uploadIMFrom(accid)
            }
            NimConversationActivity.gotoConversationActivity(requireContext(), accid)
        }
    }

    override fun callPhone(choice: GrabHouseInfo, position: Int) {
        // Only requests the number. Dialing happens in the middlePhoneResponse observer.
        viewModel.getMiddlePhone(choice.grab_id)
    }

    override fun deleteHouse(choice: GrabHouseInfo, position: Int) {
        // The delete request is sent only after the positive button is chosen, and its observer
        // reloads the list.
        val choiceDialog = ChoiceDialog.getInstanceByChoice("是否删除此房源", "确定", "取消")
        choiceDialog.setOnDialogPosListener {
            viewModel.deleteHouse(choice.house_id)
        }
        choiceDialog.show(activity)
    }

    /**
     * Switches the tab code that loadData, setData and the empty text use. setData also passes the
     * new tab to the adapter.
     */
    fun refresh(tab: String) {
        param1 = tab
        page = 1
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The forever observer, the RxBus subscriptions, the tick loop and the countdown all
        // outlive the view unless they are stopped here.
        viewModel.uploadIMFromResponse?.removeObserver(observerIMFrom!!)
        disposable.clear()
        handler.removeCallbacks(runnable);
        countDownTimer?.cancel()
    }


    companion object {
        private val ARG_PARAM1 = "param1"
        @JvmStatic
        fun newInstance(param1: String) =
                GrabHouseFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                    }
                }
    }

}
