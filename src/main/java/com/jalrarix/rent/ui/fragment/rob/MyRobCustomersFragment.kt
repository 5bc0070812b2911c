/*
 * Shows a paged list of customers the user has already grabbed, with a tab switch between a sale
 * list and a rent list, each backed by its own bean list and adapter. Pulling to refresh, loading
 * more, switching tabs and `update` all call the view model's list methods with the current
 * district, street and follow-type filters plus the `lastMid` cursor. LiveData observers then
 * append the results and move the cursor forward. Row clicks open detail screens, start chats,
 * fetch a middle phone number before dialing, or open a wheel picker that posts a follow-up
 * status. Follow-status changes, whether from that picker or from RxBus events, are applied to the
 * loaded rows by `refreshFollowUp`.
 */
package com.jalrarix.rent.ui.fragment.rob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.RobCustomerRentResponse
import com.jalrarix.rent.beans.RobCustomersResponse
import com.jalrarix.rent.beans.TelFollowRequest
import com.jalrarix.rent.beans.VisitorListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.FragmentRobcustomersBinding
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersDetailActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersRentDetailActivity
import com.jalrarix.rent.ui.activity.shop.VisitorRecordOtherRentActivity
import com.jalrarix.rent.ui.adapter.RobCustomersAdapter
import com.jalrarix.rent.ui.adapter.RobCustomersRentAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.viewmodel.RobCustomersViewModel
import com.lanberen.commonlibrary.basefrag.BaseDataBindingFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class MyRobCustomersFragment: BaseDataBindingFragment<FragmentRobcustomersBinding>(), Presenter {
    var vm: RobCustomersViewModel? = null
    private var isRequest: Boolean = false
    /**
     * Observer kept in a field so that `onDestroyView` can remove the exact instance that
     * `initParams` registered with `observeForever`.
     */
    private var observerIMFrom: BaseObserver2<EmptyResponse>? = null
    /**
     * Holds the two RxBus subscriptions made in `initParams`. It is cleared at the start of
     * `initParams` and again in `onDestroyView`, so a re-created view does not stack duplicate
     * subscriptions.
     */
    private val disposable by lazy {
        CompositeDisposable()
    }
    /**
     * Paging cursor: the `mid` of the last loaded row, or empty for a first page. The list
     * observers also use it to decide between `finishRefresh` and `finishLoadMore`, and whether to
     * clear the list before appending.
     */
    var lastMid: String = ""
    /**
     * Filter values sent with every list request. `follow_type` holds a tag id resolved from a tag
     * name, or is empty when no follow-type filter applies.
     */
    private var district: String = ""
    private var street_ids: String = ""
    private var follow_type: String = ""

    // 售、租切换
    private enum class RENTORSALE {
        RENT, SALE
    }
    /**
     * Chooses which list, adapter and view-model call the refresh, load-more, update and follow-up
     * paths use. It starts on SALE, matching the adapter bound at the end of `initParams`.
     */
    private var rentOrSale: RENTORSALE = RENTORSALE.SALE

    /**
     * Backing list for the sale adapter. Observers and `refreshFollowUp` change it in place and
     * then call `notifyDataSetChanged`.
     */
    private val beans: ArrayList<RobCustomersResponse.ListBean> by lazy {
        ArrayList<RobCustomersResponse.ListBean>()
    }
    private val adapter: RobCustomersAdapter by lazy {
        RobCustomersAdapter(beans, this, true)
    }
    /**
     * Backing list for the rent adapter, handled the same way as `beans` but filled from the rent
     * responses.
     */
    private val beansRent: ArrayList<RobCustomerRentResponse.ListBean> by lazy {
        ArrayList<RobCustomerRentResponse.ListBean>()
    }
    private val adapterRent: RobCustomersRentAdapter by lazy {
        RobCustomersRentAdapter(beansRent, this, true)
    }

    /**
     * Row view and bean captured by the phone-button handlers. The middle-phone observer reads
     * them later to build the call dialog and the follow-up popup, so they must be set before the
     * phone request is sent.
     */
    private var viewAfterSalePop: View? = null
    private var beanAfterSalePop: RobCustomersResponse.ListBean? = null

    override fun clickRobCustomersDetail(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobCustomersDetail(view, bean)
        val intent = Intent(context, RobCustomersDetailActivity::class.java)
        // The detail screen receives the bean as "value" and the flag `true` as "value1". The
        // slide-in animation is then applied through the hosting `RobCustomersActivity`, which
        // means this fragment must live in that activity.
        intent.putExtra("value", bean)
        intent.putExtra("value1", true)
        startActivity(intent)
        (context as RobCustomersActivity).overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
    }

    override fun clickRobCustomersRentDetail(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobCustomersRentDetail(view, bean)
        val intent = Intent(context, RobCustomersRentDetailActivity::class.java)
        intent.putExtra("value", bean)
        intent.putExtra("value1", true)
        startActivity(intent)
        (context as RobCustomersActivity).overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
    }

    override fun clickRobCustomersFollowUp(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobCustomersFollowUp(view, bean)
        showFollowPop(bean, view)
    }

    override fun clickRobCustomersRentFollowUp(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobCustomersRentFollowUp(view, bean)
        // `showFollowPop` accepts only the sale bean type. A throwaway sale bean carrying just the
        // rent row's `mid` and current follow type lets the same picker serve rent rows.
        val bean1 = RobCustomersResponse.ListBean()
        bean1.mid = bean.mid
        bean1.follow_record = RobCustomersResponse.ListBean.FollowRecordBean()
        bean1.follow_record.follow_type = bean.follow_record.follow_type
        showFollowPop(bean1, view)
    }

    /**
     * Opens the visitor record screen with a visitor bean built from this customer. The customer's
     * title stands in as the nickname, and the phone number is passed only when `show_call` equals
     * 1; otherwise an empty string is sent.
     */
    override fun clickDataAnalysis(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickDataAnalysis(view, bean)
        val intent = Intent(view.context, VisitorRecordOtherRentActivity::class.java)
        val bean1 = VisitorListResponse.ListBean()
        bean1.user_id = bean.uid
        bean1.avatar_url = ""
        bean1.nick_name = bean.title
        bean1.telno = if (bean.show_call==1) bean.phone else ""
        bean1.accid = bean.accid
        intent.putExtra("value", bean1)
        intent.putExtra("value1", bean)
        startActivity(intent)
    }

    override fun clickRobOperation2(view: View, bean: RobCustomersResponse.ListBean) {
        // The dialog is not shown here. This stores the row and asks the view model for a middle
        // number, and the `middlePhoneResponse` observer shows the dialog once that number
        // arrives.
        super.clickRobOperation2(view, bean)
        viewAfterSalePop = view
        beanAfterSalePop = bean
        vm?.getMiddlePhone(bean.mid)
    }

    override fun clickRobRentOperation2(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobRentOperation2(view, bean)
        viewAfterSalePop = view
        // Copies the rent row's contact name, `mid`, push id and follow type into a sale bean. The
        // dial dialog reads `name`, `pushid` and `follow_record` from this bean, just as it does
        // for sale rows.
        val bean1 = RobCustomersResponse.ListBean()
        bean1.name = bean.contactor
        bean1.mid = bean.mid
        bean1.pushid = bean.push_id
        bean1.follow_record = RobCustomersResponse.ListBean.FollowRecordBean()
        bean1.follow_record.follow_type = bean.follow_record.follow_type
        beanAfterSalePop = bean1
        vm?.getMiddlePhoneRent(bean.mid)
    }

    override fun clickRobIM(view: View, bean: RobCustomersResponse.ListBean) {
        super.clickRobIM(view, bean)
        // Rows with an empty `accid` do nothing. Otherwise the chat opens, and the source is
        // uploaded first only when `HouseUtils.changeLocalFrom` returns true for this account and
        // source label.
        val accid = bean.accid
        if(accid.isNotEmpty()) {
            if(HouseUtils.changeLocalFrom(bean.accid, "抢客户")) {
                vm?.uploadIMFrom(bean.accid)
            }
            NimConversationActivity.gotoConversationActivity(requireContext(), bean.accid)
        }
    }

    override fun clickRobRentIM(view: View, bean: RobCustomerRentResponse.ListBean) {
        super.clickRobRentIM(view, bean)
        // Same flow as `clickRobIM`, except the rent bean keeps its chat account in `tf_accid`.
        val accid = bean.tf_accid
        if(accid.isNotEmpty()) {
            if(HouseUtils.changeLocalFrom(bean.tf_accid, "抢客户")) {
                vm?.uploadIMFrom(bean.tf_accid)
            }
            NimConversationActivity.gotoConversationActivity(requireContext(), bean.tf_accid)
        }
    }

    override fun loadData() {
        // Posting defers `autoRefresh` until the refresh layout has been laid out. `autoRefresh`
        // triggers the `onRefresh` listener set in `initParams`, which loads the first page with
        // the current tab's filters.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.post {
            if(requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!=null) {
                requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.autoRefresh()
                isRequest = true
            }
        }
    }

    /**
     * Every argument read uses `!!`, so a fragment built without `getInstance` throws here. The
     * follow-type name is turned into a tag id by scanning the config tags, and the last tag whose
     * name matches wins. "不限" or a name with no matching tag leaves the filter empty.
     */
    override fun initParams() {
        disposable.clear()
        district = arguments!!.getString("district")!!
        street_ids = arguments!!.getString("street_ids")!!
        follow_type = ""
        val followUp = arguments!!.getString("follow_type")!!
        if(followUp!="不限") {
            for(item in Params.configResponse.qkh.follow_types.tag_val) {
                if(item.tag_name==followUp) {
                    follow_type = item.tag_id
                }
            }
        }

        // The view model is scoped to this fragment. Its LiveData observers are tied to
        // `viewLifecycleOwner`, so they stop when the view is destroyed.
        vm = ViewModelProvider(this).get(RobCustomersViewModel::class.java)
        vm?.myRobCustomersResponse?.observe(viewLifecycleOwner, object: BaseObserver2<RobCustomersResponse>() {
            override fun onSucess(tResource: Resource<RobCustomersResponse>?) {
                // An empty cursor means this response answers a refresh, so the refresh spinner is
                // closed; otherwise the load-more footer is closed. Example: after a first page
                // ending in mid "m20", the cursor is "m20", so the next response closes the footer
                // and is appended.
                isRequest = false
                if(lastMid.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishLoadMore()
                }
                if(lastMid=="") {
                    beans.clear()
                }
                // When the page is non-empty, the cursor moves to the last row's `mid`. When it is
                // empty, the cursor stays put, so a later load-more repeats the same request.
                beans.addAll(tResource?.data!!.list!!)
                adapter.notifyDataSetChanged()
                if(beans.size==0) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.GONE
                    lastMid = beans[beans.size-1].mid
                }
            }

            override fun onError(tResource: Resource<RobCustomersResponse>?) {
                isRequest = false
                if(lastMid.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishLoadMore()
                }
                // On failure the rows already shown are kept. The empty view appears only when
                // nothing at all has been loaded.
                if(beans.size==0) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.VISIBLE
                }
            }
        })
        vm?.myRobCustomersRentResponse?.observe(viewLifecycleOwner, object: BaseObserver2<RobCustomerRentResponse>() {
            override fun onSucess(tResource: Resource<RobCustomerRentResponse>?) {
                isRequest = false
                if(lastMid.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishLoadMore()
                }
                if(lastMid=="") {
                    beansRent.clear()
                }
                // Mirrors the sale observer for the rent list, using `beansRent`, `adapterRent`
                // and the rent rows' `mid` as the cursor.
                beansRent.addAll(tResource?.data!!.list!!)
                adapterRent.notifyDataSetChanged()
                if(beansRent.size==0) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.GONE
                    lastMid = beansRent[beansRent.size-1].mid
                }
            }

            override fun onError(tResource: Resource<RobCustomerRentResponse>?) {
                isRequest = false
                if(lastMid.isEmpty()) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishRefresh()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.finishLoadMore()
                }
                if(beansRent.size==0) {
                    requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.VISIBLE
                }
            }
        })
        vm?.callRobCustomersResponse?.observe(viewLifecycleOwner, object: BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })
        // On success, the server's message is shown as a toast and the new follow type is applied
        // to the loaded rows. A response with null data does nothing.
        vm?.telFollowResponse?.observe(viewLifecycleOwner, object: BaseObserver2<TelFollowRequest>(context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<TelFollowRequest>?) {
                tResource?.data?.let { 
                    ToastUtils.showShort(it.msg)
                    refreshFollowUp(it)
                }
            }

            override fun onError(tResource: Resource<TelFollowRequest>?) {
            }
        })
        observerIMFrom = object: BaseObserver2<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        }
        // Registered with `observeForever`, so it is not tied to any lifecycle. `onDestroyView`
        // must remove it, or it would keep receiving updates after the view is gone.
        vm?.uploadIMFromResponse?.observeForever(observerIMFrom!!)
        // 跟进状态变更后刷新列表
        disposable.add(RxBus.getDefault().toObservable(TelFollowRequest::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Follow-status changes posted on the RxBus go through the same path as this
                    // fragment's own `telFollow` responses. Handling runs on the main thread
                    // because it touches the adapters and views.
                    refreshFollowUp(it)
                }
                .subscribe())
        // 获取中间号后弹出拨打确认
        vm?.middlePhoneResponse?.observe(viewLifecycleOwner, object: BaseObserver2<MiddlePhoneResponse>(context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<MiddlePhoneResponse>?) {
                tResource?.data?.let { data ->
                    if (data.middle_phone.isNotEmpty() && data.broker_telno.isNotEmpty() && viewAfterSalePop!=null && beanAfterSalePop!=null) {
                        // The dialog text has three spans: a 14sp prompt, a 14sp line with the
                        // contact name and middle number, and a 10sp note naming the broker number
                        // the call must be placed from.
                        val popView = LayoutInflater.from(this@MyRobCustomersFragment.context as AppCompatActivity).inflate(R.layout.view_rob_tel_dialog, null, false) as LinearLayout
                        val textView = popView.getChildAt(0) as TextView
                        textView.text = SpanUtils()
                                .append("是否联系客户\n")
                                .setFontSize(14, true)
                                .append("${beanAfterSalePop!!.name} ${data.middle_phone}\n")
                                .setFontSize(14, true)
                                .append("您需要使用${data.broker_telno}进行拨打")
                                .setFontSize(10, true)
                                .create()
                        val dialog = ChoiceDialog.getInstanceByCustomerView("确定", "取消")
                        dialog.setCustomerView(popView)
                        // On confirm, the server is told about the call using the row's push id,
                        // the dialer opens with the middle number, and the follow-status picker
                        // opens for the same row.
                        dialog.setOnDialogPosListener {
                            // 告知后台
                            vm?.callRobCustomers(beanAfterSalePop!!.pushid)
                            // 拨打电话
                            PhoneUtils.dial(data.middle_phone)
                            // 显示跟进弹层
                            showFollowPop(beanAfterSalePop!!, viewAfterSalePop!!)
                        }
                        dialog.show(this@MyRobCustomersFragment.context as RobCustomersActivity)
                    }
                }
            }

            override fun onError(tResource: Resource<MiddlePhoneResponse>?) {
            }
        })

        // 通知切换到租售
        disposable.add(RxBus.getDefault().toObservable(BidCustomerResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A RxBus event switches tabs by simulating a click, so the tab's full
                    // reset-and-load logic below runs exactly as if the user had tapped it.
                    if(!it.isRent) {
                        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale)!!.performClick()
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent)!!.performClick()
                    }
                }
                .subscribe())

        // Switching tabs clears that tab's rows, hands its adapter to the layout binding, resets
        // the cursor and loads its first page with the current filters.
        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale)!!.setOnClickListener {
            rentOrSale = RENTORSALE.SALE
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale)!!.setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent)!!.setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            beans.clear()
            viewDataBinding.setVariable(2, adapter)
            lastMid = ""
            isRequest = true
            vm?.myRobCustomersList("", district, street_ids, follow_type)
        }
        requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent)!!.setOnClickListener {
            rentOrSale = RENTORSALE.RENT
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_sale)!!.setBackgroundResource(R.drawable.shape_usagesurvey_1_title_nor)
            requireView().findViewById<TextView>(R.id.tv_myrobcustomers_change_rent)!!.setBackgroundResource(R.drawable.shape_usagesurvey_1_title)
            beansRent.clear()
            viewDataBinding.setVariable(2, adapterRent)
            lastMid = ""
            isRequest = true
            vm?.myRobCustomersRentList("", district, street_ids, follow_type)
        }
        requireView().findViewById<TextView>(R.id.tv_empty_nodata)!!.text = "当前暂无已抢客户"
        viewDataBinding.setVariable(2, adapter)
        // Both load-more and refresh branch on `rentOrSale` to pick the list request. Load-more
        // sends the current cursor, while refresh resets it to empty first.
        requireView().findViewById<SmartRefreshLayout>(R.id.swipe_robcustomers)!!.setOnMultiListener(object: SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                isRequest = true
                if (rentOrSale==RENTORSALE.SALE) {
                    vm?.myRobCustomersList(lastMid, district, street_ids, follow_type)
                } else {
                    vm?.myRobCustomersRentList(lastMid, district, street_ids, follow_type)
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                isRequest = true
                lastMid = ""
                if (rentOrSale==RENTORSALE.SALE) {
                    vm?.myRobCustomersList(lastMid, district, street_ids, follow_type)
                } else {
                    vm?.myRobCustomersRentList(lastMid, district, street_ids, follow_type)
                }
            }
        })
    }

    override fun initViews(): Int {
        return R.layout.fragment_robcustomers
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses `!!`, so this expects `initParams` to have already created `observerIMFrom` for
        // this view.
        vm?.uploadIMFromResponse?.removeObserver(observerIMFrom!!)
        disposable.clear()
    }

    /**
     * Called with new filter values while the fragment is shown. "不限" for the district is sent as
     * an empty district. The follow-type name is resolved the same way as in `initParams`, then
     * the current tab's first page is requested and the list scrolls back to the top.
     */
    fun update(district: String, street_ids: String, followUp: String) {
        this.district = if (district == "不限") "" else district
        this.street_ids = street_ids
        follow_type = ""
        if(followUp!="不限") {
            for(item in Params.configResponse.qkh.follow_types.tag_val) {
                if(item.tag_name==followUp) {
                    follow_type = item.tag_id
                }
            }
        }
        isRequest = true
        lastMid = ""
        if (rentOrSale==RENTORSALE.SALE) {
            vm?.myRobCustomersList(lastMid, this.district, this.street_ids, follow_type)
        } else {
            vm?.myRobCustomersRentList(lastMid, this.district, this.street_ids, follow_type)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_robcustomers)!!.smoothScrollToPosition(0)
    }

    /**
     * With no follow-type filter, matching rows are updated in place to show the new type. With a
     * filter active, rows with this `mid` whose stored type differs from the new one are removed,
     * because they no longer fit the filter, and the empty view is shown if the list becomes
     * empty.
     */
    private fun refreshFollowUp(bean: TelFollowRequest) {
        if (rentOrSale==RENTORSALE.SALE) {
            if (follow_type=="") {
                // `filter` builds a separate list, so changing items or removing them from `beans`
                // inside the loop does not disturb the iteration.
                beans.filter { it.mid==bean.mid }.apply { this.forEach {
                    it.follow_record.follow_type = bean.follow_type
                }}
            } else {
                beans.filter { it.mid==bean.mid }.filter { it.follow_record.follow_type!=bean.follow_type }.apply {
                    this.forEach {
                        beans.remove(it)
                    }
                    if(beans.size==0) requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.VISIBLE
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            if (follow_type=="") {
                beansRent.filter { it.mid==bean.mid }.apply { this.forEach {
                    it.follow_record.follow_type = bean.follow_type
                }}
            } else {
                beansRent.filter { it.mid==bean.mid }.filter { it.follow_record.follow_type!=bean.follow_type }.apply {
                    this.forEach {
                        beansRent.remove(it)
                    }
                    if(beansRent.size==0) requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata)!!.visibility = View.VISIBLE
                }
            }
            adapterRent.notifyDataSetChanged()
        }
    }

    private fun showFollowPop(bean: RobCustomersResponse.ListBean, view: View) {
        // Picker entries are every config follow type except the one with tag id "0", kept in
        // config order.
        val titles: ArrayList<String> = ArrayList()
        for(item in Params.configResponse.qkh.follow_types.tag_val) {
            if(item.tag_id=="0") continue
            titles.add(item.tag_name)
        }
        val looperInflater = LayoutInflater.from(view.context)

        val looperView = looperInflater.inflate(R.layout.custom_one_looper_view, null, false)
        val loopView = looperView.findViewById<View>(R.id.loop_view) as LoopView
        // The wheel starts on the row's current follow type. If several tags share that id, the
        // last name wins; if there is no match or the current type is the excluded "0" tag, the
        // start index stays 0. Example: with titles [A, B, C] and a current type named B, the
        // index is 1.
        val followName = Params.configResponse.qkh.follow_types.tag_val.filter { it.tag_id==bean.follow_record.follow_type }.map { it.tag_name }.toList()
        var filter = ""
        if(followName.isNotEmpty()) {
            filter = followName.last()
        }
        var index = 0
        titles.forEachIndexed { index_, s ->
            if(s==filter) {
                index = index_
            }
        }
        initLooper(loopView, titles, index)
        ActionSheetFactory.createCustomActionSheetFragment(view.context as AppCompatActivity,
                "",
                "添加跟进状态",
                Color.BLACK,
                "确定",
                ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary),
                "取消",
                Color.parseColor("#666666"),
                true,
                looperView,
                {
                    // The selected title is mapped back to tag ids by name. `telFollow` is called
                    // once for every config tag with that name, and the response goes to the
                    // `telFollowResponse` observer.
                    val name = titles[loopView.selectedItem]
                    Params.configResponse.qkh.follow_types.tag_val.forEach {
                        if (it.tag_name==name) {
                            vm?.telFollow(it.tag_id, bean.mid)
                        }
                    }
                },
                {

                })
    }

    /**
     * Sets the wheel to a non-looping list of the given titles, with 20dp horizontal and 15dp
     * vertical padding, 15sp text and separate colors for the center and outer items.
     */
    private fun initLooper(mLoopView: LoopView, titles: ArrayList<String>, initPosition: Int) {
        mLoopView.setNotLoop()
        mLoopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        mLoopView.setItems(titles)
        mLoopView.setTextSize(15f)
        mLoopView.setCenterTextColor(ContextCompat.getColor(mLoopView.context, R.color.text_color))
        mLoopView.setOuterTextColor(ContextCompat.getColor(mLoopView.context, R.color.textColor_999999))
        //设置初始位置
        mLoopView.setInitPosition(initPosition)
    }

    companion object {
        /**
         * Stores the three filter strings under the keys that `initParams` reads back with `!!`,
         * so this is the way to create the fragment.
         */
        fun getInstance(district: String, street_ids: String, follow_type: String): MyRobCustomersFragment {
            val fragment = MyRobCustomersFragment()
            val bundle = Bundle()
            bundle.putString("district", district)
            bundle.putString("street_ids", street_ids)
            bundle.putString("follow_type", follow_type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
