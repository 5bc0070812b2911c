/*
 * Shows a paged, pull-to-refresh list of rent customers that can be grabbed, filtered by district
 * and street ids, and runs the grab flow. Rows come from the view model's waitRentList. Its
 * success observer replaces the list on page 1 and appends on later pages, then advances page, so
 * page always holds the next page to fetch. Tapping a row's grab action saves pay_bean and push_id
 * and opens the pay screen. An OrderCommitBean later posted on RxBus sends bidRobRentCustomers
 * with that saved push_id, and bid results either reload from page 1 or drop one row by push_id.
 */
package com.jalrarix.rent.ui.fragment.rob

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.OrderCommitBean
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.FragmentRobcustomersBinding
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersRentDetailActivity
import com.jalrarix.rent.ui.activity.rob.RobSuccessActivity
import com.jalrarix.rent.ui.adapter.RobCustomersRentAdapter
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.RobCustomersViewModel
import com.lanberen.commonlibrary.basefrag.BaseDataBindingFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.Resource
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.Serializable
import org.json.JSONObject

class RobCustomersRentFragment: BaseDataBindingFragment<FragmentRobcustomersBinding>(), Presenter {

    companion object {
        /**
         * @return 返回RobCustomersRentFragment
         */
        fun getInstance(district: String, street_ids: String): RobCustomersRentFragment {
            // The factory stores district and street_ids in the arguments, and initParams reads
            // both back with !!, so an instance created without getInstance throws there.
            val fragment = RobCustomersRentFragment()
            val bundle = Bundle()
            bundle.putString("district", district)
            bundle.putString("street_ids", street_ids)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val vm by lazy {
        RobCustomersViewModel()
    }

    /**
     * The next 1-based page to request: it is reset to 1 before every full reload and raised only
     * after a successful response.
     */
    var page = 1

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    var district = ""
    var street_ids = ""

    private val beans by lazy {
        ArrayList<RobCustomerRentResponse.ListBean>()
    }

    private val adapter by lazy {
        RobCustomersRentAdapter(beans, this, false)
    }

    /**
     * Stays -1 until a row's grab action is clicked, and is passed as text to the pay screen.
     */
    private var paybean = -1

    /**
     * 抢客户的订单编号
     */
    private var pushid = ""

    override fun loadData() {
        // Only plays the refresh animation without firing onRefresh, so the first request is sent
        // directly here with the current page.
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).autoRefreshAnimationOnly()
        this.vm.waitRentList(page, district, street_ids)
    }

    override fun initViews(): Int {
        return R.layout.fragment_robcustomers
    }

    override fun initParams() {
        district = arguments!!.getString("district")!!
        street_ids = arguments!!.getString("street_ids")!!
        this.vm.robCustomerRentResponse?.observe(this,object :
            BaseObserver2<RobCustomerRentResponse>() {
            override fun onSucess(tResource: Resource<RobCustomerRentResponse>?) {
                // Page 1 means this response is a reload, so old rows are cleared. For example,
                // after pages 1 and 2 load, page is 3; a pull to refresh sets it to 1, this branch
                // replaces the rows, and page becomes 2.
                if (page == 1) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishRefresh()
                    beans.clear()
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishLoadMore()
                }
                // The data and list are asserted non-null, so a response without a list throws
                // instead of showing the empty view.
                beans.addAll(tResource!!.data!!.list!!)
                adapter.notifyDataSetChanged()
                page++
                if (beans.size == 0) {
                    view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                } else {
                    view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                }
            }

            // Page is not advanced on error, so the next load more asks for the same page again.
            override fun onError(tResource: Resource<RobCustomerRentResponse>?) {
                if (page == 1) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishRefresh()
                } else {
                    view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishLoadMore()
                }
                // Rows already shown are kept, and the empty view is shown only when nothing has
                // loaded yet.
                if (beans.size == 0) {
                    view!!.findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            }
        })

        this.vm.bidRobRentCustomersResponse?.observe(this,
            object : BaseObserver<BidCustomerResponse>(context as RobCustomersActivity) {
                override fun onSucess(tResource: Resource<BidCustomerResponse>?) {
                    dismissDialog()
                    val bean = tResource?.data
                    bean?.apply {
                        ToastUtils.showShort(msg)
                        val updateModel = UpdateModel()
                        updateModel.type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                        RxBus.getDefault().post(updateModel)
                        // The same object is then posted on RxBus, where this fragment's own
                        // BidCustomerResponse subscription also receives it and, depending on
                        // pushid, reloads the list or removes a single row.
                        bean.rent = true
                        RxBus.getDefault().post(bean)
                        startActivity(Intent(context, RobSuccessActivity::class.java))
                    }
                }

                override fun onError(tResource: Resource<BidCustomerResponse>?) {
                    dismissDialog()
                    // Result 0 shows the server message, 3 shows a confirm dialog whose OK reloads
                    // from page 1, and -1 shows a fixed network error text. Any other result shows
                    // the exception message and asserts that the exception is non-null.
                    if (tResource?.exception?.result == 0) {
                        ToastUtils.showShort(tResource.exception?.message)
                    } else if (tResource?.exception?.result == 3) {
                        //抢客户返回为3 显示提示
                        val choiceDialog = ChoiceDialog.getInstanceByTextCommit(
                            tResource.exception?.message,
                            "确定"
                        )
                        choiceDialog.setOnDialogPosListener {
                            view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).autoRefreshAnimationOnly()
                            page = 1
                            this@RobCustomersRentFragment.vm.waitRentList(page, district, street_ids)
                        }
                        choiceDialog.show(context as RobCustomersActivity)
                    } else if (tResource?.exception?.result == -1) {
                        ToastUtils.showShort("网络数据异常,请稍后再试")
                    } else {
                        ToastUtils.showShort(tResource?.exception!!.message)
                    }
                }
            })

