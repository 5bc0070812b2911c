/*
 * Renders the signed-in user's "my" page: an onResume refresh asks MyViewModel for profile data,
 * and its observer caches the result in myResource and UserConfig before filling the avatar, name,
 * packages, beans, sign-in state, manager and coupon views. Click handlers read the cached
 * myResource to open activities, dial a manager, or launch WeChat mini programs, so most of them
 * do nothing useful until a first successful load. Sign-in results reach the same views by two
 * routes: the activeResonse observer after vm.active(), and RxBus LoginActiveResponse events.
 * initParams must run after the view exists because it calls requireView throughout. The RxBus
 * subscription lives until onDestroy, and the marquee flips only between onStart and onPause.
 */
package com.jalrarix.rent.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gongwen.marqueen.MarqueeFactory
import com.gongwen.marqueen.MarqueeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.LoginActiveResponse
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.ui.activity.meal.MyPackageActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeListActivity
import com.jalrarix.rent.ui.activity.my.MyInfoActivity
import com.jalrarix.rent.ui.activity.my.PackageListActivity
import com.jalrarix.rent.ui.activity.my.SettingActivity
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.MyNoticeMF
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.MyViewModel
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.nimlibrary.util.OtherUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.io.Serializable
import java.net.URLEncoder

import q.rorbin.badgeview.Badge

class MyFragment : BaseFragment() {
    /**
     * Created in initParams; every later call goes through ?. so a call made before that is
     * silently skipped.
     */
    var vm: MyViewModel? = null
    /**
     * Kept so onDestroy can dispose the RxBus sign-in subscription created in initParams.
     */
    private var activeSignDisposable: Disposable? = null
    private var badgeMy: Badge? = null
    /**
     * The lazy lookup reads the fragment's view, so its first access must come after the view is
     * created; here that first access is in initParams or onStart.
     */
    private val marqueeMy: MarqueeView<LinearLayout, String> by lazy {
        view.findViewById(R.id.marquee_my)
    }
    /**
     * The factory's data holds the strings the marquee is currently showing; the success observer
     * compares against it before replacing it.
     */
    private val marqueeFactory1: MarqueeFactory<LinearLayout, String> by lazy {
        MyNoticeMF(context)
    }
    /**
     * Last successful profile response, written before any rendering so click handlers see the
     * newest values; it stays null until the first success.
     */
    var myResource: Resource<MyResponse>? = null

    override fun initViews(): Int = R.layout.fragment_my

    /**
     * Loading is driven by onResume calling vm.getMyData, not by this hook.
     */
    override fun loadData() {}

