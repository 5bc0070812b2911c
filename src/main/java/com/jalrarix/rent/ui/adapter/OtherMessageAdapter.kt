/*
 * Shows a message list that mixes header entries and message entries: String items become parent
 * rows and OtherMessageResponse items become clickable child rows. getItemViewType sorts each item
 * into a type, onCreateViewHolder inflates the matching data-binding layout, and onBindViewHolder
 * fills it through setVariable. Tapping a child row routes on the message's sign to an activity, a
 * WeChat mini program, a web page or the listener callback. Unknown signs fall through to
 * atarashiiJump, which routes on jump_params.jump_type instead. Nothing opens unless
 * UserConfig.readHasSell() returns true.
 */
package com.jalrarix.rent.ui.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.OtherMessageResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.AdapterOthermessageChildBinding
import com.jalrarix.rent.databinding.AdapterOthermessageParentBinding
import com.jalrarix.rent.pages.cep.list.DispatchCustomerActivity
import com.jalrarix.rent.pages.realCert.RealCertActivity
import com.jalrarix.rent.ui.activity.appeal.ReportDetailActivity
import com.jalrarix.rent.ui.activity.coupon.CouponBuyListActivity
import com.jalrarix.rent.ui.activity.expert.CommunityExpertActivity
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.ui.activity.my.HouseBeanRechargeActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.activity.shop.MyShopActivity
import com.jalrarix.rent.ui.activity.taoke.TaoChooseActivity
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity
import com.jalrarix.rent.ui.activity.taoke.UsefulTaoActivity
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder

/**
 * beans is read by position on every bind and every click, so the order and element types of its
 * items decide both the layout and the click target; listener receives only the signs "9" and
 * "12".
 */
