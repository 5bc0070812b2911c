/*
 * Runs the home screen: it inflates a data-bound layout against NewHomeFragmentViewModel, and
 * handleEvent wires click listeners and LiveData observers that turn ViewModel data into actions
 * such as opening activities, web pages or WeChat mini programs. Data flows from the ViewModel's
 * LiveData into views and into listener closures, most of which read their values at click time.
 * RxBus events, received on the main thread, trigger a data reload or a new scan. The binding is
 * usable only between onCreateView and onDestroyView, and the subscriptions are cleared when the
 * view is destroyed. A scan returns through onActivityResult with request code 8, and the scanned
 * text is routed to a web page, a JSON action screen or a plain text screen.
 */
package com.jalrarix.rent.pages.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.QRCodeRequest
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.databinding.FragmentNewHomeBinding
import com.jalrarix.rent.pages.cep.list.DispatchCustomerActivity
import com.jalrarix.rent.ui.activity.house.ReleaseRentActivity
import com.jalrarix.rent.ui.activity.house.ReleaseSaleActivity
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.ui.activity.index.ScanSignInActivity
import com.jalrarix.rent.ui.activity.index.UsageSurveyActivity
import com.jalrarix.rent.ui.activity.index.ZBarQRScanActivity
import com.jalrarix.rent.ui.activity.index.ZBarQRScanTextActivity
import com.jalrarix.rent.ui.activity.my.ChangeUserActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * @Description 首页fragment
 */
class NewHomeFragment : Fragment() {

    // 小程序类型 正式版0、测试版1、预览版2
    private var mpType = 0

    /**
     * Scoped to this fragment, so the same ViewModel and its LiveData survive view recreation and
     * configuration changes.
     */
    private val viewModel by viewModels<NewHomeFragmentViewModel>()

    /**
     * Holds the binding only while the view exists; it is set in onCreateView and nulled in
     * onDestroyView.
     */
    private var _binding: FragmentNewHomeBinding? = null
    /**
     * Throws a NullPointerException if read outside the view lifecycle, so every listener and
     * observer that touches views must be tied to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    /**
     * Created on first use in handleEvent. clear() leaves it reusable, so a recreated view can add
     * new subscriptions to it.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    // 任务池数据
    private val taskPoints = ArrayList<HomeResponse.TaskPoint>()

    /**
     * The binding must be assigned before handleEvent runs, because handleEvent dereferences it to
     * attach listeners and observers.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentNewHomeBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout update, and stop updating, with the view rather
        // than with the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

        handleEvent()

        return binding.root
    }

    /**
     * Subscriptions are cleared before the binding is nulled, so no pending RxBus callback can
     * reach a view after it is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // 如果存在多条消息则开启轮播
        viewModel.tipsLiveData.observe(viewLifecycleOwner, {
            // A single tip stays static; flipping starts only with two or more tips.
            if (it.size > 1) {
                binding.mvTips.startFlipping()
            }
        })

        viewModel.posterLiveData.observe(viewLifecycleOwner, {
            // 如果存在多条消息则开启轮播
            if (it?.poster_list?.isNotEmpty() == true) {
                binding.mvPoster.setAnimDuration(1000)
                binding.mvPoster.startFlipping()
            }
        })
    }

    /**
     * Both flippers are stopped without checking whether they were started, and onResume starts
     * them again when data is present.
     */
    override fun onPause() {
        super.onPause()
        // 如果存在多条消息则关闭轮播
        binding.mvTips.stopFlipping()
        binding.mvPoster.stopFlipping()
    }

    private fun handleEvent() {
        // The cast requires the host to be IndexActivity; any other host throws
        // ClassCastException.
        binding.avatar.setOnClickListener {
            // 跳转到个人中心tab
            (requireActivity() as IndexActivity).switchFragment("three")
        }
        binding.ivChangeAccount.setOnClickListener {
            startActivity(Intent(requireActivity(), ChangeUserActivity::class.java))
        }
        binding.ivScan.setOnClickListener {
            scan()
        }

        // 关闭tip
        binding.close.setOnClickListener {
            binding.tips.visibility = View.GONE
            // Clears the shared Params flag as well as hiding the view, so the tip's hidden state
            // outlives this view.
            Params.showShopHomeTip = false
        }

        // 跳转到App使用情况界面
        viewModel.homeDataLiveData.observe(viewLifecycleOwner, {
            // The listener is replaced on each emission, so a tap always passes the latest
            // analysis.days to the usage screen.
            binding.tvCheckMoreData.setOnClickListener { _ ->
                val intent = Intent(requireActivity(), UsageSurveyActivity::class.java)
                intent.putExtra("sellDays", it.analysis.days)
                startActivity(intent)
            }
        })

        // A pull reloads both home data and tips; the spinner is driven by isRefreshingLiveData,
        // not stopped here.
        binding.swipeLayout.setOnRefreshListener {
            viewModel.getHomeData()
            viewModel.getHomeTips()
        }
        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner, {
            binding.swipeLayout.isRefreshing = it
        })

