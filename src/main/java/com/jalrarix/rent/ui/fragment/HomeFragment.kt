/*
 * Builds and runs the home screen. loadData requests home data and tips, and initParams registers
 * view-model observers, so each home response rebuilds the release-type picker, the icon grid, the
 * banner, the shop card and the news list. Releasing a house is a two-step flow: any chooser
 * stores the picked type in tab and calls checkPublish, and the checkPublish observer reads tab
 * back to open the matching release screen. RxBus refresh and scan events are held in
 * compositeDisposable until onDestroy. A QR scan started by openQrcode comes back through
 * onActivityResult with request code 8 and is routed by its text.
 */
package com.jalrarix.rent.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.bigkoo.convenientbanner.listener.OnPageChangeListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.LoginActiveResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.beans.QRCodeRequest
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.house.HouseManageActivity
import com.jalrarix.rent.ui.activity.house.ReleaseRentActivity
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.ui.activity.index.OtherUsageSurveyActivity
import com.jalrarix.rent.ui.activity.index.ScanSignInActivity
import com.jalrarix.rent.ui.activity.index.UsageSurveyActivity
import com.jalrarix.rent.ui.activity.index.ZBarQRScanActivity
import com.jalrarix.rent.ui.activity.index.ZBarQRScanTextActivity
import com.jalrarix.rent.ui.activity.meal.MyPackageActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeActivity
import com.jalrarix.rent.ui.activity.shop.MyShopActivity
import com.jalrarix.rent.ui.adapter.HomeAdapter
import com.jalrarix.rent.ui.adapter.HomeHousePopularizationAdapter
import com.jalrarix.rent.ui.adapter.HomeHousePopularizationOldAdapter
import com.jalrarix.rent.ui.adapter.HomeTabbarAdapter
import com.jalrarix.rent.ui.view.GalleryTransformer
import com.jalrarix.rent.utils.BaseObserver
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.MyHomeTipMF
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.HomeViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.commonlibrary.views.LineIndicatorView
import com.lanberen.commonlibrary.views.LocalImageHolderView
import com.lanberen.imagelibrary.commonutils.Utils
import com.yarolegovich.discretescrollview.DSVOrientation

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_home.*

import org.json.JSONObject

class HomeFragment: BaseFragment() {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so every observer and click handler
     * below talks to the same instance for the fragment's life.
     */
    val vm: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Resolved lazily from the fragment's root view, so the first access must come after the view
     * exists; onResume and the tips observer are the places that touch it.
     */
    private val marqueeMyShop: MarqueeView<TextView, PopupTipsResponse> by lazy {
        view.findViewById(R.id.marquee_home_tip) as MarqueeView<TextView, PopupTipsResponse>
    }
    /**
     * Created once and reused: each new tips response only swaps its data and reattaches it to the
     * marquee.
     */
    private val marqueeFactory1: MarqueeFactory<TextView, PopupTipsResponse> by lazy {
        MyHomeTipMF(context)
    }

    /**
     * Backing list handed to the adapter at creation; the home observer clears and refills this
     * same instance and then notifies, so the adapter never needs a new list.
     */
    val beans by lazy {
        arrayListOf<HomeResponse.NewsBean>()
    }
    val adapter by lazy {
        HomeAdapter(beans)
    }

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Last release type picked, "rent" or "sell". It is written just before every checkPublish
     * call and read back in the checkPublish observer, so the two must stay in step.
     */
    @JvmField var tab:String?=null
    /**
     * Number shown in the release popup. It is set only in the single-tab branch of the home
     * observer, so with several tabs it keeps 0 or its last value.
     */
    private var publish_num:Int=0
    /**
     * The refresh is posted to swipy_home's message queue, so the spinner starts after the layout
     * pass, and the let guard skips it if the view is gone by then. The tips request is not posted
     * and starts at once.
     */
    override fun loadData() {
        swipy_home.post {
            swipy_home?.let {
                swipy_home.isRefreshing = true
                vm.getHomeData()
            }
        }
        vm.popupTips()
    }

    override fun initParams() {
        // Sign-in result. It shows the server message, reloads home data so the grid reflects the
        // new state, and posts the payload on RxBus for any other listener.
        vm.activeResonse ?.observe(this, object : BaseObserver2<AllInfoResponse<LoginActiveResponse>>(
            context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<AllInfoResponse<LoginActiveResponse>>?) {
                ToastUtils.showShort(tResource?.data?.message)
                vm.getHomeData()

                RxBus.getDefault().post(tResource?.data?.data)
            }

            override fun onError(tResource: Resource<AllInfoResponse<LoginActiveResponse>>?) {
            }
        })

