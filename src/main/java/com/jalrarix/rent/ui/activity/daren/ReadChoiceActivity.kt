/*
 * Shows a paged list that only ever grows: once the main queue goes idle, page 1 is requested from
 * ReadViewModel, and the published-block observer appends each page to `beans`, which
 * ReadChoiceAdapter displays. Pull-to-refresh is off. Scrolling to the end asks the view model for
 * the page in `vm.page`, which the observer advances after each non-empty page. An empty page ends
 * paging. Tapping an item sends its id to `vm.explainBlock`. The navigation bar closes the screen
 * or opens the history screen, and the search row opens the search screen.
 */
package com.jalrarix.rent.ui.activity.daren

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ExplainBlockResponse
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReadchoiceBinding
import com.jalrarix.rent.ui.adapter.ReadChoiceAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.ReadViewModel
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.baseact.BaseDataBindingActivity
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import org.jetbrains.anko.textColor

class ReadChoiceActivity : BaseDataBindingActivity<ActivityReadchoiceBinding>(), Presenter {
    /**
     * The factory ignores `modelClass` and always builds a ReadViewModel with three null
     * arguments, so the unchecked cast holds only for this class. ViewModelProvider keeps the
     * instance in this activity's store, so it survives configuration changes along with any
     * response it still holds.
     */
    private val vm by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return ReadViewModel(null, null, null) as T
                }
            }
        ).get(ReadViewModel::class.java)
    }
    /**
     * This is the adapter's backing list. Items are only appended, in fetch order, and never
     * removed, so each instance starts empty.
     */
    private val beans by lazy {
        arrayListOf<SearchResultModel>()
    }
    private val adapter by lazy {
        ReadChoiceAdapter(beans, this)
    }
    /**
     * Set once this screen has asked for its first page. Until then a result the view model kept
     * from an earlier instance of the screen (e.g. before a rotation) is not this list's.
     */
    private var requested = false

    override fun loadData() {
        // The handler runs once, when the main queue first goes idle, because returning false
        // removes it. The first page is therefore requested only after startup work has drained.
        // The list starts empty on every instance, so the page starts again from 1.
        Looper.myQueue().addIdleHandler {
            vm.page = 1
            requested = true
            vm.explainBlockPublishedBlock()
            false
        }
    }

    override fun initParams() {
        // The safe call means no observer is registered when the view model exposes no LiveData,
        // and the list then never fills.
        vm.explainBlockPublishedBlockResponse?.observe(this, object : BaseObserver2<List<SearchResultModel>>() {
            override fun onError(tResource: Resource<List<SearchResultModel>>?) {
                findViewById<SmartRefreshLayout>(R.id.smart_readchoice).finishLoadMore()
            }

            override fun onSucess(tResource: Resource<List<SearchResultModel>>?) {
                // For example, page 1 returns 10 items: `beans` grows by 10 and `page` becomes 2.
                // If page 2 then comes back empty, the footer shows no more data and `page` stays
                // 2. A result with null data, or one that arrives before the first request, only
                // stops the loading indicator.
                if (requested && tResource?.data != null) {
                    beans.addAll(tResource.data!!)
                    adapter.notifyDataSetChanged()
                    if (tResource.data!!.isEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.smart_readchoice).finishLoadMoreWithNoMoreData()
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.smart_readchoice).finishLoadMore()
                        // `page` moves on only after a non-empty success, so an error leaves it
                        // unchanged and the next load-more asks for the same page again.
                        vm.page++
                    }
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smart_readchoice).finishLoadMore()
                }
            }
        })

        vm.explainBlockResponse?.observe(this, object : BaseObserver2<ExplainBlockResponse>() {
            override fun onError(tResource: Resource<ExplainBlockResponse>?) {
            }

            override fun onSucess(tResource: Resource<ExplainBlockResponse>?) {
            }
        })

        findViewById<TextView>(CommonR.id.tv_nav_title).text = "小区解读"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_nav_right).text = "提交记录"
        findViewById<TextView>(R.id.tv_nav_right).textColor = Color.parseColor("#666666")
        findViewById<TextView>(R.id.tv_nav_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            startActivity(Intent(this, DarenHistoryActivity::class.java))
        }

        findViewById<SmartRefreshLayout>(R.id.smart_readchoice).setEnableRefresh(false)
        // Only load-more is handled. Each call requests whatever `vm.page` holds at that moment,
        // and the observer decides whether it advances.
        findViewById<SmartRefreshLayout>(R.id.smart_readchoice).setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                vm.explainBlockPublishedBlock()
            }
        })

        findViewById<LinearLayout>(R.id.layout_readchoice_search).setOnClickListener {
            startActivity(Intent(this, ReadSearchActivity::class.java))
        }

        // The layout binds its list to this adapter, which also receives this activity as its
        // Presenter for item clicks.
        viewDataBinding.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The base Presenter behaviour runs first; then the tapped item's `id` is passed to
     * `vm.explainBlock`, whose response reaches the `explainBlockResponse` observer.
     */
    override fun clickBlockPublishedBlock(view: View, bean: SearchResultModel) {
        super.clickBlockPublishedBlock(view, bean)
        vm.explainBlock(bean.id)
    }

    override fun initViews(): Int {
        return R.layout.activity_readchoice
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

}