        // 接受刷新主页数据的消息
        compositeDisposable.add(
                RxBus.getDefault()
                        .toObservable(UpdateModel::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { updateModel ->
                            when (updateModel.type) {
                                // Only these five update types reload home data; every other type
                                // is ignored by this subscriber.
                                UpdateModel.UpdateType.REFRESH_HOME_DATA,
                                UpdateModel.UpdateType.BUY_PACKAGE_SUCCESS,
                                UpdateModel.UpdateType.BUY_TKB_SUCCESS,
                                UpdateModel.UpdateType.GRAB_HOUSE_SUCCESS,
                                UpdateModel.UpdateType.REFRESH_FXK -> {
                                    viewModel.getHomeData()
                                }
                                else -> {
                                }
                            }
                        }
                        .subscribe()
        )

        // 扫描收到二维码后打开摄像头
        compositeDisposable.add(
                RxBus.getDefault()
                        .toObservable(QRCodeRequest::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // A QRCodeRequest event starts the same camera scan as tapping the
                            // scan icon.
                            scan()
                        }
                        .subscribe()
        )

        // 弹窗跳转
        if (TextUtils.isEmpty(Params.androidCname) == false || TextUtils.isEmpty(
                        Params.androidJump
                ) == false
        ) {
            // The pending jump is consumed once: both fields are emptied after use, so a recreated
            // view does not repeat it.
            jumpToOthers(Params.androidJump, Params.androidCname)
            Params.androidCname = ""
            Params.androidJump = ""
        }

        /**
         * CEP
         */
        binding.tvCepMoreData.setOnClickListener {
            startActivity(Intent(context, DispatchCustomerActivity::class.java))
        }
        binding.cepClickArea.setOnClickListener {
            startActivity(Intent(context, DispatchCustomerActivity::class.java))
        }
        viewModel.customerLiveData.observe(viewLifecycleOwner, {
            // No listener is set until customer data first arrives, so earlier taps on this row do
            // nothing.
            binding.layoutMyCustomer.setOnClickListener { _ ->
                val api: IWXAPI = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                // Each mini-program launch in this screen checks first that WeChat is installed
                // and shows a toast when it is not.
                if (!api.isWXAppInstalled) {
                    ToastUtils.showShort("没有安装微信，无法跳转小程序")
                } else {
                    val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                    //拉起的小程序的username
                    req.userName = it.xcx_appId
                    //拉起小程序页面的可带参路径
                    req.path = it.xcx_href
                    //拉起小程序的类型
                    req.miniprogramType = mpType
                    //拉起小程序
                    api.sendReq(req)
                }
            }
        })

        /**
         * 任务池部分
         */
        val adapter = PointsPagerAdapter(taskPoints, childFragmentManager)
        // The adapter holds the same taskPoints list that the observer below refills in place.
        binding.vpPoints.adapter = adapter
        // With autoRefresh set to true, the tabs are rebuilt whenever the adapter reports a data
        // change.
        binding.tabPoints.setupWithViewPager(binding.vpPoints, true)
        // Reselecting a tab runs the same handler as selecting it, so the button text and target
        // are refreshed either way.
        binding.tabPoints.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                onTabSelect(tab, taskPoints)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                onTabSelect(tab, taskPoints)
            }
        })
        // 默认选中第一个tab
        binding.tabPoints.getTabAt(0)?.select()
        // The list is cleared and refilled rather than replaced, because the adapter and the tab
        // handler keep a reference to this instance.
        viewModel.taskPointsLiveData.observe(viewLifecycleOwner, {
            taskPoints.clear()
            taskPoints.addAll(it)
            adapter.notifyDataSetChanged()
        })

        /**
         * 精彩活动跳转
         */
        binding.layoutPoster.setOnClickListener {
            jumpPosterXcx()
        }
        binding.posterClickArea.setOnClickListener {
            jumpPosterXcx()
        }

        /**
         * 房豆活动入口
         */
        binding.ivHouseBean.setOnClickListener {
            val response = viewModel.fdhdLiveData.value
            val aAbouttype = response?.a_abouttype
            // a_href is used when present; otherwise a_link is used.
            val aHref = response?.a_href ?: response?.a_link

            // Before the activity data has loaded, or when its type or link is empty, a tap does
            // nothing.
            if (response == null) {
                return@setOnClickListener
            }

            if (aAbouttype.isNullOrEmpty()) {
                return@setOnClickListener
            }

            if (aHref.isNullOrEmpty()) {
                return@setOnClickListener
            }

            // Only the type "href" opens a web page. Any other non-empty type is treated as a
            // mini-program path.
            if ("href" == aAbouttype) {
                OtherUtils.jumpToWebByNormal(requireContext(), aHref)
            } else {
                var realHref = aHref
                // A leading slash is dropped, so "/pages/act" becomes "pages/act". A lone "/"
                // becomes empty and is skipped by the check below.
                if (aHref.startsWith("/")) {
                    realHref = aHref.substring(1)
                }
                if (realHref.isNotEmpty()) {
                    val api: IWXAPI = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                    if (!api.isWXAppInstalled) {
                        ToastUtils.showShort("没有安装微信，无法跳转小程序")
                        return@setOnClickListener
                    }
                    val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                    // 活动跳转的小程序数据是固定的
                    req.userName = "gh_000000000000"
                    //拉起小程序页面的可带参路径
                    req.path = realHref
                    req.miniprogramType = mpType
                    //拉起小程序
                    api.sendReq(req)
                }
            }
        }

        /**
         * 套餐申请模块
         */
        // 发布二手房
        binding.publishSell.setOnClickListener {
            // The answer arrives asynchronously on canSellPublishLiveData; the screen opens only
            // if the result is 1 and the package tabs include "sell".
            viewModel.checkPublish("sell")
        }
        viewModel.canSellPublishLiveData.observe(viewLifecycleOwner, {
            if (it.result == 1) {
                if (viewModel.publishTabLiveData.value?.contains("sell") == true) {
                    // Request code 10 is used for selling, and 11 for renting below.
                    ReleaseSaleActivity.startForResult(requireContext(), null, 10)
                } else {
                    ToastUtils.showShort("当前套餐不支持发布该类型房源，请联系客户经理开通对应套餐")
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        })
        // 发布租房
        binding.publishRent.setOnClickListener {
            // Follows the same two-step gate as selling, checked against "rent".
            viewModel.checkPublish("rent")
        }
        viewModel.canRentPublishLiveData.observe(viewLifecycleOwner, {
            if (it.result == 1) {
                if (viewModel.publishTabLiveData.value?.contains("rent") == true) {
                    ReleaseRentActivity.startForResult(requireContext(), null, 11)
                } else {
                    ToastUtils.showShort("当前套餐不支持发布该类型房源，请联系客户经理开通对应套餐")
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        })

        /**
         * 跳转积分兑换
         */
        viewModel.pointsCustomer.observe(viewLifecycleOwner, {
            // When the app id or the link is empty, no listener is set, and the row keeps whatever
            // listener an earlier emission gave it.
            val xcxAppId = it?.points_customer_page_appId
            val xcxLink = it?.xcx_exchange_customer_page_url
            if (!xcxAppId.isNullOrEmpty() && !xcxLink.isNullOrEmpty()) {
                binding.layoutPointsExchangeCustomer.setOnClickListener {
                    val api: IWXAPI = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                    if (!api.isWXAppInstalled) {
                        ToastUtils.showShort("没有安装微信，无法跳转小程序")
                        return@setOnClickListener
                    }
                    val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                    req.userName = xcxAppId
                    //拉起小程序页面的可带参路径
                    req.path = xcxLink
                    req.miniprogramType = mpType
                    //拉起小程序
                    api.sendReq(req)
                }
            }
        })
    }

    /**
     * Reads the poster data at click time. If the path or the app id is missing or empty, nothing
     * is launched.
     */
    private fun jumpPosterXcx() {
        val xcxPath = viewModel.posterLiveData.value?.xcx_poster_path ?: ""
        val appId = viewModel.posterLiveData.value?.appId ?: ""
        if (xcxPath.isNotEmpty() && appId.isNotEmpty()) {
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return
            }
            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = appId
            //拉起小程序页面的可带参路径
            req.path = xcxPath
            req.miniprogramType = mpType
            //拉起小程序
            api.sendReq(req)
        }
    }

    /**
     * A null tab maps to position 0. The click closure captures that position and the list, so it
     * reads entry 0, 1, and so on, from the list's contents at the time of the tap.
     */
    private fun onTabSelect(tab: TabLayout.Tab?, taskPoints: List<HomeResponse.TaskPoint>) {
        val position = tab?.position ?: 0
        binding.tvPointAll.text = taskPoints[position].all_btn
        binding.tvPointAll.setOnClickListener {
            val api: IWXAPI = WXAPIFactory.createWXAPI(binding.tvPointAll.context, Params.weixinAppID)
            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return@setOnClickListener
            }
            val req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
            req.userName = taskPoints[position].xcx_appId
            //拉起小程序页面的可带参路径
            req.path = taskPoints[position].xcx_href
            req.miniprogramType = mpType
            //拉起小程序
            api.sendReq(req)
        }
    }

    /**
     * A non-empty android_jump takes precedence; android_cname is consulted only when android_jump
     * is empty.
     */
    private fun jumpToOthers(android_jump: String, android_cname: String) {
        if (TextUtils.isEmpty(android_jump) == false) {
            // The token is appended with "&" when the URL already has a query, e.g. "a.com/p?x=1"
            // becomes "a.com/p?x=1&token=…", and with "?" otherwise; only the app's own pages, on
            // the backend's host, get it.
            val url = android_jump +
                    if (!Uri.parse(android_jump).host.equals(Uri.parse(System.getProperty("rent.backend", Params.URL)).host, true)) ""
                    else if (android_jump.indexOf("?") != -1) "&token=${UserConfig.readToken()}" else "?token=${UserConfig.readToken()}"
            // External hosts get the URL unchanged. The host comparison ignores case.
            OtherUtils.jumpToWebByAdv(context, url)
        } else if (TextUtils.isEmpty(android_cname) == false) {
            // For "yqyj" the configured page always receives the token, e.g. "…/page" becomes
            // "…/page?token=…" and "…/page?a=1" becomes "…/page?a=1&token=…".
            if (android_cname == "yqyj") {
                var url = Params.configResponse.yqyj_page
                url += if (url.contains("?")) "&token=${UserConfig.readToken()}" else {
                    "?token=${UserConfig.readToken()}"
                }
                OtherUtils.jumpToWebByAdv(context, url)
            } else {
                // Any other non-empty name is handed to OtherUtils.jumpActivity as it stands.
                OtherUtils.jumpActivity(android_cname)
            }

        }
    }

    /**
     * The annotation declares the camera permission, with a title and description for the request.
     * The method body only starts the scanner.
     */
    @NeedPermission(
            methodName = "openQrcode",
            permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能；",
            permissionTitle = "相机",
            permissions = [Manifest.permission.CAMERA])
    fun scan() {
        // Request code 8 links this launch to the branch in onActivityResult.
        startActivityForResult(Intent(requireActivity(), ZBarQRScanActivity::class.java), 8)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled scans fall through with no action.
        if (8 == requestCode && Activity.RESULT_OK == resultCode) {
            val value = data?.getStringExtra("value")
            if (!TextUtils.isEmpty(value)) {
                if (Pattern.compile("(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.(com|net|cn|me|tw|fr)[^\u4e00-\u9fa5\\s]*")
                                .matcher(value).find()
                ) {
                    OtherUtils.jumpToWebByNormal(requireActivity(), value)
                } else {
                    // 如果扫描到的不是链接则判断是否为json
                    try {
                        // Text that is not a JSON object makes this constructor throw, which sends
                        // it to the plain text screen. Valid JSON without a known "action" does
                        // nothing.
                        val jsonObject = JSONObject(value)
                        if (jsonObject.has("action")) {
                            when (jsonObject.get("action")) {
                                "bean_recharge" -> {
                                    val intent = Intent(
                                            requireActivity(),
                                            HouseBeanRechargeActivity::class.java
                                    )
                                    // The full scanned string, not just the action, is passed on
                                    // to the target screen.
                                    intent.putExtra("value", value)
                                    startActivity(intent)
                                }
                                "signin" -> {
                                    val intent = Intent(
                                            requireActivity(),
                                            ScanSignInActivity::class.java
                                    )
                                    intent.putExtra("value", value)
                                    startActivity(intent)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        val intent =
                                Intent(requireActivity(), ZBarQRScanTextActivity::class.java)
                        intent.putExtra("value", value)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * newInstance takes no arguments and sets none, so it is the same as calling the constructor
     * directly.
     */
    companion object {

        @JvmStatic
        fun newInstance(): NewHomeFragment = NewHomeFragment()
    }
}
