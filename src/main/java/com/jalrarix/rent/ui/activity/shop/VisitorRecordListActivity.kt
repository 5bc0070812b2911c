/*
 * Shows a paged list of shop visitors fetched through VisitorRecordListViewModel, with results
 * collected in the shared beans list that the adapter renders. loadData starts a request with the
 * refresh spinner on. The observer registered in initParams appends each result, advances page,
 * and toggles the empty view and a dismissible tip banner. Pulling down from the top resets page
 * to 1 so the next success replaces the list, while pulling from the bottom requests the following
 * page. Visitor rows call back into clickVisitor and clickCopyVisitorWX through the Presenter
 * interface.
 */
package com.jalrarix.rent.ui.activity.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityPopularizehistoryBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.VisitorRecordListAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.VisitorRecordListViewModel
import com.jalrarix.rent.wxapi.SendWeixinUtils
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.nimlibrary.util.ClipboardUtils
import java.util.ArrayList

class VisitorRecordListActivity : BaseRentDataBindingActivity<ActivityPopularizehistoryBinding>(), Presenter {

    private val beans by lazy { ArrayList<VisitorListResponse.ListBean>() }
    /**
     * The adapter gets the int extra "value" (0 if absent) and this activity as its Presenter, so
     * row taps land in the click methods below.
     */
    private val adapter by lazy { VisitorRecordListAdapter(beans, intent.getIntExtra("value", 0), this) }
    private val vm by lazy { VisitorRecordListViewModel() }
    /**
     * Next page to request: it starts at 1 and grows by one on each success that carries data.
     */
    private var page = 1

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_popularizehistory
    }

    override fun loadData() {
        // post runs the first request after the view is laid out, and the null check skips it if
        // the refresh layout can no longer be found.
        findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).post {
            if (findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory)!=null) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing = true
                vm.visitorList(page)
            }
        }
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "微店访客"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        viewDataBinding.adapter = adapter

        // The safe call means that if the view model exposes no LiveData, no observer is attached
        // and no results are ever shown.
        vm.visitorListResponse?.observe(this, object: BaseObserver2<VisitorListResponse>() {
            override fun onError(tResource: Resource<VisitorListResponse>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing = false
                // The empty view appears only when the very first page fails with nothing loaded;
                // a failed later page leaves existing rows visible.
                if (page==1 && beans.size==0) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            }

            override fun onSucess(tResource: Resource<VisitorListResponse>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).isRefreshing = false
                // Clearing on page 1 makes a top refresh replace the list instead of appending.
                // For example, after pages 1 and 2 load, page is 3. A pull from the top sets it to
                // 1, and the next success clears the list, adds the fresh page and leaves page at
                // 2.
                if (page==1) {
                    beans.clear()
                }
                // When data is null, page is not advanced, so the next bottom pull asks for the
                // same page again.
                if (tResource?.data!=null) {
                    beans.addAll(tResource.data!!.list)
                    page++
                }
                adapter.notifyDataSetChanged()
                if (beans.size==0) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                }

                // 没有绑定公众号
                if (tResource?.data!=null && Params.showShopVisitorRecordTip) {
                    // The banner shows only while bind_wx_public is 0 and the shared Params flag
                    // is still true.
                    findViewById<LinearLayout>(R.id.layout_home_desp).visibility = if (tResource.data!!.bind_wx_public!=0) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tv_home_desp).text = tResource.data!!.show_msg
                    findViewById<TextView>(R.id.tv_home_desp).setOnClickListener {
                        ClipboardUtils.copyText("示例房产助手")
                        ToastUtils.showShort("公众号已复制，即将跳转微信搜索")
                        // The WeChat jump waits 1500 ms after the toast is shown.
                        Handler().postDelayed({
                            SendWeixinUtils.gotoWeixin(it.context)
                        }, 1500)
                    }
                    findViewById<ImageView>(R.id.iv_home_desp_close).setOnClickListener {
                        findViewById<LinearLayout>(R.id.layout_home_desp).visibility = View.GONE
                        // Clearing the shared flag stops later responses from re-showing or
                        // rewiring the banner.
                        Params.showShopVisitorRecordTip = false
                    }
                }
            }
        })

        // Any direction other than TOP keeps the current page, so a bottom pull loads the next
        // page.
        findViewById<SwipyRefreshLayout>(R.id.swipy_popularizehistory).setOnRefreshListener { direction ->
            if (direction== SwipyRefreshLayoutDirection.TOP) {
                page = 1
            }
            vm.visitorList(page)
        }

        findViewById<TextView>(R.id.tv_empty_nodata).text = "当前暂无访客"
    }

    override fun clickVisitor(view: View, bean: VisitorListResponse.ListBean) {
        super.clickVisitor(view, bean)

        // Visitors with an empty unionid do nothing on tap. Otherwise the detail screen gets the
        // bean and the same "value" extra this screen received, passed on as "value1".
        if (!TextUtils.isEmpty(bean.unionid)) {
            val intent = Intent(this@VisitorRecordListActivity, VisitorRecordDetailActivity::class.java)
            intent.putExtra("value", bean)
            intent.putExtra("value1", getIntent().getIntExtra("value", 0))
            startActivity(intent)
        }
    }

    override fun clickCopyVisitorWX(view: View, bean: VisitorListResponse.ListBean) {
        super.clickCopyVisitorWX(view, bean)

        // Copies the visitor's nickname and then opens WeChat after the same 1500 ms delay used by
        // the banner.
        ClipboardUtils.copyText(bean.nick_name)
        ToastUtils.showShort("昵称已复制，即将跳转微信搜索")
        Handler().postDelayed({
            SendWeixinUtils.gotoWeixin(view.context)
        }, 1500)
    }
}
