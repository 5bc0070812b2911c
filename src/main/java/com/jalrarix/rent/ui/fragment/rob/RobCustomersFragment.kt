/*
 * Shows a paged list of customers that can be grabbed for one district and street set, with an all
 * tab and a discount tab, and starts a paid grab for a chosen row. initParams wires observers on
 * the view model's two list responses and its bid response, two RxBus subscriptions, the tab
 * buttons and the refresh/load-more listener, and loadData then requests the first page. The
 * fields page and allOrDiscount are shared by every path: a list result is applied only if it
 * matches the current tab, page 1 replaces the rows, and each success advances page. A grab
 * remembers pushid and is_plus and opens CommonPayActivity; when an OrderCommitBean later arrives
 * on RxBus while this fragment is visible, the bid is sent with those remembered values.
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
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.FragmentRobcustomersBinding
import com.jalrarix.rent.ui.activity.coupon.CommonPayActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersDetailActivity
import com.jalrarix.rent.ui.activity.rob.RobSuccessActivity
import com.jalrarix.rent.ui.adapter.RobCustomersAdapter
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

/**
 * 可抢客户列表
 */
class RobCustomersFragment:BaseDataBindingFragment<FragmentRobcustomersBinding>(),Presenter {

    /**
     * Updated only by setUserVisibleHint; the OrderCommitBean handler sends a bid only while this
     * is true.
     */
    private var isVisibleToUser = false
    /**
     * Set to 1 by clickRobIM, which prices with paybean_plus, and to 0 by clickRobOperation2,
     * which prices with paybean; passed unchanged to bidRobCustomers.
     */
    private var is_plus = 0

    companion object {
        /**
         * The two values go into the arguments bundle because initParams reads both with !!, so a
         * fragment built without this factory throws there.
         */
        fun getInstance(district:String, street_ids:String): RobCustomersFragment {
            val fragment = RobCustomersFragment()
            val bundle = Bundle()
            bundle.putString("district", district)
            bundle.putString("street_ids", street_ids)
            fragment.arguments = bundle
            return fragment
        }
    }

    internal val vm:RobCustomersViewModel by lazy {
        RobCustomersViewModel()
    }

