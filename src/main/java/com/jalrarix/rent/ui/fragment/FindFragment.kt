/*
 * Builds a discovery screen from three four-column icon grids and an optional auto-scrolling image
 * banner. initParams fills each grid's label and icon list and maps a tapped position to an
 * activity or a web page, then observes the view model's find result to show or hide the banner.
 * loadData asks the view model for that result, whose banner entries go to initCb. Banner taps are
 * reported through vm.mobileAdClick before the banner's own target opens. Web targets get the
 * saved token added as a query parameter.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.FindResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.appeal.AppealListActivity
import com.jalrarix.rent.ui.activity.coupon.CouponBuyListActivity
import com.jalrarix.rent.ui.activity.daren.ReadChoiceActivity
import com.jalrarix.rent.ui.activity.feedback.FeedBackActivity
import com.jalrarix.rent.ui.activity.house.VRManageActivity
import com.jalrarix.rent.ui.activity.school.TaoSchoolActivity
import com.jalrarix.rent.ui.adapter.FindAdapter
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.FindViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.LocalImageHolderView
import kotlinx.android.synthetic.main.fragment_find.*

class FindFragment : BaseFragment() {

    // Created on first use and scoped to this fragment, so the find request, the ad-click report
    // and both observers share one instance.
    private val vm: FindViewModel by lazy { ViewModelProvider(this).get(FindViewModel::class.java)}

    // Each list pairs a label with an icon resource. An entry's index is the position that its
    // grid's click handler switches on, so reordering entries means changing the matching when
    // branches too.
    private val pairs1 by lazy { arrayListOf<Pair<String, Int>>() }
    private val pairs2 by lazy { arrayListOf<Pair<String, Int>>() }
    private val pairs3 by lazy { arrayListOf<Pair<String, Int>>() }

    override fun loadData() {
        // Only starts the request. The result arrives through the findResponse observer registered
        // in initParams.
        vm.find()
    }

    override fun initParams() {
        pairs1.add(Pair("vr预约管理", R.mipmap.ic_vr_manager))
        pairs1.add(Pair("优惠券包", R.mipmap.ic_coupon))
        pairs1.add(Pair("小区解读", R.mipmap.ic_daren))
        initRV(rv_find1, FindAdapter(pairs1) {
            when(it) {
                0-> startActivity(Intent(context, VRManageActivity::class.java))
                1-> startActivity(Intent(context, CouponBuyListActivity::class.java))
                2-> startActivity(Intent(context, ReadChoiceActivity::class.java))
            }
        })

        pairs2.add(Pair("举报申诉", R.mipmap.ic_appeal))
        initRV(rv_find2, FindAdapter(pairs2) {
            when(it) {
                0-> startActivity(Intent(context, AppealListActivity::class.java))
            }
        })

        pairs3.add(Pair("淘房学院", R.mipmap.ic_study))
        pairs3.add(Pair("日常任务", R.mipmap.ic_mission))
        pairs3.add(Pair("有问必答", R.mipmap.ic_feedback2))
        pairs3.add(Pair("邀请有奖", R.mipmap.ic_yqyj))
        initRV(rv_find3, FindAdapter(pairs3) {
            when(it) {
                0-> startActivity(Intent(context, TaoSchoolActivity::class.java))
                1-> {
                    var daily_task = Params.configResponse.daily_task
                    // The token is joined with "&" when the URL already has a query string and
                    // with "?" otherwise. For example, "task?a=1" becomes "task?a=1&token=T", and
                    // "task" becomes "task?token=T".
                    daily_task = if (daily_task.indexOf("?")!=-1) {
                        "${daily_task}&token=${UserConfig.readToken()}"
                    } else {
                        "${daily_task}?token=${UserConfig.readToken()}"
                    }
                    OtherUtils.jumpToWebByAdv(context, daily_task)
                }
                2-> startActivity(Intent(context, FeedBackActivity::class.java))
                3-> {
                    var yqyj_page = Params.configResponse.yqyj_page
                    yqyj_page = if (yqyj_page.indexOf("?")!=-1) {
                        "${yqyj_page}&token=${UserConfig.readToken()}"
                    } else {
                        "${yqyj_page}?token=${UserConfig.readToken()}"
                    }
                    OtherUtils.jumpToWebByAdv(context, yqyj_page)
                }
            }
        })

        // The safe call means nothing is observed when findResponse is null.
        vm.findResponse?.observe(this, object : BaseObserver2<FindResponse>(){
            override fun onSucess(tResource: Resource<FindResponse>?) {
                // A response without data leaves the banner as it is. A missing or empty banner
                // list hides it, so the banner shows only when there is at least one entry.
                if (tResource?.data!=null) {
                    val bannerBeans = arrayListOf<FindResponse.BannerBean>()
                    if (tResource.data?.banner!=null && tResource.data?.banner!!.size>0) {
                        bannerBeans.addAll(tResource.data?.banner!!)
                    }
                    if (bannerBeans.size==0) {
                        cb_find.visibility = View.GONE
                    } else {
                        initCb(bannerBeans)
                        cb_find.visibility = View.VISIBLE
                    }
                }
            }

            // A failed request leaves the banner in whatever state it already had.
            override fun onError(tResource: Resource<FindResponse>?) {

            }
        })

        // Both outcomes of the ad-click report are ignored, so banner navigation does not wait on
        // it.
        vm.mobileAdClickResponse?.observe(this, object : BaseObserver<EmptyResponse>() {
            override fun onError(tResource: Resource<EmptyResponse>?) {

            }

            override fun onSucess(tResource: Resource<EmptyResponse>?) {

            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the automatic page turning that initCb starts.
        cb_find.stopTurning()
    }

    private fun initRV(rv_find: RecyclerView, adapter: FindAdapter) {
        // Four columns, so pairs3's four entries fill one row and pairs1's three entries leave one
        // cell empty.
        rv_find.layoutManager = GridLayoutManager(context, 4)
        rv_find.adapter = adapter
    }

    /**
     * 初始化banner
     */
    private fun initCb(beans: ArrayList<FindResponse.BannerBean>) {
        // The images keep the order of beans, so the position passed to the click listener indexes
        // beans directly.
        val networkImages = arrayListOf<Uri>()
        for (bean in beans) {
            networkImages.add(Uri.parse(bean.img))
        }
        val banner = view.findViewById<ConvenientBanner<Uri>>(R.id.cb_find)
        banner.apply {
            setPages(object : CBViewHolderCreator {
                override fun createHolder(itemView: View): Holder<*> {
                    return LocalImageHolderView(itemView)
                }
                override fun getLayoutId(): Int {
                    return R.layout.adapter_home_cb
                }
            }, networkImages)
            setOnItemClickListener {
                // The click is reported first, whichever target opens next and even when there is
                // none.
                vm.mobileAdClick(beans[it].id)

                // A non-empty jump URL wins over android_cname. A bean with both empty only
                // reports the click.
                if (!TextUtils.isEmpty(beans[it].jump)) {
                    var jump = beans[it].jump
                    jump = if (jump.indexOf("?")!=-1) {
                        "${jump}&token=${UserConfig.readToken()}"
                    } else {
                        "${jump}?token=${UserConfig.readToken()}"
                    }
                    OtherUtils.jumpToWebByAdv(this@FindFragment.context, jump)
                } else if (!TextUtils.isEmpty(beans[it].android_cname)) {
                    //判断是否有邀请有奖
                    if (beans[it].android_cname == "yqyj") {
                        var yqyj_page = Params.configResponse.yqyj_page
                        yqyj_page = if (yqyj_page.contains("?")) {
                            "${yqyj_page}&token=${UserConfig.readToken()}"
                        } else {
                            "${yqyj_page}?token=${UserConfig.readToken()}"
                        }
                        OtherUtils.jumpToWebByAdv(this@FindFragment.context, yqyj_page)
                    } else {
                        OtherUtils.jumpActivity(beans[it].android_cname)
                    }
                }
            }
        }
        //设置是否循环播放
        banner.setCanLoop(beans.size>1)
        // Looping was enabled above only for more than one image. Turning starts after the banner
        // has been posted to its view and moves every 4000 ms.
        banner.post {
            banner.startTurning(4000)
        }
    }

    override fun initViews(): Int {
        // This layout supplies rv_find1, rv_find2, rv_find3 and cb_find, which are used through
        // the synthetic import.
        return R.layout.fragment_find
    }
}
