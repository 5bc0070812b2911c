/*
 * Shows a paged list of package orders that can be pulled down to refresh or pulled up to load
 * more, in either an active mode or a history mode chosen by a boolean intent extra. initParams
 * reads the mode, builds the adapter, wires the refresh gestures and sets up the view model and
 * its observers. loadData then asks the view model for one page, and setData merges the result
 * into packageList. The shared page counter links the refresh listener, the error rollback and the
 * choice between merging and replacing. From an adapter row, an increment item can be picked on a
 * wheel and submitted, or a sale listing can be published and then passed on to VR application.
 */
package com.jalrarix.rent.ui.activity.taoke

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetPackageListRequest
import com.jalrarix.rent.beans.GetPackageListResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PublishHouseResponse
import com.jalrarix.rent.beans.TpackageInfoResponse
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.ui.adapter.UsefulTaoAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.TaokeBuyViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView

class UsefulTaoActivity : BaseRentActivity() {

    companion object {
        /**
         * The "isHistory" extra key must match the one read in initParams.
         */
        fun start(context: Context, isHistory: Boolean) {
            val intent = Intent(context, UsefulTaoActivity::class.java)
            intent.putExtra("isHistory", isHistory)
            context.startActivity(intent)
        }
    }

    /**
     * One-based page index: pulling up raises it, any other refresh resets it to 1, and setData
     * replaces the list only while it is 1.
     */
    var page = 1
    private var isHistory = false
    /**
     * Holds every row loaded so far; it is handed to the adapter again after each setData, because
     * page 1 swaps in a new list instance.
     */
    private var packageList: ArrayList<TpackageInfoResponse>? = null
    private var adapter: UsefulTaoAdapter? = null
    /**
     * Set only in initParams, so loadData and the adapter callbacks fail with an
     * uninitialized-property error if they run before it.
     */
    private lateinit var viewModel: TaokeBuyViewModel

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun initViews(): Int {
        return R.layout.activity_useful_tao
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtils.setDark(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 10 matches ReleaseSaleActivity.startForResult(..., 10) in releaseSale().
        // The returned house is turned into a HouseModel and passed on to VRApplyActivity with
        // REQUEST_CODE_FOR_VR.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            // The result is used only when the "value" extra is present; the cast assumes
            // ReleaseSaleActivity put a PublishHouseResponse there.
            if (data?.getSerializableExtra("value") != null) {
                val publishHouseResponse = data.getSerializableExtra("value") as PublishHouseResponse
                val houseModel = HouseModel()
                val building = publishHouseResponse.build
                val unit = publishHouseResponse.unit
                houseModel.buildingnum = building
                houseModel.unitnum = unit
                houseModel.roomnum = publishHouseResponse.room
                houseModel.blockshowname = publishHouseResponse.blockshowname
                houseModel.id = publishHouseResponse.hid
                VRApplyActivity.start(this, houseModel, Params.REQUEST_CODE_FOR_VR)
            }
        }
    }

    /**
     * Turns on the spinner, and one of the two observers in initParams turns it off again. History
     * mode sends status "0" and active mode sends "1", with a fixed page size of 20.
     */
    override fun loadData() {
        findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = true
        val status = if (isHistory) "0" else "1"
        viewModel.getList(GetPackageListRequest().apply {
            this.status = status
            this.page = this@UsefulTaoActivity.page.toString()
            pageSize = "20"
        })
    }