        // Main rebuild of the screen from a home response. Every section below is recomputed from
        // this response on each load or refresh.
        vm.homeDataResonse ?.observe(this, object : BaseObserver2<HomeResponse>() {
            override fun onSucess(tResource: Resource<HomeResponse>?) {
                // With exactly one tab, the carousel is hidden and the single card is filled
                // through the static updateData. Otherwise the carousel gets an adapter over all
                // tabs. Both routes send "rent" and "sell" straight to checkPublish and any other
                // type to the full-screen popup.
                if(tResource!!.data!!.tab.size==1){
                    picker_home.visibility=View.GONE
                    one_picker_home.visibility=View.VISIBLE
                    HomeTabbarAdapter.updateData(view.findViewById(R.id.one_picker_home), tResource!!.data!!.tab[0], object : HomeTabbarAdapter.ReleaseType {
                        override fun chooseReleaseType(view: View, type: String) {
                            if(type=="rent"){
                                tab="rent"
                                vm.checkPublish(tab!!)
                            }else if(type=="sell"){
                                tab="sell"
                                vm.checkPublish(tab!!)
                            }else{
                                this@HomeFragment.chooseReleaseType(view)
                            }
                        }
                    },true)
                    if(tResource!!.data!!.tab[0].type!="rent"||tResource!!.data!!.tab[0].type!="sell"){
                        publish_num=tResource!!.data!!.tab[0].publish_num
                    }
                }else{
                    // Carousel branch: horizontal scrolling, with an adapter built fresh from the
                    // tab list.
                    picker_home.orientation = DSVOrientation.HORIZONTAL
                    picker_home.adapter = HomeTabbarAdapter(tResource!!.data!!.tab, object : HomeTabbarAdapter.ReleaseType {
                        override fun chooseReleaseType(view: View, type: String) {
                            if(type=="rent"){
                                tab="rent"
                                vm.checkPublish(tab!!)
                            }else if(type=="sell"){
                                tab="sell"
                                vm.checkPublish(tab!!)
                            }else{
                                this@HomeFragment.chooseReleaseType(view)
                            }
                        }
                    })
                    // A minimum scale of 1 keeps side items at full size, so neighbours differ
                    // only by the elevation and overlap values given in dp.
                    picker_home.setItemTransformer(GalleryTransformer.Builder()
                            .setMinScale(1f)
                            .setElevation(SizeUtils.dp2px(10f), SizeUtils.dp2px(4f))
                            .setOverlapDistance(SizeUtils.dp2px(-2f))
                            .build())
                    picker_home.visibility=View.VISIBLE
                    one_picker_home.visibility=View.GONE
                }

                // The grid is rebuilt from scratch on every response; without removeAllViews each
                // refresh would append a second set of icons.
                grid_home_tab3.removeAllViews()
                val icons: ArrayList<IconBean> = ArrayList()
                // Tab types are gathered at click time from this response. "sellAndRent" counts as
                // selling, so only a tab list with neither type shows the not-yet-open toast.
                icons.add(IconBean("res:///${R.mipmap.ic_home_sell_manage}", "出售管理", View.OnClickListener {
                    val types = ArrayList<String?>()
                    for (bean in tResource.data!!.tab) {
                        types.add(bean.type)
                    }
                    if (!types.contains("sell") && !types.contains("sellAndRent")) {
                        ToastUtils.showShort("暂未开通出售业务")
                    } else {
                        HouseManageActivity.start(context, "sell")
                    }
                }))
                // Same check as the sale icon, with "rent" or "sellAndRent" needed to open rent
                // management.
                icons.add(IconBean("res:///${R.mipmap.ic_home_rent_manage}", "出租管理", View.OnClickListener {
                    val types = ArrayList<String?>()
                    for (bean in tResource.data!!.tab) {
                        types.add(bean.type)
                    }
                    if (!types.contains("rent") && !types.contains("sellAndRent")) {
                        ToastUtils.showShort("暂未开通出租业务")
                    } else {
                        HouseManageActivity.start(context, "rent")
                    }
                }))
                // The survey screen is chosen by city code: "nj" gets UsageSurveyActivity and
                // every other city gets OtherUsageSurveyActivity.
                icons.add(IconBean("res:///${R.mipmap.ic_home_usage}", "使用概况", View.OnClickListener {
                    startActivity(Intent(context,
                            if (UserConfig.readCity() == "nj") UsageSurveyActivity::class.java
                            else OtherUsageSurveyActivity::class.java))
                }))

                // The sign-in icon appears only when show_login_active is 1. Tapping it calls
                // vm.active, whose result comes back to the activeResonse observer above.
                if(tResource?.data?.show_login_active==1) {
                    icons.add(IconBean("res:///${R.mipmap.ic_home_sign}", "签到", View.OnClickListener {
                        vm.active()
                    }))
                }

                // A shop icon is always added. With sell rights and weshop_switch equal to 1 it
                // opens MyShopActivity; otherwise it opens a web shop page built from the
                // response's shop field, titled with the user's name.
                if(UserConfig.readHasSell()&&Params.configResponse.weshop_switch==1){
                    icons.add(IconBean("res:///${R.mipmap.ic_home_shop}", "微店", View.OnClickListener {
                        startActivity(Intent(context,MyShopActivity::class.java))
                    }))
                }else{
                    icons.add(IconBean("res:///${R.mipmap.ic_home_shop}", "微店", View.OnClickListener {
                        OtherUtils.jumpToWebByMyShopIndexOtherCity(context, tResource.data?.shop!!,
                                UserConfig.readTrueName() + "的房源微店")
                    }))
                }

                // Opens a fixed web calculator page, with the current city code placed in its
                // query string.
                icons.add(IconBean("res:///${R.mipmap.ic_home_calculator}", "计算器", View.OnClickListener {
                    OtherUtils.jumpToWebByNormal(context,
                            "https://m.rentportal.example/index.php?m=home&c=fangdaijisuanqi&a=index&city=" +
                                    UserConfig.readCity() + "&q=business_fund_20__cn&fromfgj=1")
                }))
                icons.add(IconBean("res:///${R.mipmap.ic_home_scan}", "扫一扫", View.OnClickListener {
                    openQrcode()
                }))
                // The package icon appears only when buy_btn is 1. Its label comes from config,
                // with a fixed default used when the config value is null.
                if(tResource.data?.buy_btn==1) {
                    val buyPackageShowName = Params.configResponse.buy_package_show_name ?: "出售套餐"
                    icons.add(IconBean("res:///${R.mipmap.ic_home_package}", buyPackageShowName, View.OnClickListener {
                        startActivity(Intent(context,MyPackageActivity::class.java))
                    }))
                }

                // Server-defined extra icon, always placed last. A tap opens its jump link only
                // when that link is non-empty.
                if(tResource.data?.icon!=null) {
                    icons.add(IconBean(tResource.data?.icon?.img!!, tResource.data?.icon?.txt!!, View.OnClickListener {
                        if (!TextUtils.isEmpty(tResource.data?.icon?.jump)) {
                            OtherUtils.jumpToWebByNormal(context, tResource.data?.icon?.jump!!)
                        }
                    }))
                }

                // Each cell has a fixed height of 80dp and a width of a quarter of the screen
                // after 17dp of margin on each side. For example, a 1080 px screen at density 3
                // gives (1080 − 51·2) / 4 = 978 / 4 = 244 px, with the remainder dropped by
                // integer division.
                for (i in icons.indices) {
                    val itemView = LayoutInflater.from(context).inflate(R.layout.view_home_item, null, false)
                    com.lanberen.nimlibrary.util.OtherUtils.loadFresco(icons[i].icon, SizeUtils.dp2px(48f),
                            SizeUtils.dp2px(48f), itemView.findViewById<SimpleDraweeView>(R.id.iv_home_tab))
                    itemView.findViewById<TextView>(R.id.tv_home_tab).text = icons[i].title
                    itemView.findViewById<RelativeLayout>(R.id.layout_home_tab).setOnClickListener(icons[i].listener)
                    val layoutParams = GridLayout.LayoutParams()
                    layoutParams.height = SizeUtils.dp2px(80f)
                    layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(17f) * 2) / 4
                    grid_home_tab3.addView(itemView, layoutParams)
                }

                // The banner shows only for a non-empty list. An empty or null list hides the
                // banner and its indicator and stops autoplay, so a stale banner does not keep
                // turning.
                val banners: ArrayList<HomeResponse.BannerBean> = ArrayList()
                if (tResource.data?.banner != null && tResource.data!!.banner!!.size > 0) {
                    banners.addAll(tResource.data!!.banner!!)
                    refreshVP(banners)
                    view.findViewById<ConvenientBanner<*>>(R.id.cb_home).visibility = View.VISIBLE
                } else {
                    view.findViewById<ConvenientBanner<*>>(R.id.cb_home).visibility = View.GONE
                    view.findViewById<ConvenientBanner<*>>(R.id.cb_home).stopTurning()
                    view.findViewById<LineIndicatorView>(R.id.indicator_home).visibility = View.GONE
                }

                // Uses the same condition as the shop icon. The shop image is saved to UserConfig
                // before it is loaded into the card's avatar.
                if (UserConfig.readHasSell()&&Params.configResponse.weshop_switch==1) {
                    UserConfig.writeShopPhoto(tResource.data?.shop_img)
                    Utils.loadFresco(tResource.data?.shop_img, SizeUtils.dp2px(44f),
                            SizeUtils.dp2px(44f), iv_home_shop_avatar)
                    layout_home_shop.setVisibility(View.VISIBLE)
                    iv_home_shop_name.setText(UserConfig.readTrueName())
                    iv_home_shop_phone.setText(UserConfig.readTelNo())
                    layout_home_shop.setOnClickListener {
                        startActivity(Intent(context, MyShopActivity::class.java))
                    }
                } else {
                    layout_home_shop.setVisibility(View.GONE)
                }
                // The goods block is visible when config lists any app_services. When config has
                // no list at all, only city "nj" shows it. The popularization adapter choice below
                // follows the same three cases.
                if (Params.configResponse.app_services != null) {
                    layout_home_goods.setVisibility(
                            if (Params.configResponse.app_services!!.size > 0) View.VISIBLE else View.GONE)
                } else if (Params.configResponse.app_services == null && UserConfig.readCity() == "nj") {
                    layout_home_goods.setVisibility(View.VISIBLE)
                } else {
                    layout_home_goods.setVisibility(View.GONE)
                }

                //消息
                val isEmptyNews = tResource.data?.news.isNullOrEmpty()
                // News replaces the list contents only when present; an empty or null list hides
                // the whole news block and leaves the old items in beans.
                if (!isEmptyNews) {
                    beans.clear()
                    beans.addAll(tResource.data?.news!!)
                    adapter.notifyDataSetChanged()
                    layout_home_hasnews.setVisibility(View.VISIBLE)
                } else {
                    layout_home_hasnews.setVisibility(View.GONE)
                }
                // The spinner is cleared once the screen is built, and onError clears it too, so a
                // failed load never leaves it spinning.
                swipy_home.isRefreshing = false

                //置顶
                picker_home_housepopularization.scrollToPosition(0)
                // After each reload, the popularization carousel and its indicator both return to
                // the first page so they stay matched.
                indicator_home_popularization.setCurrentPosition(0)
            }

            override fun onError(tResource: Resource<HomeResponse>?) {
                swipy_home.isRefreshing = false
            }
        })

        // Only a successful check opens a release screen, with request code 10 for sale and 11 for
        // rent. A failed check does nothing here.
        vm.checkPublishResponse?.observe(this,object :BaseObserver2<EmptyResponse>(context as AppCompatActivity) {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
                if(tab=="sell"){
                    ReleaseSaleActivity.startForResult(context,null,10)
                }else if(tab=="rent"){
                    ReleaseRentActivity.startForResult(context,null,11)
                }
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {
            }
        })

        vm.popupTipsResponse ?.observe(this, object : BaseObserver<List<PopupTipsResponse>>() {
            override fun onSucess(tResource: Resource<List<PopupTipsResponse>>?) {
                // Once the user has closed the tip bar, Params.showShopHomeTip is false and every
                // later tips response is ignored. A null list leaves the bar as it was.
                if (!Params.showShopHomeTip) {
                    return
                }
                if (tResource?.data != null) {
                    if (tResource.data?.size!! > 0) {
                        layout_home_tip.setVisibility(View.VISIBLE)

                        //轮播内容展示
                        val data: MutableList<PopupTipsResponse> = ArrayList()
                        data.addAll(tResource.data!!)
                        // A single tip is added twice so the marquee has two items to flip
                        // between; for example, [A] becomes [A, A].
                        if (data.size == 1) {
                            data.addAll(tResource.data!!)
                        }
                        marqueeFactory1.setData(data)
                        marqueeMyShop.setMarqueeFactory(marqueeFactory1)
                    } else {
                        layout_home_tip.setVisibility(View.GONE)
                    }
                }
            }

            override fun onError(tResource: Resource<List<PopupTipsResponse>>?) {
                layout_home_tip.setVisibility(View.GONE)
            }
        })

        // The ad-click report result is ignored. The report itself is sent from the banner click
        // in refreshVP.
        vm.mobileAdClickResponse ?.observe(this, object : BaseObserver<EmptyResponse>() {
            override fun onSucess(tResource: Resource<EmptyResponse>?) {
            }

            override fun onError(tResource: Resource<EmptyResponse>?) {

            }
        })

        // Any of these five update types turns the spinner on and reloads home data; all other
        // types are ignored. Events are observed on the main thread because the handler touches
        // views.
        compositeDisposable.add(RxBus.getDefault().toObservable(UpdateModel::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updateModel ->
                when (updateModel.type) {
                    UpdateModel.UpdateType.REFRESH_HOME_DATA,
                    UpdateModel.UpdateType.BUY_PACKAGE_SUCCESS,
                    UpdateModel.UpdateType.BUY_TKB_SUCCESS,
                    UpdateModel.UpdateType.GRAB_HOUSE_SUCCESS,
                    UpdateModel.UpdateType.REFRESH_FXK -> {
                        swipy_home.isRefreshing = true
                        vm.getHomeData()
                    }
                    else -> {
                    }
                }
            }
            .subscribe())
        // A QRCodeRequest posted from elsewhere starts the same camera scan as the grid's scan
        // icon.
        compositeDisposable.add(RxBus.getDefault().toObservable(QRCodeRequest::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { openQrcode() }
            .subscribe())

        tv_home_news_more.setOnClickListener {
            OtherUtils.jumpToWebByNews(activity, Params.configResponse.consult_list, "有料")
        }
        tv_home_truename.text = "hi, " + UserConfig.readTrueName()
        // Nested scrolling is turned off so the outer container scrolls the news list along with
        // the rest of the page.
        rv_home.layoutManager = LinearLayoutManager(context)
        rv_home.setHasFixedSize(true)
        rv_home.isNestedScrollingEnabled = false
        rv_home.setItemViewCacheSize(20)
        rv_home.adapter = adapter

        // Horizontal pager: PagerSnapHelper makes each fling settle on a single page, and the
        // indicator is fixed at two pages.
        val snapHelper = PagerSnapHelper()
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        picker_home_housepopularization.layoutManager = linearLayoutManager
        snapHelper.attachToRecyclerView(picker_home_housepopularization)
        picker_home_housepopularization.setHasFixedSize(true)
        picker_home_housepopularization.isNestedScrollingEnabled = false
        picker_home_housepopularization.setItemViewCacheSize(20)
        // The old adapter is used only when config has no app_services list and the city is "nj",
        // matching the goods-block visibility above.
        picker_home_housepopularization.adapter =
            if (Params.configResponse.app_services != null) {
                HomeHousePopularizationAdapter()
            } else if (Params.configResponse.app_services == null && UserConfig.readCity() == "nj") {
                HomeHousePopularizationOldAdapter()
            } else {
                HomeHousePopularizationAdapter()
            }
        picker_home_housepopularization.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the indicator follows the first fully visible item. That
                // position can be RecyclerView.NO_POSITION (-1) when no item is fully visible, and
                // any exception from the indicator is swallowed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        indicator_home_popularization.setCurrentPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition())
                    } catch (e: Exception) {
                    }
                }
            }
        })
        indicator_home_popularization
                .setIndicatorNums(2)
        indicator_home_popularization.setCurrentPosition(0)

        // The refresh layout turns its own spinner on, so a pull only needs to send the request;
        // the home observer turns the spinner off.
        swipy_home.setOnRefreshListener {
            vm.getHomeData()
        }
        // Closing the tip hides the bar and clears Params.showShopHomeTip, so tips responses stay
        // ignored while the flag is false.
        iv_home_tip_close.setOnClickListener{
            layout_home_tip.setVisibility(View.GONE)
            Params.showShopHomeTip = false
        }
        if(!android.text.TextUtils.isEmpty(Params.androidCname)||!android.text.TextUtils.isEmpty(Params.androidJump)){
            // A link's page from outside gets the token only on the app's own pages, on the backend's host
            jumpToOthers(Params.androidJump,Params.androidCname,Uri.parse(Params.androidJump).host.equals(Uri.parse(System.getProperty("rent.backend", Params.URL)).host, true))
            // Both fields are cleared after use, so a pending external jump is opened only once.
            Params.androidCname=""
            Params.androidJump=""
        }
    }

    /**
     * The marquee flips only between onResume and onPause, so it does not animate while the
     * fragment is hidden.
     */
    override fun onResume() {
        super.onResume()
        marqueeMyShop.startFlipping()
    }

    override fun onPause() {
        super.onPause()
        marqueeMyShop.stopFlipping()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner autoplay that refreshVP starts through post, so it does not keep
        // running after the view is gone.
        view.findViewById<ConvenientBanner<*>>(R.id.cb_home).stopTurning()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared in onDestroy rather than onDestroyView, so the RxBus listeners
        // last for the fragment's whole life.
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan result with request code 8, set in openQrcode, is handled; the
        // scanned text arrives in the "value" extra.
        if (8 == requestCode && Activity.RESULT_OK == resultCode) {
            val value = data?.getStringExtra("value")
            if (!TextUtils.isEmpty(value)) {
                // 判断是否为网页
                val regex = "(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*"
                // The pattern allows an optional scheme or "www", then characters that are neither
                // CJK nor whitespace, a dot and one of the listed suffixes. Because find() matches
                // anywhere, "see abc.com" counts as a page, and the whole text is opened in the
                // web view.
                val pattern = Pattern.compile(regex)
                val matcher = pattern.matcher(value)
                if(matcher.find()){
                    OtherUtils.jumpToWebByNormal(context,value)
                }else{
                    try {
                        // Non-page text is parsed as JSON. The "bean_recharge" and "signin"
                        // actions forward the raw text to their screens, and other actions do
                        // nothing. If parsing throws, the text goes to the plain-text result
                        // screen.
                        val jsonObject = JSONObject(value)
                        if (jsonObject.has("action")) {
                            when (jsonObject["action"]) {
                                "bean_recharge" -> {
                                    val intent = Intent(context, HouseBeanRechargeActivity::class.java)
                                    intent.putExtra("value", value)
                                    startActivity(intent)
                                }
                                "signin" -> {
                                    val intent2 = Intent(context, ScanSignInActivity::class.java)
                                    intent2.putExtra("value", value)
                                    startActivity(intent2)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        startActivity(Intent(context, ZBarQRScanTextActivity::class.java).putExtra("value",value))
                    }
                }
            }
        }
    }

    /**
     * The indicator shows only for two or more banners. Each banner becomes one image Uri in the
     * same order, so a page index points at the same element in both lists. Looping is enabled
     * only for more than one page, and autoplay is posted so it starts after layout, turning every
     * 4000 ms.
     */
    private fun refreshVP(banners: ArrayList<HomeResponse.BannerBean>) {
        if (banners.size > 1) {
            view.findViewById<LineIndicatorView>(R.id.indicator_home).visibility = View.VISIBLE
            view.findViewById<LineIndicatorView>(R.id.indicator_home).setIndicatorNums(banners.size)
            view.findViewById<LineIndicatorView>(R.id.indicator_home).setCurrentPosition(0)
        } else {
            view.findViewById<LineIndicatorView>(R.id.indicator_home).visibility = View.GONE
        }
        val listBannerImg = ArrayList<Uri>()
        for (bean in banners) {
            listBannerImg.add(Uri.parse(bean.img))
        }
        val convenientBanner = view.findViewById<ConvenientBanner<Uri>>(R.id.cb_home)
        convenientBanner.setPages(
                object : CBViewHolderCreator {
                    override fun createHolder(itemView: View?): Holder<*> {
                        return LocalImageHolderView(itemView)
                    }

                    override fun getLayoutId(): Int { return R.layout.adapter_home_cb }
                }, listBannerImg).setOnItemClickListener {
                    position ->
                    vm.mobileAdClick(banners[position].id)
                    jumpToOthers(banners[position].jump,banners[position].android_cname)
                }

                .setOnPageChangeListener(object : OnPageChangeListener {
                    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}
                    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}
                    override fun onPageSelected(index: Int) {
                        // The indicator follows the selected page, and refreshVP resets it to 0 on
                        // each new banner set.
                        view.findViewById<LineIndicatorView>(R.id.indicator_home).setCurrentPosition(index)
                    }
                })
        convenientBanner.setCanLoop(banners.size > 1)
        convenientBanner.post { convenientBanner.startTurning(4000) }
    }

    /**
     * A non-empty jump link takes priority over android_cname. The token goes after "&" when the
     * link already has a "?" and after "?" otherwise; for example, "page?a=1" becomes
     * "page?a=1&token=…". When withToken is false the link is opened unchanged.
     */
    private fun jumpToOthers(jump:String,android_cname:String,withToken:Boolean=true){
        if(!android.text.TextUtils.isEmpty(jump)){
            val url=jump+if(!withToken) ""
            else if(jump.indexOf("?") != -1) "&token="+UserConfig.readToken()
            else "?token="+UserConfig.readToken()
            OtherUtils.jumpToWebByAdv(context, url)
        }else if(!android.text.TextUtils.isEmpty(android_cname)){
            //兼容统一跳转类名
            if(android_cname=="yqyj"){
                var jumpUrl=Params.configResponse.yqyj_page
                jumpUrl+=if(jumpUrl.contains("?")) "&token="+UserConfig.readToken()
                else "?token="+UserConfig.readToken()
                OtherUtils.jumpToWebByAdv(context, jumpUrl)
            }else{
                OtherUtils.jumpActivity(android_cname)
            }
        }
    }

    /**
     * The annotation asks for camera permission before the scan starts. The result returns through
     * onActivityResult with request code 8.
     */
    @NeedPermission(permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能；", methodName = "openQrcode", permissions = arrayOf(Manifest.permission.CAMERA), permissionTitle = "相机")
    fun openQrcode() {
        startActivityForResult(Intent(context, ZBarQRScanActivity::class.java), 8)
    }

    /**
     * A denied camera permission has no effect; nothing is shown and no scan starts.
     */
    @PermissionDenied(permissions = arrayOf(Manifest.permission.CAMERA))
    fun permissionDenied() { }

    /**
     * Opens a full-screen popup for choosing a release type and dims the host window to 0.8 while
     * it is shown. It fills in today's day, month/year and weekday, plus publish_num. Both release
     * buttons set tab and call checkPublish before dismissing.
     */
    fun chooseReleaseType(view: View){
        val contentView = LayoutInflater.from(context).inflate(R.layout.choose_release_type, null)
        val popupWindow = PopupWindow(contentView,
                ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        popupWindow.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_release_type_bg))
        // With clipping off, the popup may extend past the screen bounds, so it can cover the full
        // screen height.
        popupWindow.isClippingEnabled=false
        setBackgroundAlpha(0.8f)
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0)

        val mil=TimeUtils.getNowMills()
        val day=TimeUtils.getNowString(SimpleDateFormat("dd",Locale.CHINA))
        val week= OtherUtils.getChineseWeek(mil)
        val mon_year= TimeUtils.getNowString(SimpleDateFormat("MM/yyyy",Locale.CHINA))
        contentView.findViewById<TextView>(R.id.tv_day).text=day
        contentView.findViewById<TextView>(R.id.tv_date).text=mon_year
        contentView.findViewById<TextView>(R.id.tv_week).text=week
        contentView.findViewById<TextView>(R.id.tv_house_number).text=publish_num.toString()
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            popupWindow.dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_sale).setOnClickListener{
            tab="sell"
            vm.checkPublish(tab!!)
            popupWindow.dismiss()
        }
        contentView.findViewById<TextView>(R.id.tv_rental).setOnClickListener{
            tab="rent"
            vm.checkPublish(tab!!)
            popupWindow.dismiss()
        }
        //这是添加pop dismiss监听用来处理PopupWindow以外区域的backgroundAlpha重置问题
        popupWindow.setOnDismissListener {
            // Every way of dismissing the popup, whether the close icon, a release choice or a tap
            // outside, goes through this listener, so the window alpha is always restored to 1.
            setBackgroundAlpha(1f)
        }
    }

    //设置添加屏幕的背景透明度
    private fun setBackgroundAlpha(bgAlpha: Float) {
        // The fragment's context must be an Activity. The method sets the whole activity window's
        // alpha and adds FLAG_DIM_BEHIND on every call; nothing here clears that flag.
        val window = (context as Activity).window
        val lp = window.attributes
        lp.alpha = bgAlpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * The base fragment inflates this layout, and the synthetic view references used throughout
     * resolve against it.
     */
    override fun initViews(): Int = R.layout.fragment_home
}