    override fun initParams() {
        // The "nj" city also switches the package button to the config and mini program path and
        // shows the chat help row further down.
        if (UserConfig.readCity() == "nj") {
            requireView().findViewById<View>(R.id.placeholder).visibility = View.VISIBLE
        }

        vm = ViewModelProviders.of(this).get(MyViewModel::class.java)
        vm?.myDataResonse?.observe(this, object : BaseObserver2<MyResponse>() {
            override fun onSucess(tResource: Resource<MyResponse>?) {
                // The UserConfig writes below must come before the rendering, because the avatar,
                // name and shop views read their values back from UserConfig, not from tResource.
                myResource = tResource
                // 保存一些数据
                UserConfig.writeTrueName(tResource?.data?.truename)
                UserConfig.writeSmallPhoto(tResource?.data?.smallphoto)
                UserConfig.writeAgentShortName(tResource?.data?.agency)
                UserConfig.writeStarLevel(tResource?.data?.starlevel)
                UserConfig.writeTelNo(tResource?.data?.telno)
                // Null WeChat code and image are stored as empty strings rather than null.
                UserConfig.writeWxCode(tResource?.data?.wx_code ?: "")
                UserConfig.writeWxImg(tResource?.data?.wx_img ?: "")
                // 加载头像
                OtherUtils.loadFresco(UserConfig.readSmallPhoto(), SizeUtils.dp2px(70f), SizeUtils.dp2px(70f),
                    requireView().findViewById<SimpleDraweeView>(R.id.iv_my_avatar)
                )
                // 设置姓名
                requireView().findViewById<TextView>(R.id.tv_my_name).text = UserConfig.readTrueName()
                // 设置经济人
                requireView().findViewById<TextView>(R.id.tv_my_shop).text = UserConfig.readAgentShortName()

                // Only the multi-package branch fills this list; the other branches leave it
                // empty.
                val packageList = ArrayList<String>()
                // 设置套餐
                if (tResource?.data?.packageX?.size == 1) {
                    // Exactly one package: the marquee is replaced by a static title with its
                    // remaining days.
                    requireView().findViewById<MarqueeView<LinearLayout, String>>(R.id.marquee_my).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layout_my_package_title).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_my_package_title).text =
                        tResource?.data?.packageX!![0].title
                    requireView().findViewById<TextView>(R.id.tv_my_package_lastday).text =
                        tResource?.data?.packageX!![0].days.toString()
                    requireView().findViewById<TextView>(R.id.tv_more_packagelist).visibility = View.VISIBLE
                } else if (tResource?.data?.packageX?.size == 0) {
                    // An empty list hides every package view. A null packageX matches neither size
                    // check and falls through to the else branch.
                    requireView().findViewById<MarqueeView<LinearLayout, String>>(R.id.marquee_my).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.layout_my_package_title).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_more_packagelist).visibility = View.GONE
                } else {
                    // Two or more packages, or a null list, turn the marquee on; with a null list
                    // forEach adds nothing, so an empty list is compared below.
                    requireView().findViewById<MarqueeView<LinearLayout, String>>(R.id.marquee_my).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.layout_my_package_title).visibility = View.GONE
                    tResource?.data?.packageX?.forEach {
                        // Each entry reads "title & days", for example title "Gold" with 30 days
                        // gives "Gold & 30".
                        packageList.add(it.title + " & " + it.days)
                    }
                    // Data is replaced only on first load or when compareSame finds a difference,
                    // so a resume that returns the same packages leaves the running marquee
                    // untouched.
                    if (marqueeFactory1.data == null) {
                        marqueeFactory1.data = packageList
                    } else {
                        if (!marqueeFactory1.data?.let { compareSame(it, packageList) }!!) {
                            marqueeFactory1.data = packageList
                        }
                    }
                    requireView().findViewById<TextView>(R.id.tv_more_packagelist).visibility = View.VISIBLE
                }
                // 设置房豆
                requireView().findViewById<TextView>(R.id.tv_home_beans).text = tResource?.data?.bean.toString()
                // 设置是否签到
                requireView().findViewById<TextView>(R.id.tv_my_issign).text =
                    if (tResource?.data?.is_login_active == 1) "已签到" else "签到"
                // is_login_active 1 pairs "已签到" with the nor background; any other value,
                // including null, pairs "签到" with the sel background.
                requireView().findViewById<TextView>(R.id.tv_my_issign).setBackgroundResource(
                    if (tResource?.data?.is_login_active == 1) R.mipmap.ic_my_sign_nor
                    else R.mipmap.ic_my_sign_sel
                )
                // 设置是否显示签到
                requireView().findViewById<TextView>(R.id.tv_my_issign).visibility = if (tResource?.data?.show_login_active == 1) View.VISIBLE
                else View.GONE
                // 设置房豆充值
                requireView().findViewById<LinearLayout>(R.id.layout_my_housebeanrecharge).visibility = if (tResource?.data?.show_bean == 1) View.VISIBLE
                else View.GONE
                // 设置客户经理
                if (myResource?.data?.manager_have == 1) {
                    // A name is shown only for a single manager; with two managers the label stays
                    // blank and the choice is made in the click handler.
                    if (myResource?.data?.manager?.size == 1) {
                        requireView().findViewById<TextView>(R.id.tv_my_manager_name).text = myResource?.data?.manager!![0].name
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_my_manager_name).text = ""
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_my_manager_name).text = ""
                }
                // 设置优惠卷
                requireView().findViewById<LinearLayout>(R.id.layout_my_couponlist).visibility = if (myResource != null && myResource?.data != null && myResource?.data?.is_coupon == 1) View.VISIBLE
                else View.GONE
                // 设置空布局隐藏
                requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.GONE
                // 更新房普通优惠券未使用个数（优惠券列表）
                if (myResource?.data?.coupon_unread_count!! > 0) {
                    (activity as IndexActivity).resetCouponUnreadCount(-1)
                } else {
                    (activity as IndexActivity).resetCouponUnreadCount(0)
                }
                // 设置客服状态
                requireView().findViewById<TextView>(R.id.tv_chat_help).text = if (TextUtils.equals(myResource?.data?.chat_help, "1")) "开启中" else "关闭中"
            }

            // Failure reveals the empty layout together with its image and text; tapping that
            // layout calls getMyData again to retry.
            override fun onError(tResource: Resource<MyResponse>?) {
                // 显示空布局
                requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.VISIBLE
            }
        })
        // Receives the result of vm.active(), which the sign-in button triggers.
        vm?.activeResonse
            ?.observe(this, object : BaseObserver2<AllInfoResponse<LoginActiveResponse>>(context as AppCompatActivity) {
                // The bean count comes from the inner payload, and the server message is shown as
                // a toast.
                override fun onSucess(tResource: Resource<AllInfoResponse<LoginActiveResponse>>?) {
                    // 设置房豆
                    requireView().findViewById<TextView>(R.id.tv_home_beans).text = tResource?.data?.data?.bean
                    // 设置是否签到
                    requireView().findViewById<TextView>(R.id.tv_my_issign).text = "已签到"
                    requireView().findViewById<TextView>(R.id.tv_my_issign).setBackgroundResource(R.mipmap.ic_my_sign_nor)
                    ToastUtils.showShort(tResource?.data?.message)
                }

                override fun onError(tResource: Resource<AllInfoResponse<LoginActiveResponse>>?) {
                }
            })
        // Opens the info screen only after data has loaded, passing the whole response body as the
        // "value" extra.
        requireView().findViewById<LinearLayout>(R.id.layout_my_id).setOnClickListener {
            if (myResource?.data != null) {
                val intent = Intent(context, MyInfoActivity::class.java)
                intent.putExtra("value", myResource?.data as Serializable?)
                startActivity(intent)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.layout_my_setting).setOnClickListener {
            val intent = Intent(context, SettingActivity::class.java)
            // Before the first load these four extras and agency are put as null.
            intent.putExtra("jg_fy", myResource?.data?.jg_fy as Serializable?)
            intent.putExtra("jg_zfy", myResource?.data?.jg_zfy as Serializable?)
            intent.putExtra("jg_rw", myResource?.data?.jg_rw as Serializable?)
            intent.putExtra("jg_jf", myResource?.data?.jg_jf as Serializable?)
            intent.putExtra("agency", myResource?.data?.agency)
            startActivity(intent)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_my_couponlist).setOnClickListener {
            // Each mini program launch in this file first checks that WeChat is installed and
            // stops with a toast when it is not.
            val api = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return@setOnClickListener
            }

            val mainOrder = WXLaunchMiniProgram.Req()
            mainOrder.userName = "YOUR_COUPON_MINI_PROGRAM_ID"
            // The target page is URL-encoded so its slashes do not break the outer query string;
            // passport uid, role id and city are appended unencoded.
            mainOrder.path =
                "subPackages/login/login?targetPath=" + URLEncoder.encode("/subPackages/myCoupon/myCoupon") + "&passport_uid=" + UserConfig.readPassportUid() + "&role_id=" + UserConfig.readRoleId() + "&city=" + UserConfig.readCity()
            mainOrder.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
            api.sendReq(mainOrder)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_my_housebeanrecharge).setOnClickListener {
            val intent = Intent(requireContext(), HouseBeanRechargeListActivity::class.java)
            startActivity(intent)
        }
        // One manager dials directly after a confirmation; two managers open an action sheet
        // first; any other count does nothing.
        requireView().findViewById<LinearLayout>(R.id.layout_my_manager).setOnClickListener {
            if (myResource?.data?.manager_have == 1) {
                if (myResource?.data?.manager?.size == 1) {
                    call(myResource?.data?.manager!![0].phone, myResource?.data?.manager!![0].name)
                } else if (myResource?.data?.manager?.size == 2) {
                    // The array length matches the size-2 check, so forEachIndexed fills both
                    // slots. The type "rent" is labelled 出租 and any other type 出售, and the sheet's
                    // index "which" maps straight back to the manager list.
                    val elements = arrayOfNulls<String>(2)
                    myResource?.data?.manager?.forEachIndexed { index, manager ->
                        // 客户经理电话
                        elements[index] = (if (manager.type == "rent") "出租" else "出售") + ": " + manager.name
                    }
                    // 选择打电话
                    ActionSheetFactory.createCenterListActionSheetFragment(context as IndexActivity,
                        "", "", Color.parseColor("#999999"), "取消",
                        Color.BLACK,
                        elements,
                        { which -> run { call(myResource?.data?.manager!![which].phone, myResource?.data?.manager!![which].name) } },
                        { })
                }
            } else {
                // Shown whenever manager_have is not 1, including before any data has loaded.
                ToastUtils.showShort("未绑定客户经理，请联系客服")
            }
        }
        requireView().findViewById<TextView>(R.id.tv_my_issign).setOnClickListener {
            // 签到
            vm?.active()
        }
        // Sign-in events posted elsewhere update the same bean and sign views; observeOn moves
        // them to the main thread before the views are touched.
        activeSignDisposable = RxBus.getDefault().toObservable(LoginActiveResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The subscription outlives the fragment's view until onDestroy, so an event can
                // arrive with no view, and requireView would throw.
                if (getView() == null) return@doOnNext
                // 设置房豆
                requireView().findViewById<TextView>(R.id.tv_home_beans).text = it.bean
                // 设置是否签到
                requireView().findViewById<TextView>(R.id.tv_my_issign).text = "已签到"
                requireView().findViewById<TextView>(R.id.tv_my_issign).setBackgroundResource(R.mipmap.ic_my_sign_nor)
            }.subscribe()
        // Initial state before any response: the empty layout covers the page with its image and
        // text hidden, and only onError reveals them; tapping it reloads either way.
        requireView().findViewById<TextView>(R.id.tv_empty_nodata).text = "网络开了小差\n请点击页面刷新"
        requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_empty_nodata).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_empty_nodata).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.layout_empty_nodata).setOnClickListener {
            vm?.getMyData()
        }
        // Attached once here; onStart and onPause then only start and stop the flipping.
        marqueeMy.setMarqueeFactory(marqueeFactory1)
        requireView().findViewById<TextView>(R.id.tv_more_packagelist).setOnClickListener {
            // Outside "nj", can_buy_package 1 opens the package center and any other value passes
            // package_list to the list screen; nothing happens before data loads.
            if (UserConfig.readCity() != "nj") {
                if (myResource != null) {
                    if (myResource?.data?.can_buy_package == 1) {
                        // 跳转套餐中心
                        val intent = Intent(context, MyPackageActivity::class.java)
                        startActivity(intent)
                    } else {
                        // 跳转套餐列表
                        val packages = ArrayList<MyResponse.PackageListBean>()
                        // Copied into an ArrayList so it can go into the intent as the "packages"
                        // extra.
                        myResource?.data?.package_list?.forEach {
                            packages.add(it)
                        }
                        val intent = Intent(context, PackageListActivity::class.java)
                        intent.putExtra("packages", packages)
                        startActivity(intent)
                    }
                }
            } else {
                // 南京直接跳转小程序套餐中心
                vm?.getConfig(UserConfig.readCity())
            }
        }
        // Handles the config requested by the "nj" package button and launches the mini program
        // with the server's URL and app id; if either is empty it returns without any message.
        vm?.getConfigResponse?.observe(this, object : BaseObserver2<ConfigRootBean>() {
            override fun onSucess(tResource: Resource<ConfigRootBean>?) {
                // 南京直接跳转小程序套餐中心
                val url = tResource?.data?.xcx_my_package_url
                val appid = tResource?.data?.xcx_esf_appid
                if (url.isNullOrEmpty()) return
                if (appid.isNullOrEmpty()) return
                val api = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                if (!api.isWXAppInstalled) {
                    ToastUtils.showShort("没有安装微信，无法跳转小程序")
                    return
                }
                val mainOrder = WXLaunchMiniProgram.Req()
                mainOrder.userName = appid
                mainOrder.path = url
                mainOrder.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
                api.sendReq(mainOrder)
            }

            override fun onError(tResource: Resource<ConfigRootBean>?) {

            }
        })
        // The chat help row exists only for "nj", matching the chat_help status text set in the
        // success observer.
        val layoutChatHelp = requireView().findViewById<LinearLayout>(R.id.layout_chat_help)
        layoutChatHelp.visibility = if (UserConfig.readCity() == "nj") View.VISIBLE
        else View.GONE
        layoutChatHelp.setOnClickListener {
            val city = UserConfig.readCity()
            // The inner page URL is encoded into page_url; for city "nj" it becomes
            // %2Fpage%2Fmine%2FhelpChat%2FhelpChat%3Fcity%3Dnj.
            var urlUtil = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=$city&page_url="
            urlUtil += URLEncoder.encode("/page/mine/helpChat/helpChat?city=$city")
            val api = WXAPIFactory.createWXAPI(it.context, Params.weixinAppID)
            if (!api.isWXAppInstalled) {
                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                return@setOnClickListener
            }
            val mainOrder = WXLaunchMiniProgram.Req()
            mainOrder.userName = "YOUR_HELP_CHAT_MINI_PROGRAM_ID"
            mainOrder.path = urlUtil
            mainOrder.miniprogramType = 0// 正式版:0，测试版:1，体验版:2
            api.sendReq(mainOrder)
        }
    }

    /**
     * Flipping starts here and stops in onPause, so the marquee runs only while the fragment is in
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        // 启动跑马灯
        marqueeMy.startFlipping()
    }

    override fun onResume() {
        super.onResume()
        // Data is refetched on every resume, so returning from settings or other screens
        // re-renders the page.
        vm?.getMyData()
    }

    override fun onPause() {
        super.onPause()
        // 关闭跑马灯
        marqueeMy.stopFlipping()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the RxBus subscription so events stop reaching this fragment after it is destroyed.
        activeSignDisposable?.dispose()
        activeSignDisposable = null
    }

    /**
     * Returns early when either the phone or the name is empty; the dialer opens only after the
     * user confirms the dialog.
     */
    private fun call(manager_phone: String?, manager: String?) {
        if (TextUtils.isEmpty(manager_phone) || TextUtils.isEmpty(manager)) return
        val dialog = ChoiceDialog.getInstanceByChoice("是否联系客户经理\n$manager $manager_phone", "确定", "取消")
        dialog.setOnDialogPosListener {
            // 联系客户经理
            PhoneUtils.dial(manager_phone!!)
        }
        dialog.show(context as IndexActivity)
    }

    /**
     * 清除徽标
     */
    private fun resetCouponUnreadCount() {
        // Clears the local badge, if one is set, and then reports a zero count to IndexActivity.
        badgeMy?.setBadgeNumber(0)
        (context as IndexActivity).resetCouponUnreadCount(0)
    }

    /**
     * 比较数组
     */
    private fun compareSame(old: List<String>, list: List<String>): Boolean {
        // Lists of different length differ at once; otherwise elements are compared in order, so
        // ["A & 3"] and ["A & 4"] differ, and so do the same items in another order.
        if (old.size != list.size) return false
        // 比较每个元素相等
        old.forEachIndexed { index, s ->
            if (s != list[index]) return false
        }
        return true
    }
}
