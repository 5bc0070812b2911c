/*
 * Shows a paged, pull-to-refresh list of VR house entries for one tab, and lets the user cancel a
 * VR shoot, phone the photographer or open an evaluation screen. initParams creates the view
 * model, subscribes to the list, state-check and cancel responses, and wires up the refresh layout
 * and adapter. loadData requests the current page, and setData merges the result into the shared
 * beans list that the adapter reads. Cancelling runs in a fixed order: onCancel stores the item
 * and checks its state, state "1" asks the user to confirm before cancelling, and a successful
 * cancel reloads from page one.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PhoneUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VRStateRequest
import com.jalrarix.rent.beans.VRStateResponse
import com.jalrarix.rent.beans.VrManageBean
import com.jalrarix.rent.beans.VrManageListRequest
import com.jalrarix.rent.beans.VrManageListResponse
import com.jalrarix.rent.ui.activity.house.VREvaluateActivity
import com.jalrarix.rent.ui.adapter.VrManageAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.VrManageViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Key under which newInstance stores the tab and initParams reads it back.
 */
private const val ARG_PARAM1 = "param1"

class VrManageFragment : BaseFragment(), VrManageAdapter.OnClickListener {

    lateinit var viewModel: VrManageViewModel

    var vrHouseOption: VrManageBean? = null

    /**
     * One-based page counter: a top pull resets it to 1, a bottom pull raises it, and a failed
     * later page lowers it again.
     */
    var page: Int = 1 //第几页
    private var tab: String = "1"
    /**
     * The same list instance is given to the adapter, and setData changes it in place, so the
     * adapter always sees the current items.
     */
    private val beans: ArrayList<VrManageBean> by lazy { arrayListOf() }

    /**
     * Lazy, so the adapter is built only at its first use in initParams, after tab has been read
     * from the arguments.
     */
    private val adapter: VrManageAdapter by lazy {
        VrManageAdapter(tab, beans, this)
    }

    /**
     * Turns the spinner on and asks for ten items of the current tab and page; the list observer
     * turns the spinner off on success and on error.
     */
    override fun loadData() {
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = true
        val request = VrManageListRequest()
        request.tab = tab
        request.page = page.toString()
        request.limit = "10"

        viewModel.getManageList(request)
    }

    override fun initParams() {
        arguments?.let {
            tab = it.getString(ARG_PARAM1) ?: "1"
        }

        viewModel = ViewModelProviders.of(this).get(VrManageViewModel::class.java)
        //请求VR列表
        viewModel.getListResponse?.observe(this, object : BaseObserver2<VrManageListResponse>() {
            override fun onSucess(tResource: Resource<VrManageListResponse>?) {
                requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false

                setData(tResource?.data?.page_data)
            }

            override fun onError(tResource: Resource<VrManageListResponse>?) {
                requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).isRefreshing = false
                // A failed later page is requested again on the next bottom pull.
                if (page > 1) page--

            }
        })
        //vr状态检测
        viewModel.vrStateResponse?.observe(this, object : BaseObserver2<AllInfoResponse<VRStateResponse>>(this@VrManageFragment.context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {
                val message = tResource?.data?.message
                val state = tResource?.data?.data?.state

                // Only "1" and "2" are handled, and any other state does nothing. For "1", the
                // user is asked to confirm before the cancel call. For "2", a toast says the shoot
                // is already cancelled and the list reloads.
                if (state == "1") {
                    val dialog: ChoiceDialog = ChoiceDialog.getInstanceByChoice(message, "确定", "取消")
                    dialog.setOnDialogPosListener() {
                        //vr取消
                        val houseId = vrHouseOption?.house_id ?: ""
                        viewModel.vrCancel(houseId)
                    }
                    dialog.show(this@VrManageFragment.context as FragmentActivity)

                } else if (state == "2") {
                    ToastUtils.showShort("已取消，请勿重复取消")
                    page = 1
                    loadData()
                }
            }

            override fun onError(tResource: Resource<AllInfoResponse<VRStateResponse>>?) {

            }
        })
        //VR取消
        viewModel.vrCancelResponse?.observe(this, object : BaseObserver2<EmptyResponse>(this@VrManageFragment.context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                var message = tResource?.data?.message

                ToastUtils.showShort(message)

                // Going back to page 1 makes setData replace the list instead of appending to it.
                page = 1
                loadData()
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        })

        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Pulling down from the top reloads page 1, and pulling up from the bottom loads the next
        // page.
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).direction = SwipyRefreshLayoutDirection.BOTH
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipe_index).setOnRefreshListener {
            if (it == SwipyRefreshLayoutDirection.BOTTOM) {
                // For example, page 2 becomes 3; if that request fails, onError sets it back to 2.
                page++
                loadData()
            } else {
                page = 1
                loadData()
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        //已评价后通知adapter刷新
        disposable = RxBus.getDefault().toObservable(VrManageBean::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Every item whose vr_id matches the posted bean gets btn_score 2, and then
                    // the whole list is redrawn.
                    beans.forEach { bean ->
                        if (it.vr_id == bean.vr_id) {
                            bean.btn_score = 2
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                .subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the RxBus subscription together with the view, because its callback touches beans
        // and the adapter.
        disposable?.dispose()
    }

    private var disposable: Disposable? = null

    override fun initViews(): Int {
        return R.layout.vr_manage_fragment
    }

    /**
     * Page 1 replaces the list, even with an empty or null result. A later page is appended, or
     * shows a "no more data" toast when empty.
     */
    private fun setData(data: ArrayList<VrManageBean>?) {
        if (page == 1) {
            beans.clear()
            data?.let { beans.addAll(it) }
        } else if (data.isNullOrEmpty()) {
            ToastUtils.showShort("暂无更多数据")
        } else {
            beans.addAll(data)
        }
        adapter.list = beans
        adapter.notifyDataSetChanged()

        // Only a fresh first page scrolls back to the top; appended pages keep the current
        // position.
        if (page == 1) requireView().findViewById<RecyclerView>(R.id.recycler_view).smoothScrollToPosition(0)

        // The empty-state layout is shown only while the merged list has no items.
        requireView().findViewById<LinearLayout>(R.id.no_data_layout).visibility = if (beans.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun onCancel(view: View, bean: VrManageBean) { //bean是本条item的信息，里面有需要的item信息
        // Stored for the confirm dialog, which needs the house id after the asynchronous state
        // check returns.
        vrHouseOption = bean

        // 先检测VR信息
        val request = VRStateRequest()
        request.hid = bean.house_id
        viewModel.checkVRState(request)
    }

    override fun onCall(view: View, bean: VrManageBean) {
        // The prompt shows the photographer's name and phone number below the question.
        val message = "是否联系摄影师\n" + bean.shot_name + " " + bean.telno
        val dialog: ChoiceDialog = ChoiceDialog.getInstanceByChoice(message, "呼叫", "取消")
        dialog.setOnDialogPosListener {
            PhoneUtils.dial(bean.telno)
        }
        dialog.show(activity)
    }

    override fun onEvaluate(view: View, bean: VrManageBean) {
        val intent = Intent(context, VREvaluateActivity::class.java)
        // The whole bean goes under the "value" extra for the evaluation screen. When that screen
        // posts the bean on RxBus, this list marks it as evaluated.
        intent.putExtra("value", bean)
        startActivity(intent)
    }

    companion object {
        /**
         * Use this to create the fragment, so the tab is stored in the arguments and is read again
         * when the fragment is recreated.
         */
        fun newInstance(tab: String): VrManageFragment {
            val fragment = VrManageFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, tab)
            fragment.arguments = args
            return fragment
        }
    }
}
