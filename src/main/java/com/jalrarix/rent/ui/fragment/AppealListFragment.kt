/*
 * Shows one of two tabs of report and appeal records, chosen by the "position" argument: 0 loads
 * the unappealed list in a single request, and 1 loads the appealed list page by page. Results
 * arrive through LiveData on AppealListViewModel, observed in initParams. The observers fill the
 * beans list behind the adapter and switch the empty layout on or off. Taps on list items come
 * back through the Presenter callbacks, which save the item in lastClickResponse and ask the view
 * model for details. The matching observer then reads that saved item to build the intent for the
 * detail screen. Every request goes through vm?, so loadData, the listeners and update do nothing
 * until initParams has created vm.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AppealDetailRequest
import com.jalrarix.rent.beans.AppealResponse
import com.jalrarix.rent.beans.ReportDetailResponse
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.FragmentAppeallistBinding
import com.jalrarix.rent.ui.activity.appeal.AppealDetailActivity
import com.jalrarix.rent.ui.activity.appeal.AppealListActivity
import com.jalrarix.rent.ui.activity.appeal.ReportDetailActivity
import com.jalrarix.rent.ui.adapter.AppealListAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.AppealListViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import com.lanberen.commonlibrary.basefrag.BaseDataBindingFragment
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.android.synthetic.main.fragment_appeallist.*

import java.io.Serializable

class AppealListFragment: BaseDataBindingFragment<FragmentAppeallistBinding>(), Presenter {
    companion object {
        /**
         * Stores the tab index under "position". Every branch in this class reads it back with -1
         * as the default, so a fragment built without this factory matches neither tab and sends
         * no requests.
         */
        fun initAppealListFragment(position: Int): AppealListFragment {
            val fragment = AppealListFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Filled in place by the observers, which then call notifyDataSetChanged on the adapter built
     * from this list.
     */
    private val beans by lazy { arrayListOf<UnAppealedListResponse>() }
    private val adapter by lazy { AppealListAdapter(beans, this) }
    /**
     * Holds the item from the most recent tap. The detail observers read it when the response
     * arrives, so a second tap before the first reply returns makes both replies use the second
     * item.
     */
    var lastClickResponse: UnAppealedListResponse?=null

    private var vm: AppealListViewModel?=null

    /**
     * Next page to request on the appealed tab. It starts at 1 and is reset to 1 by a top pull, an
     * empty-layout tap or update. It grows after each successful appealed page: after pages 1 and
     * 2 load it is 3, so a bottom pull asks for page 3.
     */
    private var page = 1

    override fun loadData() {
        // Going through post sets the refresh indicator and starts the request from the view's
        // message queue rather than inside the current lifecycle call.
        swipy_appeallist.post {
            swipy_appeallist.isRefreshing=true
            if (arguments?.getInt("position", -1)==0) {
                vm?.getUnAppealedList()
            }
            else if (arguments?.getInt("position", -1)==1) {
                // Always asks for page 1 here, while the appealed observer treats the reply as
                // page `page`; on the first load both are 1, so the list is cleared.
                vm?.getAppealedList(1)
            }
        }
    }

    override fun initParams() {
        vm=ViewModelProviders.of(this).get(AppealListViewModel::class.java)
        // The unappealed tab has no paging, so each reply replaces the whole list.
        vm?.unAppealedListResonse?.observe(this, object:BaseObserver2<List<UnAppealedListResponse>>(){
            override fun onSucess(tResource: Resource<List<UnAppealedListResponse>>?) {
                swipy_appeallist.isRefreshing=false
                beans.clear()
                beans.addAll(tResource?.data!!)
                adapter.notifyDataSetChanged()
                // An empty reply swaps in the no-records text, while onError shows the retry text
                // in the same layout.
                if (beans.size==0) {
                    tv_empty_nodata.text="暂无举报记录"
                    layout_empty_nodata.visibility=View.VISIBLE
                    iv_empty_nodata.visibility=View.VISIBLE
                    tv_empty_nodata.visibility=View.VISIBLE
                }
                else {
                    layout_empty_nodata.visibility=View.GONE
                    iv_empty_nodata.visibility=View.GONE
                    tv_empty_nodata.visibility=View.GONE
                }
            }
            override fun onError(tResource: Resource<List<UnAppealedListResponse>>?) {
                swipy_appeallist.isRefreshing=false
                tv_empty_nodata.text="网络开了小差\n请点击页面刷新"
                layout_empty_nodata.visibility=View.VISIBLE
                iv_empty_nodata.visibility=View.VISIBLE
                tv_empty_nodata.visibility=View.VISIBLE
            }
        })
        // Opens the report detail with the reply, the tapped item and the tab index as extras,
        // then uses a bottom-in animation in place of the default transition.
        vm?.reportDetailResonse?.observe(this, object: BaseObserver2<ReportDetailResponse>(context as AppealListActivity){
            override fun onSucess(tResource: Resource<ReportDetailResponse>?) {
                val intent = Intent(context, ReportDetailActivity::class.java)
                intent.putExtra("ReportDetailResponse", tResource?.data as Serializable?)
                intent.putExtra("UnAppealedListResponse", lastClickResponse as Serializable?)
                intent.putExtra("position", arguments?.getInt("position", -1) as Serializable?)
                startActivity(intent)
                (context as AppealListActivity).overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_anim_no)
            }
            override fun onError(tResource: Resource<ReportDetailResponse>?) {

            }
        })
        // Page 1 replaces the list and later pages append to it. The empty state shows only when
        // the first page is empty, so an empty later page leaves the rows already shown. page
        // grows even on an empty reply: if page=2 returns nothing, beans stays the same, the
        // layout stays hidden and page becomes 3.
        vm?.appealedListResonse?.observe(this, object:BaseObserver2<List<UnAppealedListResponse>>(){
            override fun onSucess(tResource: Resource<List<UnAppealedListResponse>>?) {
                swipy_appeallist.isRefreshing=false
                if (page==1) {
                    beans.clear()
                }
                beans.addAll(tResource?.data!!)
                adapter.notifyDataSetChanged()
                if (beans.size==0&&page==1) {
                    tv_empty_nodata.text="暂无举报记录"
                    layout_empty_nodata.visibility=View.VISIBLE
                    iv_empty_nodata.visibility=View.VISIBLE
                    tv_empty_nodata.visibility=View.VISIBLE
                }
                else {
                    layout_empty_nodata.visibility=View.GONE
                    iv_empty_nodata.visibility=View.GONE
                    tv_empty_nodata.visibility=View.GONE
                }
                page++
            }
            override fun onError(tResource: Resource<List<UnAppealedListResponse>>?) {
                swipy_appeallist.isRefreshing=false
                tv_empty_nodata.text="网络开了小差\n请点击页面刷新"
                layout_empty_nodata.visibility=View.VISIBLE
                iv_empty_nodata.visibility=View.VISIBLE
                tv_empty_nodata.visibility=View.VISIBLE
            }
        })
        vm?.appealDetailResonse?.observe(this, object: BaseObserver2<AppealResponse>(context as AppealListActivity){
            override fun onSucess(tResource: Resource<AppealResponse>?) {
                // When both appeal flags of the saved item are "0", a toast is shown and no detail
                // screen opens.
                if (lastClickResponse?.info_appeal=="0"&&lastClickResponse?.video_appeal=="0") {
                    ToastUtils.showShort("数据异常")
                    return
                }
                // Builds the request from two sources: the flags and report id come from the
                // tapped item, and the rest comes from the server reply. The survey string is
                // parsed to an Int.
                val request = AppealDetailRequest()
                request.setInfo_appeal(lastClickResponse?.info_appeal)
                request.setVideo_appeal(lastClickResponse?.video_appeal)
                request.setTruename(tResource?.data?.truename)
                request.setOwner_phone(tResource?.data?.owner_phone)
                request.setReason(tResource?.data?.reason)
                request.setReport_id(lastClickResponse?.report_id)
                request.setPosition_info(tResource?.data?.position_info)
                request.setSurvey(tResource?.data?.survey!!.toInt())

                // This local list hides the beans field and only collects image entries, so the
                // list shown by the adapter is left alone.
                val beans = arrayListOf<AppealDetailRequest.ImageBean>()
                if (tResource?.data?.appeal_image!=null) {
                    for (img in tResource?.data?.appeal_image!!) {
                        val imageBean = AppealDetailRequest.ImageBean()
                        imageBean.setUrl(img)
                        beans.add(imageBean)
                    }
                }
                request.setImage(beans)

                // Each video adds its cover URL, asset id and video URL.
                val beans1 = arrayListOf<AppealDetailRequest.VideoBean>()
                if (tResource?.data?.appeal_vedio!=null) {
                    for (video in tResource?.data?.appeal_vedio!!) {
                        val videoBean = AppealDetailRequest.VideoBean()
                        videoBean.setCoverImage(video.cover_url)
                        videoBean.setAssetId(video.assetId)
                        videoBean.setUrl(video.video_url)
                        beans1.add(videoBean)
                    }
                }
                request.setVideo(beans1)

                val intent = Intent(context, AppealDetailActivity::class.java)
                intent.putExtra("info_appeal", lastClickResponse?.info_appeal)
                intent.putExtra("video_appeal", lastClickResponse?.video_appeal)
                intent.putExtra("report_id", lastClickResponse?.report_id)
                // The appealed tab opens the detail as read-only by passing canEdit false. The
                // unappealed tab leaves that extra out, so AppealDetailActivity uses its own
                // default.
                if (arguments?.getInt("position", -1) == 1) {
                    intent.putExtra("canEdit", false)
                }
                intent.putExtra("reject_reason", lastClickResponse?.reject_reason)
                intent.putExtra("requestBean", request as Serializable)
                startActivity(intent)
            }
            override fun onError(tResource: Resource<AppealResponse>?) {

            }
        })
        viewDataBinding.adapter=adapter
        // The pull direction only matters on the appealed tab. A top pull restarts at page 1, and
        // a bottom pull asks for the current page value, which is the next page not yet loaded.
        swipy_appeallist.setOnRefreshListener {
            if (arguments?.getInt("position", -1)==0) {
                vm?.getUnAppealedList()
            }
            else if (arguments?.getInt("position", -1)==1) {
                if (it== SwipyRefreshLayoutDirection.TOP) {
                    page = 1
                }
                vm?.getAppealedList(page)
            }
        }

        // At start the empty layout is visible only as a tap target, with its icon and text
        // hidden. onError reveals them later. The network-error text is set here and in each
        // onError, and an empty result replaces it with the no-records text.
        tv_empty_nodata.text="网络开了小差\n请点击页面刷新"
        layout_empty_nodata.visibility=View.VISIBLE
        iv_empty_nodata.visibility=View.GONE
        tv_empty_nodata.visibility=View.GONE
        // Tapping the empty layout retries the load, and on the appealed tab it restarts at page
        // 1.
        layout_empty_nodata.setOnClickListener {
            if (arguments?.getInt("position", -1)==0) {
                vm?.getUnAppealedList()
            }
            else if (arguments?.getInt("position", -1)==1) {
                page = 1
                vm?.getAppealedList(page)
            }
        }
    }

    override fun initViews(): Int {
        return R.layout.fragment_appeallist
    }

    /**
     * On the unappealed tab, an item with is_first_appeal==1 opens the editor straight away
     * without fetching details. Otherwise, and always on the appealed tab, the appeal details are
     * fetched by appeal_id, parsed with toInt, and the appealDetail observer opens the screen.
     */
    override fun clickAppealGo(view: View, response: UnAppealedListResponse) {
        super.clickAppealGo(view, response)
        lastClickResponse = response
        if (arguments?.getInt("position", -1)==0) {
            if (response.is_first_appeal==1) {
                val intent = Intent(context, AppealDetailActivity::class.java)
                intent.putExtra("info_appeal", response.info_appeal)
                intent.putExtra("video_appeal", response.video_appeal)
                intent.putExtra("report_id", response.report_id)
                startActivity(intent)
            }
            else {
                vm?.getAppealDetail(response.appeal_id.toInt())
            }
        }
        else {
            vm?.getAppealDetail(response.appeal_id.toInt())
        }
    }

    /**
     * Fetches report details by report_id; the reportDetail observer then opens the screen using
     * lastClickResponse.
     */
    override fun clickAppealListGo(view: View, response: UnAppealedListResponse) {
        super.clickAppealListGo(view, response)
        lastClickResponse = response
        vm?.getReportDetail(response.report_id.toInt())
    }

    /**
     * Reloads the current tab on request from outside. The null check on the synthetic view skips
     * the call when the fragment has no view yet.
     */
    fun update() {
        if (swipy_appeallist!=null) {
            swipy_appeallist.isRefreshing=true
            if (arguments?.getInt("position", -1)==0) {
                vm?.getUnAppealedList()
            }
            else if (arguments?.getInt("position", -1)==1) {
                page = 1
                vm?.getAppealedList(page)
            }
        }
    }
}