        compositeDisposable.add(
            RxBus.getDefault().toObservable(BidCustomerResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // An empty pushid asks for a full reload from page 1, while a non-empty one
                    // removes only the matching row without a network call.
                    if (TextUtils.isEmpty(it.pushid)) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).autoRefreshAnimationOnly()
                        page = 1
                        this@RobCustomersRentFragment.vm.waitRentList(page, district, street_ids)
                    } else {
                        val mpushid = it.pushid
                        var delindex = -1
                        // The loop does not stop at the first match, so if several rows share a
                        // push_id, only the last one is removed per event.
                        for ((index, item) in beans.withIndex()) {
                            if (item.push_id == mpushid) {
                                delindex = index
                            }
                        }
                        if (delindex != -1) {
                            beans.removeAt(delindex)
                            adapter.notifyItemRemoved(delindex)
                        }
                    }
                }.subscribe()
        )

        compositeDisposable.add(
            RxBus.getDefault().toObservable(OrderCommitBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    //界面可见 且栈顶Activity是当前Acticity
                    if (ActivityUtils.getTopActivity().javaClass == RobCustomersActivity::class.java && isVisibleToUser) {
                        // Uses the pushid saved by clickRobRentOperation2 when the pay screen was
                        // opened. The couponId is asserted non-null.
                        this@RobCustomersRentFragment.vm.bidRobRentCustomers(pushid, it.couponId!!)
                    }
                }
                .subscribe()
        )

        view!!.findViewById<TextView>(R.id.tv_empty_nodata).text = "暂无可抢客户"

        // 绑定列表适配器
        viewDataBinding.setVariable(2, adapter)

        // 刷新监听
        view!!.findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)
            .setOnMultiListener(object : SimpleMultiListener() {
                // Sends the stored page unchanged, because the success observer has already
                // advanced it past the last loaded page.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    this@RobCustomersRentFragment.vm.waitRentList(page, district, street_ids)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    // Resetting page before the request makes the success observer clear the rows
                    // instead of appending.
                    page = 1
                    this@RobCustomersRentFragment.vm.waitRentList(page, district, street_ids)
                }
            })
    }

    override fun clickRobCustomersRentDetail(
        view: View,
        bean: RobCustomerRentResponse.ListBean
    ) {
        super.clickRobCustomersRentDetail(view, bean)
        val intent = Intent(context, RobCustomersRentDetailActivity::class.java)
        intent.putExtra("value", bean as Serializable)
        intent.putExtra("value1", false)
        startActivity(intent)
        (context as RobCustomersActivity).overridePendingTransition(
            R.anim.activity_bottom_in,
            R.anim.activity_anim_no
        )
    }

    override fun clickRobRentOperation2(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobRentOperation2(view, bean)
        // These values are kept in fields because the bid is sent later, when the pay screen's
        // OrderCommitBean arrives on RxBus.
        paybean = bean.pay_bean
        pushid = bean.push_id
        CommonPayActivity.startActivity(
            context,
            paybean.toString(),
            JSONObject().toString(),
            "8"
        )
    }

    /**
     * This flag gates the OrderCommitBean handler. It is changed only through setUserVisibleHint,
     * so it stays false unless the host calls that method.
     */
    private var isVisibleToUser = false
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The RxBus handlers use view!!, so their subscriptions are cleared with the view. clear,
        // unlike dispose, leaves the container usable for later add calls.
        compositeDisposable.clear()
    }

    /**
     * 外部调用更新数据列表
     */
    fun update(district: String, street_ids: String) {
        // The "不限" option is sent as an empty district. For any other value, the district is
        // passed through as given.
        this.district = if (district == "不限") "" else district
        this.street_ids = street_ids
        page = 1
        this.vm.waitRentList(page, this.district, this.street_ids)
        // Unlike loadData, no refresh animation starts here, and the list scrolls back to the top
        // while page 1 loads.
        view!!.findViewById<RecyclerView>(R.id.rv_robcustomers).smoothScrollToPosition(0)
    }
}