class OtherMessageAdapter(val beans: ArrayList<Any>, val listener: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type ids returned by getItemViewType; PARENT equals the 0 that
     * RecyclerView.Adapter.getItemViewType returns by default.
     */
    val PARENT = 0
    val CHILD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PARENT) {
            val inflate = DataBindingUtil.inflate<AdapterOthermessageParentBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_othermessage_parent, parent, false)
            OtherMessageParentViewHolder(inflate)
        } else if (viewType == CHILD) {
            val inflate = DataBindingUtil.inflate<AdapterOthermessageChildBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.adapter_othermessage_child, parent, false)
            OtherMessageChildViewHolder(inflate)
        } else {
            // This is reached only for a view type other than PARENT or CHILD, which
            // getItemViewType in this class never returns.
            throw Exception("类型不匹配")
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        if (itemViewType == PARENT) {
            val tempViewHolder = viewHolder as OtherMessageParentViewHolder
            tempViewHolder.vd.executePendingBindings()
            // Three zeros are appended to a parent item's string before it is parsed, so "12"
            // becomes 12000; a string that is not a valid integer, or one too long for a Long,
            // makes toLong throw NumberFormatException.
            tempViewHolder.vd.setVariable(52, (beans.get(position).toString() + "000").toLong())
        } else if (itemViewType == CHILD) {
            val tempViewHolder = viewHolder as OtherMessageChildViewHolder
            tempViewHolder.vd.executePendingBindings()
            // Child rows pass subject and message as strings, and toString turns a null field into
            // the text "null".
            tempViewHolder.vd.setVariable(49, (beans.get(position) as OtherMessageResponse).subject.toString())
            tempViewHolder.vd.setVariable(15, (beans.get(position) as OtherMessageResponse).message.toString())

            viewHolder.itemView.setOnClickListener {
                // All click routing runs only when readHasSell returns true, and otherwise the tap
                // does nothing; when sign is empty the row falls back to opening address as a web
                // page, and when both are empty nothing happens.
                if (UserConfig.readHasSell()) {
                    /**
                     * sign 没传就走原来逻辑，未知的 sign 按 jump_params 跳转
                     */
                    if (!TextUtils.isEmpty((beans.get(position) as OtherMessageResponse).sign)) {
                        // sign is matched as a string, each listed case starts its target from the
                        // row view's context, and any non-empty sign not listed here goes to
                        // atarashiiJump.
                        when ((beans.get(position) as OtherMessageResponse).sign) {
                            "1" -> {
                                //抢单（客源）
                                it.context.startActivity(Intent(it.context, RobCustomersActivity::class.java))
                            }
                            "4" -> {
                                //套餐
                                it.context.startActivity(Intent(it.context, TaoPackageActivity::class.java))
                            }
                            "5" -> {
                                //抢单（房源）
                                it.context.startActivity(Intent(it.context, GrabHouseActivity::class.java))
                            }
                            "6" -> {
                                //小区
                                it.context.startActivity(Intent(it.context, CommunityExpertActivity::class.java))
                            }
                            "7" -> {
                                //VR
                                VRApplyActivity.jumpNormal(it.context, 12)
                            }
                            "8" -> {
                                //推广
                                PopularizeMainActivity.jumpNormal(it.context as AppCompatActivity)
                            }
                            "9" -> {
                                // Signs "9" and "12" open nothing here; they hand the sign string
                                // to the listener given to the adapter.
                                listener("9")
                            }
                            "10" -> {
                                //充值
                                it.context.startActivity(Intent(it.context, HouseBeanRechargeActivity::class.java))
                            }
                            "11" -> {
                                //优惠券购买
                                it.context.startActivity(Intent(it.context, CouponBuyListActivity::class.java))
                            }
                            "12" -> {
                                listener("12")
                            }
                            "13" -> {
                                //店铺
                                it.context.startActivity(Intent(it.context, MyShopActivity::class.java))
                            }
                            "14" -> {
                                //小程序优惠券页
                                val wxapi = WXAPIFactory.createWXAPI(
                                        it.context, Params.weixinAppID)
                                // If the WeChat app is not installed, the tap ends with a toast
                                // and no request is sent.
                                if (!wxapi.isWXAppInstalled) {
                                    ToastUtils.showShort("没有安装微信，无法跳转小程序")
                                    return@setOnClickListener
                                }
                                val req = WXLaunchMiniProgram.Req()
                                req.userName = "YOUR_MINI_PROGRAM_ID"// 小程序原始id
                                // The mini program opens its login page with the coupon page as a
                                // URL-encoded targetPath, followed by passport uid, role id and
                                // city from UserConfig; those three values are appended without
                                // encoding.
                                req.path =
                                        "subPackages/login/login?targetPath=" + URLEncoder.encode("/subPackages/myCoupon/myCoupon") + "&passport_uid=" + UserConfig.readPassportUid() + "&role_id=" + UserConfig.readRoleId() + "&city=" + UserConfig.readCity()
                                req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
                                wxapi.sendReq(req)
                            }
                            "15" -> {
                                it.context.startActivity(Intent(it.context, TaoChooseActivity::class.java))
                            }
                            "16" -> {
                                it.context.startActivity(Intent(it.context, UsefulTaoActivity::class.java))
                            }
                            "17" -> {
                                //用户邀请有奖(H5)
                                val yqyj_page = Params.configResponse.yqyj_page
                                // The token is joined with & when the configured page already has
                                // a query string and with ? otherwise, so page?a=1 gives
                                // page?a=1&token=T and page gives page?token=T.
                                val url = "$yqyj_page${if (yqyj_page.indexOf("?") != -1) "&token=${UserConfig.readToken()}" else "?token=${UserConfig.readToken()}"}"
                                OtherUtils.jumpToWebByAdv(it.context, url)
                            }
                            "18" -> {
                                //分配客源列表
                                it.context.startActivity(Intent(it.context, DispatchCustomerActivity::class.java))
                            }
                            "21", "22", "23", "24", "25" -> {
                                //小程序页
                                val xcxBean = (beans.get(position) as OtherMessageResponse)
                                val wxapi = WXAPIFactory.createWXAPI(
                                        it.context, Params.weixinAppID)
                                if (!wxapi.isWXAppInstalled) {
                                    ToastUtils.showShort("没有安装微信，无法跳转小程序")
                                    return@setOnClickListener
                                }
                                val req = WXLaunchMiniProgram.Req()
                                // Signs 21 to 25 share one path, where both the target mini
                                // program id and its page come from the message's jump_params.
                                req.userName = xcxBean.jump_params.xcx_appid// 小程序原始id
                                req.path = xcxBean.jump_params.xcx_href
                                req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
                                wxapi.sendReq(req)
                            }
                            "26" -> {
                                //房源认证编辑页
                                val xcxBean = (beans.get(position) as OtherMessageResponse)
                                val houseId = xcxBean.jump_params.house_id
                                // An empty house_id stops the jump, and the err_msg supplied with
                                // the message is shown instead.
                                if (houseId.isEmpty()) {
                                    ToastUtils.showShort(xcxBean.jump_params.err_msg)
                                    return@setOnClickListener
                                }
                                val intent = Intent(it.context, RealCertActivity::class.java)
                                intent.putExtra("houseId", houseId)
                                // atarashiiJump builds these same two extras for jump_params sign
                                // "31".
                                intent.putExtra("isEdit", true)
                                it.context.startActivity(intent)
                            }
                            "27" -> {
                                //申诉页
                                val xcxBean = (beans.get(position) as OtherMessageResponse)
                                val reportId = xcxBean.jump_params.report_id
                                val appealId = xcxBean.jump_params.appeal_id
                                val intent = Intent(it.context, ReportDetailActivity::class.java)
                                intent.putExtra("reportId", reportId)
                                intent.putExtra("appealId", appealId)
                                // position is 1 when appealId is anything other than "0" and 0
                                // when it is "0", so ReportDetailActivity gets a different
                                // starting value depending on whether an appeal id exists.
                                intent.putExtra("position", if (appealId != "0") 1 else 0)
                                it.context.startActivity(intent)
                            }
                            else -> {
                                // Any other non-empty sign is routed by jump_params rather than by
                                // the sign itself.
                                atarashiiJump(it.context, beans.get(position) as OtherMessageResponse)
                            }
                        }
                    } else if (!TextUtils.isEmpty((beans.get(position) as OtherMessageResponse).address)) {
                        //老消息逻辑
                        OtherUtils.jumpToWebByAdv(it.context, (beans.get(position) as OtherMessageResponse).address)
                    }
                }
            }
        }
    }

    /**
     * Items are classified by runtime type, String as PARENT and OtherMessageResponse as CHILD;
     * any other type gets the base class's 0, which equals PARENT, so it is bound as a parent row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (beans.get(position) is String) {
            return PARENT
        } else if (beans.get(position) is OtherMessageResponse) {
            CHILD
        } else {
            super.getItemViewType(position)
        }
    }

    /**
     * 新版跳转，按 jump_params 跳转
     */
    private fun atarashiiJump(context: Context, bean: OtherMessageResponse) {
        // jump_params carries its own sign, separate from the message's sign that led here.
        val jumpParams = bean.jump_params
        val xcxHref = jumpParams.xcx_href
        val xcxAppId = jumpParams.xcx_appid
        val url = jumpParams.url
        //跳转方式 1小程序，2应用内，3H5页
        val jumpType = jumpParams.jump_type
        //房源id
        val houseId = jumpParams.house_id
        //跳转标识
        val sign = jumpParams.sign
        //错误信息
        val errMsg = jumpParams.err_msg
        // jump_type "1" launches a mini program, "2" opens an in-app screen and "3" opens a web
        // page; any other value, or type "2" with a sign other than "31", does nothing.
        when (jumpType) {
            "1" -> {
                //小程序链接
                val wxapi = WXAPIFactory.createWXAPI(context, Params.weixinAppID)
                if (!wxapi.isWXAppInstalled) {
                    ToastUtils.showShort("没有安装微信，无法跳转小程序")
                    return
                }
                val req = WXLaunchMiniProgram.Req()
                req.userName = xcxAppId// 小程序原始id
                req.path = xcxHref
                req.miniprogramType = 0// 可选打开 开发版，体验版和正式版
                wxapi.sendReq(req)
            }
            "2" -> {
                //应用内
                if (sign == "31") {
                    // This is the same empty-house check as for message sign 26: a toast shows
                    // err_msg and no screen opens.
                    if (houseId.isEmpty()) {
                        ToastUtils.showShort(errMsg)
                        return
                    }
                    val intent = Intent(context, RealCertActivity::class.java)
                    intent.putExtra("houseId", houseId)
                    intent.putExtra("isEdit", true)
                    context.startActivity(intent)
                }
            }
            "3" -> {
                //H5
                OtherUtils.jumpToWebByNormal(context, url)
            }
            else -> {
            }
        }
    }

    /**
     * Both holders keep the generic ViewDataBinding, so onBindViewHolder fills them with
     * setVariable and numeric ids instead of typed setters.
     */
    class OtherMessageParentViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        var vd: ViewDataBinding = viewDataBinding
    }

    class OtherMessageChildViewHolder(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {
        var vd: ViewDataBinding = viewDataBinding
    }
}