    override fun initParams() {
        isHistory = intent.getBooleanExtra("isHistory", false)
        packageList = arrayListOf()
        initTitle()
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        adapter = UsefulTaoAdapter(packageList, isHistory, object : UsefulTaoAdapter.ChangeExtraListener {

            /**
             * 挑选增项项目
             * @param bean 套餐项目
             */
            override fun choice(bean: TpackageInfoResponse.TkbIncrmentBuinessBean.ListBeanX) {
                // The wheel shows item names in the same order as bean.list, so the selected wheel
                // index also indexes bean.list when the choice is confirmed.
                val list = arrayListOf<String>()
                for (listBean in bean.list) {
                    list.add(listBean.name)
                }
                val looponeView = LayoutInflater.from(this@UsefulTaoActivity).inflate(R.layout.custom_one_looper_view, null, false)
                val loopView = looponeView.findViewById<View>(R.id.loop_view) as LoopView
                initLooper(loopView, list, 0)
                ActionSheetFactory.createCustomActionSheetFragment(this@UsefulTaoActivity, "", "",
                        -1,
                        "确定",
                        ContextCompat.getColor(this@UsefulTaoActivity, R.color.colorPrimary),
                        "取消",
                        Color.parseColor("#666666"), true,
                        looponeView,
                        {
                            // Reads the wheel selection only when the confirm button is pressed,
                            // then submits the order id, increment type, and the selected item's
                            // name and id.
                            viewModel.selectTkbIncrementBusiness(bean.package_order_id, bean.increment_type.toString(), bean.list[loopView.selectedItem].name, bean.list[loopView.selectedItem].id)
                        },
                        {

                        })
            }

            /**
             * 进入发布二手房页面
             */
            override fun releaseSale() {
                // Request code 10 is the value that onActivityResult checks before starting
                // VRApplyActivity.
                ReleaseSaleActivity.startForResult(this@UsefulTaoActivity, null, 10)
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<SwipyRefreshLayout>(R.id.swipe_index).setOnRefreshListener {
            // For example, pulling up on page 2 requests page 3, while pulling down from page 3
            // requests page 1 again.
            when (it) {
                SwipyRefreshLayoutDirection.BOTTOM -> {
                    page++
                }
                else -> {
                    page = 1
                }
            }
            loadData()
        }

        viewModel = ViewModelProviders.of(this).get(TaokeBuyViewModel::class.java)
        viewModel.getListResponse?.observe(this, object : BaseObserver2<GetPackageListResponse>() {
            override fun onSucess(tResource: Resource<GetPackageListResponse>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
                setData(tResource?.data?.list)
            }

            override fun onError(tResource: Resource<GetPackageListResponse>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
                // Undoes the increment from a failed pull-up: if page 3 fails, page goes back to 2
                // so the next pull asks for 3 again. Page 1 is never lowered.
                if (page > 1) page--
            }
        })

        viewModel.selectTkbIncrementBusinessResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                // After a successful selection, the list is reloaded from the first page so the
                // changed order shows up in place of stale rows.
                page = 1
                loadData()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {}

        })
    }

    private fun setData(data: ArrayList<TpackageInfoResponse>?) {
        // Page 1 replaces the whole list, and a null response becomes an empty list. Later pages
        // append rows, or show a toast when nothing comes back.
        if (page == 1) {
            packageList = data ?: ArrayList()
        } else {
            if (!data.isNullOrEmpty()) {
                packageList!!.addAll(data)
            } else {
                ToastUtils.showShort("暂无更多数据")
            }
        }
        // The list is reassigned to the adapter because page 1 may have replaced the instance that
        // the adapter was built with.
        adapter?.list = packageList
        adapter?.notifyDataSetChanged()
        if (page == 1) {
            // Scrolls back to the top only after a first-page load, so rows appended by a pull-up
            // keep their scroll position.
            findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)
        }
        // The empty placeholder appears only in history mode. An empty active list shows no
        // placeholder.
        findViewById<LinearLayout>(R.id.null_layout).visibility = if (packageList.isNullOrEmpty() && isHistory) View.VISIBLE else View.GONE
    }

    private fun initTitle() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = if (isHistory) "历史记录" else "可使用淘客包"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.textColor_212121))
        // The right-hand button is shown only in active mode, and it opens a second instance of
        // this screen in history mode.
        findViewById<TextView>(R.id.tv_nav_right).visibility = if (isHistory) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_nav_right).text = "历史记录"
        findViewById<TextView>(R.id.tv_nav_right).setOnClickListener {
            UsefulTaoActivity.start(this, true)
        }
    }

    /**
     * 初始化滚轮选择器
     */
    private fun initLooper(loopView: LoopView, strings: ArrayList<String>, position: Int) {
        // The wheel stops at its ends instead of wrapping around. It starts at the given position,
        // which the choice callback passes as 0.
        loopView.setNotLoop()
        loopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        loopView.setItems(strings)
        loopView.setTextSize(15f)
        loopView.setCenterTextColor(ContextCompat.getColor(this, R.color.text_color))
        loopView.setOuterTextColor(ContextCompat.getColor(this, R.color.textColor_999999))
        loopView.setInitPosition(position)
    }
}
