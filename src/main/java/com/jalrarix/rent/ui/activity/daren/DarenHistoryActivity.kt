/*
 * Shows a paged list of DarenHistoryResponse records fetched through ReadViewModel, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. The view model's page counter is the
 * state everything shares: refresh, first load and the RxBus event reset it to 1 before calling
 * explainBlockRecord, load-more calls with its current value, and the record observer advances it
 * after each reply that has data. The observer replaces the list on page 1, appends otherwise, and
 * ends the matching refresh or load-more animation. Tapping edit on an item sends that item's
 * block_id to explainBlock, whose reply goes to a separate observer.
 */
package com.jalrarix.rent.ui.activity.daren

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.DarenHistoryResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityDarenhistoryBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.DarenHistoryAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.ReadViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.Resource
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DarenHistoryActivity : BaseRentDataBindingActivity<ActivityDarenhistoryBinding>(), Presenter {
    private val vm by lazy { ViewModelProvider(this, ReadViewModelFactory()).get(ReadViewModel::class.java) }
    /**
     * The adapter is built over this one list, so replies change it in place and call
     * notifyDataSetChanged rather than giving the adapter a new list.
     */
    private val beans by lazy {
        ArrayList<DarenHistoryResponse>()
    }
    private val adapter by lazy {
        DarenHistoryAdapter(
            beans, this
        )
    }

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun initViews() = R.layout.activity_darenhistory

    override fun loadData() {
        // The list starts empty on every instance, so a page the view model kept (e.g. before a
        // rotation) is not where it starts.
        vm.page = 1
        vm.explainBlockRecord()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "提交记录"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        val imageView = findViewById<ImageView>(com.lanberen.commonlibrary.R.id.ib_nav_left)
        imageView.setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }

        viewDataBinding.setVariable(2, adapter)

        findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无提交记录"

        // Registered through a safe call, so if explainBlockRecordResponse is null no observer is
        // attached and replies never reach the list.
        vm.explainBlockRecordResponse?.observe(this, object : BaseObserver2<List<DarenHistoryResponse>>() {
            override fun onSucess(tResource: Resource<List<DarenHistoryResponse>>?) {
                if (tResource?.data != null) {
                    // Page 1 means a fresh load, so a page-1 reply of 10 items replaces whatever
                    // was shown, while a page-3 reply of 10 items is appended after the first two
                    // pages.
                    if (vm.page == 1) {
                        beans.clear()
                    }
                    beans.addAll(tResource.data!!)
                    adapter.notifyDataSetChanged()

                    // The page here is still the one just loaded; it is advanced only after this
                    // block, so a page-1 reply of 10 items leaves page at 2 for the next
                    // load-more.
                    if (vm.page == 1) {
                        findViewById<SmartRefreshLayout>(R.id.smart_daren).finishRefresh()
                    } else {
                        // An empty later page is taken as the end of the records and puts the
                        // layout into its no-more-data state; the page counter still advances past
                        // it.
                        if (tResource.data!!.isEmpty()) {
                            findViewById<SmartRefreshLayout>(R.id.smart_daren).finishLoadMoreWithNoMoreData()
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.smart_daren).finishLoadMore()
                        }
                    }

                    if (beans.size == 0) {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                    }

                    //下一页
                    vm.page += 1
                } else {
                    // A reply without data ends the load as an error does.
                    onError(tResource)
                }
            }

            override fun onError(tResource: Resource<List<DarenHistoryResponse>>?) {
                // Errors do not advance the page, so the next load-more asks again for the page
                // that failed.
                if (vm.page == 1) {
                    findViewById<SmartRefreshLayout>(R.id.smart_daren).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smart_daren).finishLoadMore()
                }

                // This branch only shows the empty view and never hides it, so a failed refresh
                // over an existing list keeps both the items and the current visibility.
                if (beans.size == 0) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            }
        })

        // Replies to the edit request from clickBlockPublishedBlockEdit arrive here, not in the
        // list observer above.
        vm.explainBlockResponse?.observe(this, ExplainBlockObserver(this))

        // Any DarenHistoryResponse posted on the default bus reloads from page 1; delivery is
        // moved to the main thread before the reload starts.
        compositeDisposable.add(RxBus.getDefault()
            .toObservable(DarenHistoryResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                vm.page = 1
                vm.explainBlockRecord()
            })

        findViewById<SmartRefreshLayout>(R.id.smart_daren).setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // Load-more leaves vm.page as the last successful reply set it, so it fetches the
                // next unread page.
                vm.explainBlockRecord()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                vm.page = 1
                vm.explainBlockRecord()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing disposes the bus subscription, so events posted after destruction no longer
        // trigger reloads through this activity.
        compositeDisposable.clear()
    }

    override fun setStatusBarColor() = Color.WHITE

    override fun setStatusBarTranslucent() = 0

    override fun clickBlockPublishedBlockEdit(view: View, bean: DarenHistoryResponse) {
        super.clickBlockPublishedBlockEdit(view, bean)

        // Only the item's block_id is sent; the reply is handled by the observer registered in
        // initParams.
        vm.explainBlock(bean.block_id)
    }
}
