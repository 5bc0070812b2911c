/*
 * Shows one tab of a customer package screen as a list of pushed customers. initParams reads the
 * tab id and package info from the arguments, sets the title, buttons and swipe refresh for that
 * tab, builds a TaoPackageAdapter and subscribes to four TaokeViewModel LiveData streams. loadData
 * then sends a request, and its result comes back through those observers into setData or
 * countTime. Tabs "1" and "2" page through push list results, while other tabs fill the list
 * locally with fixed sample rows and send row taps to the purchase screen. A shared page counter
 * moves forward before a request and steps back when a load past page 1 fails.
 */
package com.jalrarix.rent.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetPushListRequest
import com.jalrarix.rent.beans.GetPushListResponse
import com.jalrarix.rent.beans.MainBlockBean
import com.jalrarix.rent.beans.PushCustomerInfo
import com.jalrarix.rent.beans.TkbCustomerInfo
import com.jalrarix.rent.beans.TpackageInfo
import com.jalrarix.rent.beans.UpdateChatTimeRequest
import com.jalrarix.rent.beans.UpdateChatTimeResponse
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.ui.activity.taoke.TaoChooseActivity
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity
import com.jalrarix.rent.ui.adapter.TaoPackageAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.TaokeViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource

/**
 * Bundle keys shared by newInstance and initParams: param1 holds the tab id and param2 holds the
 * serialized package info.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class TaoPackageFragment : BaseFragment(), TaoPackageAdapter.OnChoiceListener {
    /**
     * Tab id from the arguments. "1" and "2" load push lists, "3" asks for the main block list in
     * loadData, and every tab other than "1" and "2" shows sample rows in initParams.
     */
    private var tab: String? = null
    private var tPackageInfo: TpackageInfo? = null
    private var adapter: TaoPackageAdapter? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * 1-based page sent with each push list request. A bottom swipe increments it before loading
     * and a top swipe resets it to 1; a failed load on page 4 puts it back to 3, so the next swipe
     * asks for page 4 again.
     */
    private var page = 1
    /**
     * Backing rows for the adapter. setData may swap in a new reference on page 1, which is why it
     * hands the list to the adapter again on every update.
     */
    private var list: ArrayList<PushCustomerInfo>? = null
    private lateinit var viewModel: TaokeViewModel
    /**
     * Kept in a field so onDestroy can remove it, because it is attached with observeForever and
     * not tied to this fragment's lifecycle.
     */
    private var observerIMFrom: BaseObserver2<EmptyResponse>? = null

    companion object {
        @JvmStatic
        fun newInstance(tab: String, tPackageInfo: TpackageInfo?) =
                TaoPackageFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, tab)
                        putSerializable(ARG_PARAM2, tPackageInfo)
                    }
                }
    }

    override fun initViews() = R.layout.fragment_tao_package

    override fun initParams() {
        arguments?.let {
            tab = it.getString(ARG_PARAM1)
            tPackageInfo = it.getSerializable(ARG_PARAM2) as? TpackageInfo
        }
        // Created before either branch builds the adapter, so the adapter always receives a
        // non-null list that setSampleData can fill.
        list = ArrayList()

        val activeTime = tPackageInfo?.effect_end_time

        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // A bottom pull loads the next page and appends it; any other direction restarts at page
        // 1, and setData then replaces the list.
        view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).setOnRefreshListener{
            if (it == SwipyRefreshLayoutDirection.BOTTOM) {
                // 加载更多数据
                page++
                loadData()
            } else {
                // 刷新数据
                page = 1
                loadData()
            }
        }
        // Push list tabs allow pulling from both ends and show the package expiry time, or "--"
        // when effect_end_time is empty. Only the top buy button stays visible.
        adapter = if (tab == "1" || tab == "2") {
            view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isEnabled = true
            view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).direction = SwipyRefreshLayoutDirection.BOTH
            view!!.findViewById<TextView>(R.id.tv_title).text = if (TextUtils.isEmpty(activeTime)) "当前套餐到期时间：--" else "当前套餐到期时间：${OtherUtils.subTime(activeTime)}"
            view!!.findViewById<TextView>(R.id.tv_top_buy).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_note).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_buy).visibility = View.GONE
            TaoPackageAdapter(true, list, this)
        } else {
            // Other tabs turn refresh off and show a start time only when has_future_package is
            // "1". Sample rows are added before the adapter is built, so it starts with two
            // entries.
            view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isEnabled = false
            view!!.findViewById<TextView>(R.id.tv_title).text = if (tPackageInfo?.has_future_package == "1") "当前套餐开始时间：${OtherUtils.subTime(tPackageInfo?.future_start_time)}" else "当前套餐到期时间：--"
            setSampleData()
            TaoPackageAdapter(false, list, this)
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        view!!.findViewById<TextView>(R.id.tv_top_buy).setOnClickListener {
            startActivity(Intent(context, TaoChooseActivity::class.java))
        }

        view!!.findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            startActivity(Intent(context, TaoChooseActivity::class.java))
        }

        viewModel = ViewModelProviders.of(this).get(TaokeViewModel::class.java)
        // On success the spinner stops and the rows go to setData. On failure the page increment
        // is undone so that page is not skipped.
        viewModel.getPushListResponse?.observe(this, object: BaseObserver2<GetPushListResponse>() {
            override fun onError(tResource: Resource<GetPushListResponse>?) {
                view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
                if (page > 1) page--
            }

            override fun onSucess(tResource: Resource<GetPushListResponse>?) {
                view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
                setData(tResource?.data?.list)
            }
        })

        // Only an empty or null block list matters here: it starts the ten-second timer in
        // countTime.
        viewModel.getMainListResponse?.observe(this, object: BaseObserver2<List<MainBlockBean>>() {
            override fun onError(tResource: Resource<List<MainBlockBean>>?) {
                view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
            }
            override fun onSucess(tResource: Resource<List<MainBlockBean>>?) {
                view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
                if (tResource?.data.isNullOrEmpty()) {
                    countTime()
                }
            }
        })

        // is_update equal to "1" marks a successful chat time update; either way the result is
        // only logged.
        viewModel.updateChatTimeResponse?.observe(this, object : BaseObserver2<UpdateChatTimeResponse>() {
            override fun onSucess(tResource: Resource<UpdateChatTimeResponse>?) {
                val data = tResource?.data
                if (data?.is_update == "1") {
                    LogUtils.d("更新聊天时间成功")
                } else {
                    LogUtils.d("更新聊天时间失败")
                }
            }

            override fun onError(tResource: Resource<UpdateChatTimeResponse>?) {
            }
        })

        observerIMFrom = object : BaseObserver2<EmptyResponse>() {
            override fun onError(tResource: Resource<EmptyResponse>?) {
            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {
            }
        }
        // Attached with observeForever, so it keeps receiving updates until onDestroy removes it.
        viewModel.uploadIMFromResponse?.observeForever(observerIMFrom!!)
    }

    /**
     * Runs at most once per fragment because the null check stops a second empty result from
     * restarting the timer. After 10,000 ms, with 1,000 ms ticks that do nothing, it calls
     * showGuild when the host is a TaoPackageActivity.
     */
    private fun countTime() {
        if (countDownTimer == null) {
            countDownTimer = object: CountDownTimer(10 * 1000L, 1000) {
                override fun onFinish() {
                    if (context is TaoPackageActivity) {
                        (context as TaoPackageActivity).showGuild()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }
            countDownTimer?.start()
        }
    }

    private fun setSampleData() {
        // Two passes produce two rows that differ only in is_real: "1" for the first row and "0"
        // for the second.
        for (i in 0..1) {
            val pushCustomerInfo = PushCustomerInfo()
            val tkbCustomerInfo = TkbCustomerInfo()
            pushCustomerInfo.create_time = "2019-08-06 09:00:00"
            tkbCustomerInfo.uid = "2636545"
            tkbCustomerInfo.room = "3"
            tkbCustomerInfo.price_start = "300"
            tkbCustomerInfo.price_end = "400"
            tkbCustomerInfo.view_num = "11"
            tkbCustomerInfo.street = "莫愁花园"
            tkbCustomerInfo.district = "凤凰西街"
            tkbCustomerInfo.telno = "138*****567"
            tkbCustomerInfo.is_real = if (i == 0) "1" else "0"
            pushCustomerInfo.tkb_customer = tkbCustomerInfo
            list?.add(pushCustomerInfo)
        }
        // Replaces the top buy button with the note and the bottom buy button on sample tabs.
        view!!.findViewById<TextView>(R.id.tv_top_buy).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_buy).visibility = View.VISIBLE
    }

    private fun setData(data: ArrayList<PushCustomerInfo>?) {
        // Page 1 replaces the list with the response, or with an empty list when it is null. Later
        // pages append to it.
        if (page == 1) {
            list = data ?: ArrayList()
        } else {
            if (data.isNullOrEmpty()) {
                ToastUtils.showShort("暂无更多数据")
            } else {
                list!!.addAll(data!!)
            }
        }
        // list may be a new reference after page 1, so it is assigned to the adapter again before
        // the full rebind.
        adapter?.list = list
        adapter?.notifyDataSetChanged()
        // Scrolls to the top only for a fresh first page, so appended pages keep the current
        // scroll position.
        if (page == 1) {
            view!!.findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
        }
        // The empty-state layout shows whenever the resulting list has no rows, including a null
        // response on page 1.
        view!!.findViewById<LinearLayout>(R.id.no_data_layout).visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Starts the spinner, then chooses the request by tab. Tab "3" asks for main blocks, and every
     * other tab asks for a push list with is_chat "0" for tab "1" and "1" otherwise, a page size
     * fixed at 20 and the current page.
     */
    override fun loadData() {
        view!!.findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = true
        if (tab == "3") {
            viewModel.getMainBlockList()
        } else {
            val getPushListRequest = GetPushListRequest()
            getPushListRequest.is_chat = if (tab == "1") "0" else "1"
            getPushListRequest.page = "$page"
            getPushListRequest.pageSize = "20"
            viewModel.getPushList(getPushListRequest)
        }
    }

    /**
     * Called by the adapter when a row is chosen. On push list tabs the row needs a customer
     * accid. The IM source is uploaded only when HouseUtils.changeLocalFrom returns true. The
     * conversation then opens with the row attached under "info", and the first chat time is
     * recorded. Other tabs open the purchase screen.
     */
    override fun imChat(choice: PushCustomerInfo, position: Int) {
        if (tab == "1" || tab == "2") {
            if (!TextUtils.isEmpty(choice.tkb_customer?.accid)) {
                if (HouseUtils.changeLocalFrom(choice.tkb_customer!!.accid, "淘客包")) {
                    viewModel.uploadIMFrom(choice.tkb_customer!!.accid)
                }
                val bundle = Bundle()
                bundle.putSerializable("info", choice)
                NimConversationActivity.gotoConversationWithCode(context!!, choice.tkb_customer!!.accid, null, null, 128, bundle)
                updateChatTime(true, choice)
            } else {
                ToastUtils.showShort("未获取到对方聊天账号")
            }
        } else {
            startActivity(Intent(context, TaoChooseActivity::class.java))
        }
    }

    /**
     * type is "first" when imChat opens a chat and "last" when the conversation returns through
     * onActivityResult. package_id and uid are taken from the row.
     */
    private fun updateChatTime(isFirst: Boolean, choice: PushCustomerInfo) {
        val updateChatTimeRequest = UpdateChatTimeRequest()
        updateChatTimeRequest.package_id = choice.tkb_package_id
        updateChatTimeRequest.uid = choice.uid
        updateChatTimeRequest.type = if (isFirst) "first" else "last"
        viewModel.updateChatTime(updateChatTimeRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 128 is the same value imChat passes to gotoConversationWithCode. The row comes back
            // under "info" inside the "bundle" extra and is used only if it is still a
            // PushCustomerInfo.
            when(requestCode) {
                // 更新聊天时间
                128 -> {
                    val bundle = data?.getBundleExtra("bundle")
                    val info = bundle?.getSerializable("info")
                    if (info != null && info is PushCustomerInfo) {
                        updateChatTime(false, info)
                    }
                }
            }
        }
    }

    /**
     * Removes the forever observer and cancels the timer, so showGuild does not fire after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.uploadIMFromResponse?.removeObserver(observerIMFrom!!)
        countDownTimer?.cancel()
    }
}
