/*
 * Shows a report's details and opens its appeal screen, AppealDetailActivity. The report and list
 * entry come from intent extras, and the report is refetched when a reportId is given; both are
 * bound to the layout. Tapping the go action either starts a fresh appeal directly or asks the
 * view model for the saved appeal. The appeal-detail observer turns that reply into an
 * AppealDetailRequest and passes it on.
 */
package com.jalrarix.rent.ui.activity.appeal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AppealDetailRequest
import com.jalrarix.rent.beans.AppealResponse
import com.jalrarix.rent.beans.ReportDetailResponse
import com.jalrarix.rent.beans.UnAppealedListResponse
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReportdetailBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.viewmodel.AppealListViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource
import java.io.Serializable

class ReportDetailActivity : BaseRentDataBindingActivity<ActivityReportdetailBinding>(), Presenter {

    var vm: AppealListViewModel? = null
    /**
     * Replaced in onCreate by the intent extra, which may be null, and later by each successful
     * report-detail load.
     */
    var response: ReportDetailResponse? = ReportDetailResponse()

    private var unAppealedListResponse: UnAppealedListResponse? = UnAppealedListResponse()
    /**
     * Fallback appeal id, used when the list entry is absent or has no appeal_id.
     */
    private var appealId: String = ""

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun initParams() {
        // vm is set only here. Its calls elsewhere use ?., so they do nothing while it is null.
        vm = ViewModelProviders.of(this).get(AppealListViewModel::class.java)
        vm?.reportDetailResonse?.observe(this, object : BaseObserver2<ReportDetailResponse>(this) {
            override fun onSucess(tResource: Resource<ReportDetailResponse>?) {
                // A reply with no data becomes an empty ReportDetailResponse, so the binding never
                // gets null from this path.
                response = tResource?.data ?: ReportDetailResponse()
                viewDataBinding.reportDetailResponse = response
            }

            // Nothing is done here on failure, so the screen keeps showing the previous response.
            override fun onError(tResource: Resource<ReportDetailResponse>?) {}
        })

        vm?.appealDetailResonse?.observe(this, object : BaseObserver2<AppealResponse>(this) {
            override fun onSucess(tResource: Resource<AppealResponse>?) {
                // When both flags are "0" no screen opens. If response is null, neither comparison
                // holds, so the else branch runs.
                if (response?.info_appeal == "0" && response?.video_appeal == "0") {
                    ToastUtils.showShort("数据异常")
                } else {
                    val bean = AppealDetailRequest()
                    bean.info_appeal = response?.info_appeal
                    bean.video_appeal = response?.video_appeal
                    bean.truename = tResource?.data?.truename
                    bean.owner_phone = tResource?.data?.owner_phone
                    bean.reason = tResource?.data?.reason
                    bean.report_id = response?.report_id
                    bean.position_info = tResource?.data?.position_info
                    bean.survey = tResource?.data?.survey!!.toInt()
                    // Each appeal_image URL becomes one ImageBean. A null list leaves this list
                    // empty.
                    val list: MutableList<AppealDetailRequest.ImageBean> = ArrayList()
                    tResource.data?.appeal_image?.forEach {
                        val imageBean = AppealDetailRequest.ImageBean()
                        imageBean.url = it
                        list.add(imageBean)

                    }
                    bean.image = list

                    val videoList: MutableList<AppealDetailRequest.VideoBean> = ArrayList()
                    // Each video entry is mapped field by field: cover_url to coverImage, assetId
                    // to assetId, video_url to url.
                    tResource.data?.appeal_vedio?.forEach {
                        val videoBean = AppealDetailRequest.VideoBean()
                        videoBean.coverImage = it.cover_url
                        videoBean.assetId = it.assetId
                        videoBean.url = it.video_url
                        videoList.add(videoBean)
                    }
                    bean.video = videoList

                    val intent = Intent(this@ReportDetailActivity, AppealDetailActivity::class.java)
                    intent.putExtra("info_appeal", response?.info_appeal)
                    intent.putExtra("video_appeal", response?.video_appeal)
                    intent.putExtra("report_id", response?.report_id)
                    // Position 1 opens the appeal read-only
                    if (this@ReportDetailActivity.intent.getIntExtra("position", -1) == 1) intent.putExtra("canEdit", false)

                    // A missing reject_reason is sent as an empty string.
                    intent.putExtra(
                        "reject_reason",
                        tResource.data?.reject_reason ?: ""
                    )
                    // The cast needs AppealDetailRequest to be Serializable, or it throws here.
                    intent.putExtra("requestBean", bean as Serializable)
                    startActivity(intent)
                }
            }

            override fun onError(tResource: Resource<AppealResponse>?) {}
        })

        findViewById<ImageView>(R.id.iv_reportdetail_close).setOnClickListener { onBackPressed() }
    }

    override fun initViews(): Int {
        return R.layout.activity_reportdetail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
        // Missing extras give null here, not the empty defaults set in the field initializers.
        response = intent.getSerializableExtra("ReportDetailResponse") as ReportDetailResponse?
        unAppealedListResponse =
            intent.getSerializableExtra("UnAppealedListResponse") as UnAppealedListResponse?

        val reportId = intent.getStringExtra("reportId") ?: ""
        appealId = intent.getStringExtra("appealId") ?: ""
        // The report is refetched only when a non-empty reportId was passed. It must be numeric
        // text for toInt.
        if (reportId.isNotEmpty()) {
            vm?.getReportDetail(reportId.toInt())
        }
        // Binds the extra's data right away. The refetch, if any, rebinds in its observer.
        viewDataBinding.reportDetailResponse = response
        viewDataBinding.presenter = this
    }

    override fun clickReportDetailGo(view: View) {
        super.clickReportDetailGo(view)
        val position = intent.getIntExtra("position", -1)
        when (position) {
            // For position 0, a first appeal or an appealId of "0" opens an empty appeal form and
            // closes this screen. An example is is_first_appeal == 1.
            0 -> if (unAppealedListResponse?.is_first_appeal == 1
                || appealId == "0"
            ) {
                val intent = Intent(this, AppealDetailActivity::class.java)
                intent.putExtra("info_appeal", response?.info_appeal)
                intent.putExtra("video_appeal", response?.video_appeal)
                intent.putExtra("report_id", response?.report_id)
                startActivity(intent)
                onBackPressed()
            } else {
                // The list entry's appeal_id takes precedence. Example: no list entry and appealId
                // "12" request appeal 12, and the observer then opens the filled form.
                vm?.getAppealDetail((unAppealedListResponse?.appeal_id ?: appealId).toInt())
            }
            else -> vm?.getAppealDetail((unAppealedListResponse?.appeal_id ?: appealId).toInt())
        }
    }

    /**
     * overridePendingTransition runs after finish so the bottom-out animation applies to this
     * exit.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(
            R.anim.activity_anim_no,
            R.anim.activity_bottom_out
        )
    }

    /**
     * Nothing is loaded here. Content comes from the intent extras and the report-detail observer.
     */
    override fun loadData() {

    }
}
