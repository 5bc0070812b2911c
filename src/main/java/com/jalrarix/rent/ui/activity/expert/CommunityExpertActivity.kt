/*
 * Shows the community expert block list with a countdown driven by the server clock. onResume and
 * every BiddingRequest posted on RxBus call vm.blockList(). The list observer then refills the
 * shared beans list, toggles the empty view and stores the clock offset, period boundary, display
 * date and status. A one-second ticker draws the remaining time into binding variable 7 and
 * reloads the list once the boundary passes. Tapping the read action calls vm.explainBlock, and
 * its observer decides by the returned status whether to confirm, refuse or open ReadActivity.
 */
package com.jalrarix.rent.ui.activity.expert

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BiddingRequest
import com.jalrarix.rent.beans.CommunityExpertResponse
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityCommunityexpertBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.daren.ReadActivity
import com.jalrarix.rent.ui.adapter.CommunityExpertAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.CommunityExpertViewModel
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.textColor

class CommunityExpertActivity : BaseRentDataBindingActivity<ActivityCommunityexpertBinding>(), Presenter {
    private val vm by lazy {
        ViewModelProvider(this).get(CommunityExpertViewModel::class.java)
    }

    /**
     * Kept as a field so the ticker can cancel an in-flight list request before starting a new
     * one.
     */
    private var blockListBaseObserver: BaseObserver2<CommunityExpertResponse>? = null
    private var disposableBidding: Disposable? = null
    private var disposableRefresh: Disposable? = null
    /**
     * Server clock minus device clock in ms. Adding it to currentTimeMillis gives server now; for
     * example, server nowtime 1000 s becomes 1000000 ms, and a device at 999000 ms gives an offset
     * of 1000.
     */
    private var differentTime = 0L
    /**
     * Server time of the next period boundary in ms; 0 means no countdown is pending and the
     * ticker does nothing.
     */
    private var nextime = 0L
    private var tg_date = ""
    /**
     * Stays -1 until a response arrives; only 1 and 2 produce a live countdown in refreshTime.
     */
    private var status = -1
    /**
     * The adapter is built on this same list instance, so clear/addAll followed by
     * notifyDataSetChanged is enough to refresh it.
     */
    private val beans by lazy {
        ArrayList<CommunityExpertResponse.BlockListBean>()
    }
    private val adapter by lazy {
        CommunityExpertAdapter(
                beans,
                this,
                false)
    }

    override fun setStatusBarColor(): Int {
        return Color.parseColor("#313131")
    }

    override fun initParams() {
        blockListBaseObserver = object : BaseObserver2<CommunityExpertResponse>(this) {
            override fun onSucess(tResource: Resource<CommunityExpertResponse>?) {
                // A response lacking either time or blockList is ignored, so the previous list and
                // countdown stay on screen.
                if (tResource?.data?.time != null && tResource?.data?.blockList != null) {
                    beans.clear()
                    beans.addAll(tResource.data?.blockList!!)

                    adapter.notifyDataSetChanged()

                    if (tResource.data?.blockList!!.size == 0) {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                    }

                    // Server times are in seconds; append "000" to get milliseconds
                    differentTime = "${tResource.data?.time?.nowtime}000".toLong() - System.currentTimeMillis()
                    // Uses the same seconds-to-milliseconds trick as nowtime: "1700" becomes
                    // "1700000".
                    nextime = "${tResource.data?.time?.nextime}000".toLong()
                    tg_date = tResource.data?.time?.tg_date ?: ""
                    status = tResource.data?.time?.status ?: -1

                    // Status 1 and 2 label a running countdown (to end and to start), 3 a finished
                    // period, and any other value clears the label.
                    findViewById<TextView>(R.id.tv_communityexpert_state).text = when (status) {
                        1 -> "距结束"
                        2 -> "距开始"
                        3 -> "已结束"
                        else -> ""
                    }
                    findViewById<TextView>(R.id.tv_communityexpert_today).text = if (TextUtils.isEmpty(tg_date)) "" else "推广展示日期：${tg_date}"
                    // Redraws the countdown at once instead of waiting up to a second for the next
                    // tick.
                    refreshTime()
                }
            }

            override fun onError(tResource: Resource<CommunityExpertResponse>?) {

            }
        }
        // The LiveData is nullable on the view model; the observer is attached only when it
        // exists.
        vm.blockListResonse?.observe(this, blockListBaseObserver!!)
        vm.explainBlockResponse?.observe(this, object : BaseObserver2<ExplainBlockResponse>(this) {
            override fun onSucess(tResource: Resource<ExplainBlockResponse>?) {
                if (tResource?.data != null) {
                    // "1" asks for confirmation before opening ReadActivity, "3" only shows a
                    // toast, and "0" or "2" open it directly; any other status does nothing.
                    when (tResource.data!!.status) {
                        "1" -> {
                            ChoiceDialog.getInstanceByChoice("该小区已提交解读内容并通过审核，是否确认更新解读内容？", "确定", "取消").run {
                                setOnDialogPosListener {
                                    startActivity(Intent(this@CommunityExpertActivity, ReadActivity::class.java).apply {
                                        // The cast makes the call resolve to the Serializable
                                        // overload of putExtra.
                                        putExtra("value", tResource.data as Serializable)
                                    })
                                }
                                show(this@CommunityExpertActivity)
                            }
                        }
                        "3" -> {
                            ToastUtils.showShort("该小区已提交解读内容并正在审核，请选择其他小区进行解读")
                        }
                        "0", "2" -> {
                            startActivity(Intent(this@CommunityExpertActivity, ReadActivity::class.java).apply {
                                putExtra("value", tResource.data)
                            })
                        }
                    }
                }
            }

            override fun onError(tResource: Resource<ExplainBlockResponse>?) {

            }
        })

        // The event payload is ignored; any BiddingRequest simply triggers a list reload on the
        // main thread.
        disposableBidding = RxBus.getDefault().toObservable(BiddingRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    vm?.blockList()
                }
                .subscribe()

        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "小区专家"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).textColor = Color.WHITE
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_write_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<ImageButton>(R.id.ib_nav_right).setImageResource(R.mipmap.ic_communityexpert_history)
        findViewById<ImageButton>(R.id.ib_nav_right).setOnClickListener {
            startActivity(Intent(this@CommunityExpertActivity, BiddingHistoryActivity::class.java))
        }