    /**
     * Next page to request. Every fresh load sets it to 1, and each applied success adds one. For
     * example, a refresh loads page 1 and sets it to 2, so the next load-more asks for page 2.
     */
    var page = 1
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }
    var district = ""
    var street_ids = ""
    /**
     * Chooses which list request is sent and which of the two list observers may touch the shared
     * rows.
     */
    var allOrDiscount = ALLORDISCOUNT.ALL
    /**
     * Backing list handed to the adapter and changed in place, so each change must be followed by
     * a notify call on the adapter.
     */
    private val beans by lazy {
        arrayListOf<RobCustomersResponse.ListBean>()
    }
    private val adapter by lazy {
        RobCustomersAdapter(beans, this,false)
    }
    /**
     * paybean and pushid are captured when a grab starts; pushid is read again when the
     * OrderCommitBean arrives, and stays empty if no grab was started.
     */
    private var paybean = -1
    private var pushid = ""
    /**
     * Shows only the refresh animation, then requests the all list for the current page, whatever
     * tab is selected.
     */
    override fun loadData() {
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).autoRefreshAnimationOnly()
        vm.robCustomersList(page, district, street_ids)
    }

    override fun initParams() {
        district = arguments!!.getString("district")!!
        street_ids = arguments!!.getString("street_ids")!!
        vm.robCustomersResponse?.observe(this, object: BaseObserver2<RobCustomersResponse>() {
            override fun onError(tResource: Resource<RobCustomersResponse>?) {
                // A response for the all request is dropped once the user is on the discount tab,
                // so a late reply cannot mix the two lists.
                if (allOrDiscount != ALLORDISCOUNT.ALL) {
                    return
                }
                // page is not advanced on error, so the next load-more asks for the same page
                // again.
                if (page == 1) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishLoadMore()
                }
                // An error can show the empty view but never hides it, so rows already shown stay
                // visible.
                if (beans.size == 0){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            }

            override fun onSucess(tResource: Resource<RobCustomersResponse>?) {
                if (allOrDiscount != ALLORDISCOUNT.ALL) {
                    return
                }
                if (page==1) requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishRefresh()
                else requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishLoadMore()
                // Page 1 replaces the rows and later pages append. The chain of !! throws if a
                // success carries no data or no list.
                if (page==1) beans.clear()
                beans.addAll(tResource!!.data!!.list!!)
                adapter.notifyDataSetChanged()
                // Advanced even when the page came back empty, so the next load-more asks for the
                // page after it.
                page++
                if (beans.size == 0){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                }
            }
        })
        // Mirror of the all-list observer above, applied only while the discount tab is selected.
        vm.robCustomersDiscountResponse?.observe(this, object: BaseObserver2<RobCustomersResponse>() {
            override fun onError(tResource: Resource<RobCustomersResponse>?) {
                if (allOrDiscount != ALLORDISCOUNT.DISCOUNT) {
                    return
                }
                if (page == 1) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishLoadMore()
                }
                if (beans.size == 0){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            }

            override fun onSucess(tResource: Resource<RobCustomersResponse>?) {
                if (allOrDiscount != ALLORDISCOUNT.DISCOUNT) {
                    return
                }
                if (page==1) requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishRefresh()
                else requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).finishLoadMore()
                if (page==1) beans.clear()
                beans.addAll(tResource!!.data!!.list!!)
                adapter.notifyDataSetChanged()
                page++
                if (beans.size == 0){
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                }
            }
        })
        // The cast of context means this fragment must sit inside RobCustomersActivity.
        vm.bidRobCustomersResponse?.observe(this,object: BaseObserver<BidCustomerResponse>(context as RobCustomersActivity) {
            override fun onError(tResource: Resource<BidCustomerResponse>?) {
                dismissDialog()
                // Error codes: 0 toasts the server message; 3 shows a one-button dialog whose
                // button reloads page 1 of the current tab; -1 shows a generic network toast; any
                // other code toasts the exception message, and the !! throws if there is no
                // exception.
                if (tResource?.exception?.result == 0){
                    ToastUtils.showShort(tResource?.exception?.message)
                }else if (tResource?.exception?.result == 3){
                    ChoiceDialog.getInstanceByTextCommit(
                        tResource?.exception?.message,
                        "确定"
                    ).apply {
                        setOnDialogPosListener {
                            requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).autoRefreshAnimationOnly()
                            page = 1
                            if (allOrDiscount == ALLORDISCOUNT.ALL) {
                                vm.robCustomersList(page, district, street_ids)
                            } else {
                                vm.robCustomersDiscountList(page, district, street_ids)
                            }
                        }
                    }.show(context as RobCustomersActivity)
                }else {
                    if (tResource?.exception?.result == -1){
                        ToastUtils.showShort("网络数据异常,请稍后再试")
                    }else{
                        ToastUtils.showShort(tResource?.exception!!.message)
                    }
                }
            }

            // On success it toasts the server msg, posts an UpdateModel of type REFRESH_HOME_DATA,
            // reposts the bid response itself and opens RobSuccessActivity.
            override fun onSucess(tResource: Resource<BidCustomerResponse>?) {
                dismissDialog()
                ToastUtils.showShort(tResource?.data?.msg)

                //发送消息通知更新首页数据
                RxBus.getDefault().post(UpdateModel().apply {
                    type = UpdateModel.UpdateType.REFRESH_HOME_DATA
                })

                // This fragment's own BidCustomerResponse subscription below receives this post
                // and updates the list.
                RxBus.getDefault().post(tResource?.data)
                startActivity(Intent(context,RobSuccessActivity::class.java))
            }
        })
        // An empty pushid reloads page 1 of the current tab. Otherwise the row with that pushid is
        // removed: if it sits at index 3, the list drops index 3 and notifyItemRemoved(3) runs.
        // When several rows match, the loop keeps the last index, and when none match nothing
        // changes.
        compositeDisposable.add(
            RxBus.getDefault().toObservable(BidCustomerResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                //pushid 为空时刷新整个列表,否则移除对应的条目
                if (TextUtils.isEmpty(it.pushid)) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).autoRefreshAnimationOnly()
                    page = 1
                    if (allOrDiscount == ALLORDISCOUNT.ALL) {
                        vm.robCustomersList(page, district, street_ids)
                    } else {
                        vm.robCustomersDiscountList(page, district, street_ids)
                    }
                } else {
                    val pushid = it.pushid
                    var index = -1
                    beans.forEachIndexed { index1, bean ->
                        if (bean.pushid == pushid) index = index1
                    }
                    if (index != -1) {
                        beans.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }
            }.subscribe()
        )

        // The bid is sent only when the top activity's class is exactly RobCustomersActivity and
        // this fragment is marked visible. It uses the stored pushid and is_plus together with the
        // event's couponId.
        compositeDisposable.add(
            RxBus.getDefault().toObservable(OrderCommitBean::class.java)
                .observeOn(AndroidSchedulers.mainThread()).doOnNext {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity.javaClass == RobCustomersActivity::class.java && isVisibleToUser){
                        vm.bidRobCustomers(pushid, it.couponId,is_plus)
                    }
                }.subscribe()
        )
        requireView().findViewById<TextView>(R.id.tv_empty_nodata).text = "暂无可抢客户"
        viewDataBinding.setVariable(2, adapter)
        // The shared sale and rent switch of the layout is reused as the all (全部) and discount
        // (折扣) tabs.
        requireView().findViewById<LinearLayout>(R.id.layout_myrobcustomers_change).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale).text = "全部"
        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent).text = "折扣"
        // A tab switch empties the list at once and restarts at page 1, before the new request is
        // sent.
        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale).setOnClickListener {
            allOrDiscount = ALLORDISCOUNT.ALL
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            beans.clear()
            adapter.notifyDataSetChanged()
            page = 1
            vm.robCustomersList(page, district, street_ids)
        }
        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent).setOnClickListener {
            allOrDiscount = ALLORDISCOUNT.DISCOUNT
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale).setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent).setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            beans.clear()
            adapter.notifyDataSetChanged()
            page = 1
            vm.robCustomersDiscountList(page, district, street_ids)
        }
        // Load-more requests the current page value, which is the page after the last one applied;
        // refresh first resets it to 1. Both follow the selected tab.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers).setOnMultiListener(object: SimpleMultiListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    super.onLoadMore(refreshLayout)
                    if (allOrDiscount == ALLORDISCOUNT.ALL) {
                        vm.robCustomersList(page, district, street_ids)
                    } else {
                        vm.robCustomersDiscountList(page, district, street_ids)
                    }
                }
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    super.onRefresh(refreshLayout)
                    page = 1
                    if (allOrDiscount == ALLORDISCOUNT.ALL) {
                        vm.robCustomersList(page, district, street_ids)
                    } else {
                        vm.robCustomersDiscountList(page, district, street_ids)
                    }
                }
            })
    }

    override fun initViews(): Int {
        return R.layout.fragment_robcustomers
    }

    /**
     * The stored value is the gate read by the OrderCommitBean handler.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    /**
     * After clear, RxBus events no longer reach the handlers above, which call requireView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    /**
     * Opens the detail screen with the row serialized under "value" and false under "value1", then
     * applies a bottom slide-in through the host activity.
     */
    override fun clickRobCustomersDetail(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobCustomersDetail(view, bean)
        val intent = Intent(context, RobCustomersDetailActivity::class.java)
        intent.putExtra("value", bean as Serializable)
        intent.putExtra("value1",false)
        startActivity(intent)
        (context as RobCustomersActivity).overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
    }

    /**
     * Starts a grab priced by paybean_plus. The pay screen receives the amount as a string, an
     * empty JSON object ("{}") and the type "4"; the bid itself is sent later by the
     * OrderCommitBean handler.
     */
    override fun clickRobIM(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobIM(view, bean)

        paybean = bean.paybean_plus.toInt()
        pushid = bean.pushid
        is_plus = 1

        CommonPayActivity.startActivity(
            context,
            paybean.toString(),
            JSONObject().toString(),
            "4"
        )
    }

    /**
     * Same flow as clickRobIM, but priced by paybean and with is_plus set to 0.
     */
    override fun clickRobOperation2(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobOperation2(view, bean)
        paybean = bean.paybean.toInt()
        pushid = bean.pushid
        is_plus = 0
        CommonPayActivity.startActivity(
            context,
            paybean.toString(),
            JSONObject().toString(),
            "4"
        )
    }

    /**
     * Called with a new area. "不限" (no limit) is sent as an empty district. Rows are not cleared
     * here; the page-1 success replaces them, and the list scrolls back to the top.
     */
    fun update(district:String, street_ids:String) {
        this.district = if (district == "不限") "" else district
        this.street_ids = street_ids
        page = 1
        if (allOrDiscount == ALLORDISCOUNT.ALL) {
            vm.robCustomersList(page, this.district, this.street_ids)
        } else {
            vm.robCustomersDiscountList(page, this.district, this.street_ids)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_robcustomers).smoothScrollToPosition(0)
    }

    /**
     * The two tab states that decide which endpoint is called and which observer applies its
     * results.
     */
    enum class ALLORDISCOUNT{
        ALL,DISCOUNT
    }
}