        // A help icon is added to the right navigation layout in code. Tapping it opens the web
        // page configured in Params.configResponse.block_expert.
        val iv = ImageView(this)
        iv.setImageResource(R.mipmap.ic_communityexpert_question)
        iv.setPadding(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0)
        iv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
        iv.setOnClickListener {
            OtherUtils.jumpToWebByNormal(this@CommunityExpertActivity, Params.configResponse.block_expert)
        }
        findViewById<LinearLayout>(R.id.layout_nav_right).addView(iv)

        findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无符合参与条件的小区"

        // Variable 7 carries the countdown text and starts blank until the first response;
        // variable 2 carries the adapter.
        viewDataBinding?.setVariable(7, "")
        viewDataBinding?.setVariable(2, adapter)

        // Countdown ticking every second; reloads the list once the next period is reached
        disposableRefresh = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (nextime != 0L) {
                        val nowTime = System.currentTimeMillis() + differentTime
                        // Once the period boundary is reached, nextime is reset so the reload fires
                        // only once until the next response, and any pending list request is
                        // cancelled before a new one starts.
                        if (nextime - nowTime <= 0) {
                            viewDataBinding?.setVariable(7, "00 : 00 : 00")
                            nextime = 0L
                            blockListBaseObserver?.cancelRequest()
                            vm?.blockList()
                            return@subscribe
                        }
                        refreshTime()
                    }
                }
    }

    /**
     * The list reloads each time the screen comes to the foreground, the first showing included,
     * because loadData is empty.
     */
    override fun onResume() {
        super.onResume()
        vm?.blockList()
    }

    /**
     * Only the two Rx subscriptions need manual disposal here; the LiveData observers are bound to
     * this activity's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposableBidding?.dispose()
        disposableBidding = null
        disposableRefresh?.dispose()
        disposableRefresh = null
    }

    /**
     * Splits the remaining ms into hours, minutes and seconds by integer division, padding each to
     * two digits. For example, 3725000 ms gives 1 h, leaving 125000 ms; that gives 2 min, leaving
     * 5000 ms, which is 5 s, shown as "01 : 02 : 05". Hours are not wrapped at 24.
     */
    private fun refreshTime() {
        val nowTime = System.currentTimeMillis() + differentTime;
        var dis = nextime - nowTime
        val hours = dis / (60 * 60 * 1000)
        dis -= hours * (60 * 60 * 1000)
        val minu = dis / (60 * 1000)
        dis -= minu * (60 * 1000)
        val second = dis / 1000
        // For a finished or unknown status the timer shows zeros regardless of nextime.
        if (status == 1 || status == 2) {
            viewDataBinding?.setVariable(7, "${if (hours < 10) {
                "0$hours"
            } else {
                "$hours"
            }} : ${if (minu < 10) {
                "0$minu"
            } else {
                "$minu"
            }} : ${if (second < 10) {
                "0$second"
            } else {
                "$second"
            }}")
        } else {
            viewDataBinding?.setVariable(7, "00 : 00 : 00")
        }
    }

    /**
     * Passes the period, block and community ids under the keys value, value1 and value2 that the
     * detail screen reads.
     */
    override fun clickBiddingDetail(view: View, bean: CommunityExpertResponse.BlockListBean) {
        super.clickBiddingDetail(view, bean)
        startActivity(Intent(this, BiddingDetailActivity::class.java).apply {
            putExtra("value", bean.bid_periods_id)
            putExtra("value1", bean.block_id)
            putExtra("value2", bean.community_id)
        })
    }

    /**
     * Does not navigate here; the outcome arrives through the explainBlockResponse observer set up
     * in initParams.
     */
    override fun clickExpertRead(view: View, bean: CommunityExpertResponse.BlockListBean) {
        super.clickExpertRead(view, bean)
        vm?.explainBlock(bean.block_id)
    }

    override fun initViews(): Int {
        return R.layout.activity_communityexpert
    }

    override fun loadData() {

    }

    /**
     * Returns 0 for the translucency setting.
     */
    override fun setStatusBarTranslucent() = 0
}
