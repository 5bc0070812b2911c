/*
 * Runs a one-to-one NIM chat screen: it places a NimConversationFragment in the layout and answers
 * that fragment's listener callbacks. initParams binds the SendHouseCardModel view model, wires
 * the nav bar and its popup menu, starts lookups about the contact, and registers observers; those
 * results then update the title, send house cards and custom messages, or open WeChat mini-program
 * pages. Creating the fragment takes two chained lookups: loadFragment waits for the
 * house-info-card flag to choose the top entrances, then oldLoadFragment waits for the
 * phone-authority answer before oldLoadFragmentImpl builds or reuses the fragment. Most paths read
 * the "account" extra, and many sends expect contactInfo to be set. Album, camera, preview and
 * house-picker results come back through onActivityResult, keyed by request code.
 */
package com.jalrarix.rent.ui.activity.im

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.GsonUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AccidClue
import com.jalrarix.rent.beans.AccidPhoneResponse
import com.jalrarix.rent.beans.BrokerConf
import com.jalrarix.rent.beans.CVirtualPhone
import com.jalrarix.rent.beans.ChatHelp
import com.jalrarix.rent.beans.GetBrokerConfRequest
import com.jalrarix.rent.beans.HouseInfoCardStatus
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.MyResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PushCustomerInfo
import com.jalrarix.rent.beans.RaidSys
import com.jalrarix.rent.beans.SendHouseCardRequest
import com.jalrarix.rent.beans.SendHouseCardResponse
import com.jalrarix.rent.beans.ShowHouseInfoCard
import com.jalrarix.rent.databinding.ActivityConversationBinding
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.activity.feedback.FeedBackActivity
import com.jalrarix.rent.ui.activity.rushhouse.HouseCardListActivity
import com.jalrarix.rent.ui.fragment.SetAliasFragment
import com.jalrarix.rent.ui.view.QPopuWindow
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.SendHouseCardModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.NeedPermission
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.camera.CameraPreviewActivity
import com.lanberen.imagelibrary.commonutils.Utils
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.bean.GuideContactItem
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.extension.AgreeSendHouseInfoAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.extension.HouseInfoCardAttachment
import com.lanberen.nimlibrary.extension.HouseInfoGrantedPhoneAttachment
import com.lanberen.nimlibrary.extension.InviteMakeCallAttachment
import com.lanberen.nimlibrary.extension.TelAttachment
import com.lanberen.nimlibrary.extension.TfCirclePostCardAttachment
import com.lanberen.nimlibrary.extension.WechatCardAttachment
import com.lanberen.nimlibrary.manager.FriendManager
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.fragment.NimConversationFragment
import com.lanberen.nimlibrary.ui.fragment.NimConversationFragment.ConversationCard
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import id.zelory.compressor.Compressor

import java.io.File
import java.net.URLEncoder

import org.json.JSONObject

/*
 * describe: im聊天窗口
 */
class NimConversationActivity : BaseRentActivity(), NimConversationFragment.ConversationListener {

    /**
     * Assigned only in oldLoadFragmentImpl, either reused from the fragment manager or newly
     * built. Until then, every ?. call on it is skipped, and onBackPressed lets the user leave.
     */
    private var conversationFragment: NimConversationFragment? = null

    /**
     * NIM profile of the other party. initParams fills it from UserManager when the "account"
     * extra exists; otherwise userInfoUpdate fills it. setTitleText does nothing while it is null,
     * and the sends that use contactInfo!! need it set.
     */
    var contactInfo: NimUserInfo? = null

    /**
     * houseModel and tab are set together when request 129 returns. sendHouseCard reads them
     * later, possibly after a network round trip. A tab of "rent" makes a rental card; any other
     * value makes a second-hand card. The default is "sell".
     */
    private var houseModel: HouseModel? = null
    private var tab = "sell"

    // 记录触摸时的x坐标
    private var rawX = 0

    /**
     * The right nav button toggles on this field. Non-null means the menu is showing. The dismiss
     * listener clears it, so the next tap inflates a fresh menu with an up-to-date blacklist
     * label.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Always answers with the same toast and sends nothing, whatever message was tapped.
     */
    override fun inviteMakeCall(view: View, imMessage: IMMessage) {
        ToastUtils.showShort("不能为相同的号码绑定虚拟号")
    }

    private lateinit var binding: ActivityConversationBinding

    /**
     * Must be assigned first in initParams, because the binding, every lookup and every observer
     * below reach it.
     */
    lateinit var viewModel: SendHouseCardModel

    /**
     * Kept from a successful house-info-card lookup. gotoXcxHouseInfoList reads target_url and
     * appid from it, and does nothing while it is null.
     */
    private var showHouseInfoCard: ShowHouseInfoCard? = null

    private var count = 0

    /**
     * The order matters. The view model comes before the binding, because binding.vm takes it. The
     * lifecycle owner is set so that LiveData bound in the layout updates. The contact lookups run
     * before loadFragment, so loadFragment can use contactInfo's account. The observers registered
     * afterwards route the answers back into this activity.
     */
    override fun initParams() {
        viewModel = ViewModelProviders.of(this).get(SendHouseCardModel::class.java)

        binding = DataBindingUtil.setContentView(
            this,
            com.jalrarix.rent.R.layout.activity_conversation
        )
        binding.vm = viewModel
        binding.lifecycleOwner = this

        // Restyles the shared nav bar: a white background, no bottom line, and a dark back arrow
        // that simply finishes the activity.
        findViewById<RelativeLayout>(R.id.layout_conversation_nav).setBackgroundColor(Color.WHITE)
        findViewById<View>(R.id.view_nav_line).visibility = View.GONE

        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(com.jalrarix.rent.R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener { finish() }

        findViewById<ImageButton>(R.id.ib_nav_right).setImageResource(com.jalrarix.rent.R.mipmap.ic_more)
        // A second tap on the button closes the menu instead of stacking a new one.
        findViewById<ImageButton>(R.id.ib_nav_right).setOnClickListener {
            if (popupWindow != null) {
                popupWindow!!.dismiss()
                popupWindow = null
            } else {
                popupWindow = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val contentView = LayoutInflater.from(it.context).inflate(com.jalrarix.rent.R.layout.view_nimconversation_rightclick, null, false)
                contentView.findViewById<TextView>(R.id.view_nimconversation_right_history).setOnClickListener {
                    // History opens only when the "account" extra is non-empty. A missing extra
                    // makes the !! throw.
                    val stringExtra = intent.getStringExtra("account")
                    if (stringExtra!!.isNotEmpty()) {
                        NimHistoryActivity.openActivity(this, intent.getStringExtra("account")!!)
                    }
                    popupWindow?.dismiss()
                }

                val clickRightBlack = contentView.findViewById<TextView>(R.id.view_nimconversation_right_black)
                val stringExtra = intent.getStringExtra("account")
                // The label is chosen once, when the menu is built, from the current blacklist
                // state. The click handler checks the state again rather than trusting the label.
                if (stringExtra!!.isNotEmpty()) {
                    if (FriendManager.isInBlackList(intent.getStringExtra("account")!!)) {
                        clickRightBlack.text = "移除黑名单"
                    } else {
                        clickRightBlack.text = "加入黑名单"
                    }
                }
                clickRightBlack.setOnClickListener {

                    val stringExtra = intent.getStringExtra("account")
                    // Removing someone only changes the list, and the chat stays open. Adding
                    // someone shows the toast, updates the list and then finishes the activity.
                    if (stringExtra!!.isNotEmpty()) {
                        if (FriendManager.isInBlackList(intent.getStringExtra("account")!!)) {
                            val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认移除黑名单", "确定", "取消")
                            choiceDialog.setOnDialogPosListener {
                                FriendManager.removeFromBlackList(intent.getStringExtra("account")!!)
                            }
                            choiceDialog.show(this)
                        } else {
                            val choiceDialog = ChoiceDialog.getInstanceByChoice("是否确认加入黑名单", "确定", "取消")
                            choiceDialog.setOnDialogPosListener {
                                ToastUtils.showShort("设置成功")

                                FriendManager.addToBlackList(intent.getStringExtra("account")!!)
                                finish()
                            }
                            choiceDialog.show(this)
                        }
                    }
                    popupWindow?.dismiss()
                }

                contentView.findViewById<TextView>(R.id.view_nimconversation_remark).setOnClickListener {
                    showSetAliasDialog()
                    popupWindow?.dismiss()
                }

                popupWindow?.contentView = contentView
                popupWindow?.isOutsideTouchable = true
                popupWindow?.isFocusable = true
                // A background drawable is set so that, on older Android versions, touches outside
                // the popup dismiss it.
                popupWindow?.setBackgroundDrawable(ColorDrawable())
                popupWindow?.setOnDismissListener {
                    popupWindow = null
                }
                // The menu drops below tv_nav_right, aligned to its end edge and raised by 30
                // pixels.
                popupWindow?.showAsDropDown(findViewById<View>(R.id.tv_nav_right), 0, -30, Gravity.END)
            }
        }

        // 隐藏所有zsb im按钮，根据zsb im开关
        if (Params.configResponse.zsb_im_switch==0) {
            // A switch value of 0 hides the whole ll_actions row. Any other value leaves the row
            // as laid out.
            findViewById<LinearLayout>(R.id.ll_actions).visibility = View.GONE
        }

        // When the extra is absent, contactInfo stays null and the title is left untouched until
        // userInfoUpdate delivers a profile.
        if (intent.getStringExtra("account")!=null) {
            contactInfo = UserManager.getUserInfo(intent.getStringExtra("account")!!)

            setTitleText()

            // 查询对方的偏好、线索等信息
            viewModel.getUserPrefsByAccid(contactInfo?.account)
            viewModel.getRaidSysByAccid(contactInfo?.account)
            viewModel.getClueByAccid(contactInfo?.account)
            // Restores whether the preference detail was already opened. The key is "<contact
            // account>_<own account>", for example "c1_b7", and handleEvent writes true under the
            // same key.
            viewModel.clickedCheckPrefDetailLiveData.value = MMKV.defaultMMKV().decodeBool("${contactInfo?.account ?: ""}_${UserManager.getUserAccount().first}", false)
        }

        // Starts the two-step lookup chain that ends with the fragment being placed.
        loadFragment(intent)
        // showAudioNext has an empty body. What this call achieves depends on its @NeedPermission
        // annotation.
        showAudioNext()

        // A house card is sent on either outcome. A failed request sends it with no recommend id,
        // and a successful one passes recommend_log_id, or "" when the response lacks it.
        viewModel.sendHouseResponse?.observe(this, object : BaseObserver2<SendHouseCardResponse>() {
            override fun onError(tResource: Resource<SendHouseCardResponse>?) {
                sendHouseCard("")
            }

            override fun onSucess(tResource: Resource<SendHouseCardResponse>?) {
                sendHouseCard(tResource?.data?.recommend_log_id ?: "")
            }
        })

        // 查询accid对应的电话
        viewModel.accidPhoneResonse?.observe(this, object : BaseObserver2<MutableList<AccidPhoneResponse>>() {
            override fun onError(tResource: Resource<MutableList<AccidPhoneResponse>>?) {
                // 获取失败时仍然发出通知
                RxBus.getDefault().post(AccidPhoneResponse())
            }

            override fun onSucess(tResource: Resource<MutableList<AccidPhoneResponse>>?) {
                // A null list also passes this test (null != 0). forEach then does nothing, and
                // the notice below is still posted. Only an empty list skips both.
                if (tResource?.data?.size != 0) {
                    tResource?.data?.forEach {
                        // 本地已有缓存时，仅在缓存有来源而新数据没有来源的情况下只更新手机号码
                        val accidPhoneResponse = MMKV.defaultMMKV().getString("${UserManager.getUserAccount().first}_${it.accid}", "")
                        // The cache key is "<own account>_<accid>". Example: cached {phone:"",
                        // from:"s"} plus a new {phone:"p1", from:""} gives a saved entry
                        // {phone:"p1", from:"s"}. Any other combination overwrites the whole entry
                        // with the new item.
                        if (accidPhoneResponse?.isNotEmpty()==true) {
                            val entity = GsonUtils.fromJson(accidPhoneResponse, AccidPhoneResponse::class.java)
                            // setTitleText is called only for a non-empty phone. With an empty
                            // cached phone, setTitleText asks getAccidPhone again, so calling it
                            // on an empty result would start another lookup.
                            if (entity.from?.isNotEmpty()==true && TextUtils.isEmpty(it.from)) {
                                entity.phone = it.phone
                                MMKV.defaultMMKV().putString("${UserManager.getUserAccount().first}_${it.accid}", GsonUtils.toJson(entity))
                                if (it.phone.isNotEmpty()) {
                                    setTitleText()
                                }
                            } else {
                                MMKV.defaultMMKV().putString("${UserManager.getUserAccount().first}_${it.accid}", GsonUtils.toJson(it))
                                if (it.phone.isNotEmpty()) {
                                    setTitleText()
                                }
                            }
                        } else {
                            MMKV.defaultMMKV().putString("${UserManager.getUserAccount().first}_${it.accid}", GsonUtils.toJson(it))
                            if (it.phone.isNotEmpty()) {
                                setTitleText()
                            }
                        }
                    }
                    // An empty AccidPhoneResponse is posted as a bare signal that the cache was
                    // refreshed. Listeners must reread MMKV rather than use the event's fields.
                    RxBus.getDefault().post(AccidPhoneResponse())
                }
            }
        })

        // 跟进按钮，仅对南京站生效
        if (UserConfig.readCity()=="nj") {
            // The follow-up button appears only when the stored city is "nj". Tapping it loads the
            // broker configuration handled just below.
            findViewById<LinearLayout>(R.id.ll_follow_up).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_follow_up).setOnClickListener {
                viewModel.getBrokerConf(GetBrokerConfRequest())
            }
        } else {
            findViewById<LinearLayout>(R.id.ll_follow_up).visibility = View.GONE
        }
        // The jump happens only when both xcx_href and xcx_appid are non-empty. Otherwise a
        // successful answer does nothing.
        viewModel.brokerConfResponse?.observe(this, object : BaseObserver2<BrokerConf?>() {
            override fun onError(tResource: Resource<BrokerConf?>?) {
            }

            override fun onSucess(tResource: Resource<BrokerConf?>?) {
                val brokerConf = tResource?.data
                // 配置了小程序路径和appid时跳转小程序
                val xcxHref = brokerConf?.im_remark?.xcx_href ?: ""
                val xcxAppId = tResource?.data?.im_remark?.xcx_appid ?: ""
                if (xcxHref.isNotEmpty() && xcxAppId.isNotEmpty()) {
                    val iwxapi = WXAPIFactory.createWXAPI(this@NimConversationActivity, Params.weixinAppID)
                    // This return leaves only onSucess. No request is sent when WeChat is absent.
                    if (!iwxapi.isWXAppInstalled) {
                        ToastUtils.showShort("没有安装微信，无法跳转小程序")
                        return
                    }
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = xcxAppId
                    req.path = xcxHref
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    iwxapi.sendReq(req)
                }
            }
        })

        // An empty tip is ignored. Otherwise one invite-call card goes out per emitted value, so a
        // value emitted again sends another card.
        viewModel.inviteCallTipLiveData.observe(this) { x ->
            if (x.isEmpty()) {
                return@observe
            }

            val broker_phone = UserManager.getUserAccount().first

            // 校验邀请语中是否含有11位数字，如果有则替换邀请语并进行提示
            val pattern: Regex = "\\d{11}".toRegex()
            // Any run of eleven digits counts. "call me 12345678901" is swapped for the fixed
            // invitation and gets a non-empty tips field. "call me 12345" is sent unchanged with
            // tips "".
            val tip = if (x.contains(pattern)) "为保障平台规范，已将您邀请语中配置的手机号码替换为邀请联系语" else ""
            val msg = if (x.contains(pattern)) "您好，您这边的买房需求是什么?我可以为您推荐，可以直接拨打电话联系我。" else x

            val jsonContent = JSONObject()
                .put("markedWords", msg)
                .put("phone", broker_phone)
                .put("tips", tip)

            // The JSON carries markedWords, phone (the first value of
            // UserManager.getUserAccount()) and tips. The sent message is handed to
            // refreshIMMessage so the fragment can show it. contactInfo must be set here.
            val message = contactInfo!!.account.let {
                MessageManager.sendCustomMessage(
                    it, JSONObject().toString(),
                    InviteMakeCallAttachment(jsonContent.toString()), HashMap()
                )
            }
            conversationFragment?.refreshIMMessage(message)
        }

        // Last step of the WeChat card flow. clickSendWechatCard loads the user's data, the
        // observer below checks eligibility, and only a true answer here sends the card, using the
        // code and image stored a moment earlier.
        viewModel.canSendWechatCardLiveData.observe(this) { x ->
            if (x) {
                sendWechatCard(UserConfig.readWxCode(), UserConfig.readWxImg())
            }
        }
        viewModel.myDataResonse?.observe(this, object : BaseObserver2<MyResponse>() {
            override fun onError(tResource: Resource<MyResponse>?) {
            }

            // A null or empty wx_code offers the upload page instead of sending. Otherwise the
            // code and image are saved to UserConfig first, because sendWechatCard later reads
            // them from there, not from this response.
            override fun onSucess(tResource: Resource<MyResponse>?) {
                val wxCode = tResource?.data?.wx_code
                val wxImg = tResource?.data?.wx_img ?: ""
                if (wxCode==null || wxCode.isEmpty()) {
                    val choiceDialog = ChoiceDialog.getInstanceByChoice("未上传微信号和二维码", "去上传", "取消")
                    choiceDialog.setOnDialogPosListener {
                        goXcxWechatVerify()
                    }
                    choiceDialog.show(this@NimConversationActivity)
                } else {
                    UserConfig.writeWxCode(wxCode)
                    UserConfig.writeWxImg(wxImg)

                    val broker_phone = UserManager.getUserAccount().first

                    viewModel.checkCanSendWechatCard(broker_phone, contactInfo!!.account)
                }
            }
        })

        // Binds the call, invite-call and preference-detail buttons.
        handleEvent()
    }

    // 发送房源卡片，recommend_log_id不为空时拼接到分享链接中
    fun sendHouseCard(recommend_log_id: String) {
        val shareUrl: String? =
            if (TextUtils.isEmpty(recommend_log_id)) {
                houseModel?.shareUrl
            } else {
                if (houseModel?.shareUrl?.contains("?")==true) {
                    "${houseModel?.shareUrl}&recommend_log_id=$recommend_log_id"
                } else {
                    "${houseModel?.shareUrl}?recommend_log_id=$recommend_log_id"
                }
            }

        // Both builders take the same fields, including the stored city. Only the tab decides
        // whether a rental card or a second-hand card is built.
        val houseItemData = if (tab=="rent") HouseItem.getRenthouse(
            UserConfig.readCity(),
            houseModel?.id,
            houseModel?.title,
            houseModel?.imagePath,
            houseModel?.roomType,
            houseModel?.buildarea,
            houseModel?.price,
            shareUrl
        ) else HouseItem.getSecondHouse(
            UserConfig.readCity(),
            houseModel?.id,
            houseModel?.title,
            houseModel?.imagePath,
            houseModel?.roomType,
            houseModel?.buildarea,
            houseModel?.price,
            shareUrl
        )
        // Nothing is sent if the fragment has not been placed yet.
        conversationFragment?.sendHousecard(houseItemData)
    }

    /**
     * Each time the screen comes to the front, MessageManager is told which session is open: Team
     * when "isGroup" is true, P2P otherwise. onPause calls enableMsgNotification(true) as the
     * counterpart.
     */
    override fun onResume() {
        super.onResume()
        MessageManager.setChattingAccount(
            intent.getStringExtra("account")!!,
            if (intent.getBooleanExtra("isGroup", false)) SessionTypeEnum.Team else SessionTypeEnum.P2P
        )
    }

    override fun onPause() {
        super.onPause()
        MessageManager.enableMsgNotification(true)
    }

    /**
     * Only the first profile is adopted. Later updates are ignored while contactInfo is set, so
     * the title keeps the earlier profile's name and avatar.
     */
    override fun userInfoUpdate(nimUserInfo: NimUserInfo) {
        if (contactInfo==null) {
            contactInfo = nimUserInfo
            setTitleText()
        }
    }

    /**
     * A centred sheet with the single option "重发". Position 0 asks the fragment to resend the
     * message with this uuid, and cancelling does nothing.
     */
    override fun resendIMMessage(uuid: String) {
        ActionSheetFactory.createCenterListActionSheetFragment(this@NimConversationActivity,
            "", "", Color.parseColor("#999999"),
            "取消", Color.parseColor("#000000"),
            arrayOf("重发"), { position ->
                when (position) {
                    0 -> {
                        conversationFragment?.resendIMMessage(uuid)
                    }
                }
            }, {

            })
    }

    override fun jumpToWeb(url: String) {
        val processUrl = if (!TextUtils.isEmpty(url) && url.startsWith("www.")) {
            "http://$url"
        } else {
            url
        }
        OtherUtils.jumpToWebByNormal(this@NimConversationActivity, processUrl)
    }

    /**
     * The count comes from the fragment. A count of 0 sends the guide-contact card at once, 1 asks
     * for confirmation first, and 2 or more only shows a toast and sends nothing.
     */
    override fun sendTelCard(count: Int) {
        this.count = count
        val item = GuideContactItem("为详细沟通房源情况和发送资料，希望能和您取得联系，请您同意")
        when (count) {
            0 -> {
                conversationFragment?.sendGuideContactCard(count, item)
            }

            1 -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage("短时间内的多次请求，会引起用户反感，是否继续发送？")
                builder.setPositiveButton("继续") { _, _ ->
                    conversationFragment?.sendGuideContactCard(count, item)
                }
                builder.setNegativeButton("取消") { _, _ ->

                }
                builder.show()
            }

            else -> {
                ToastUtils.showShort("你已经在短时间内向用户发送多次请求，请耐心等待用户答复")
            }
        }
    }

    override fun clickReport() {
        // 跳转举报反馈页
        val intent = Intent(this, FeedBackActivity::class.java)
        // feedBackType 5 is the value FeedBackActivity receives for reports from this screen.
        intent.putExtra("feedBackType", 5)
        startActivity(intent)
    }

    override fun clickAppraise(view: View, imMessage: IMMessage, score: String) {
    }

    override fun clickAppraise2(view: View, imMessage: IMMessage) {}

    override fun clickVirtualHousecard(view: View, imMessage: IMMessage) {
    }

    override fun sendAppraise(view: View) {
        conversationFragment?.sendAppraiseInvitation(view)
    }

    override fun gotoUserInfo(nimUserInfo: NimUserInfo?) {
    }

    override fun guideContactCallMe(view: View, imMessage: IMMessage) {
    }

    override fun guideContactMakeCall(view: View, imMessage: IMMessage) {
    }

    override fun jumpApartmentLayout() {

    }

    override fun jumpZM() {
    }

    override fun zmOk(view: View, imMessage: IMMessage) {
    }

    /**
     * A missing or empty account does nothing. After the alias is saved, the callback refreshes
     * the title, so the alias takes over from the phone or name.
     */
    private fun showSetAliasDialog() {
        val userAccount = intent.getStringExtra("account")
        if (!TextUtils.isEmpty(userAccount)) {
            val setAliasFragment = SetAliasFragment.getInstance()
            setAliasFragment.setOnConfirmClickListener { alias ->
                FriendManager.setAlias(
                    userAccount!!, alias
                ) {
                    setTitleText()
                }
            }
            setAliasFragment.show(this, "setAlias")
        }
    }

    /**
     * Title priority: the alias, then the cached phone for this contact, then the NIM name. When
     * no phone is cached, a lookup starts, and the accidPhoneResonse observer calls this method
     * again once a non-empty phone arrives. The same text goes into both the nav title and the
     * nickname view.
     */
    fun setTitleText() {
        if (contactInfo != null) {
            val alias = FriendManager.getAliasByAccount(contactInfo!!.account)
            var displayName: String? = ""
            if (!TextUtils.isEmpty(alias)) {
                displayName = alias
                findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = displayName
                findViewById<TextView>(R.id.nickname).text = displayName
            } else {
                // 会话顶部优先显示手机号码，若从服务器或接口查询的accid对应的手机号码不存在，则显示默认
                val accidPhoneResponse = MMKV.defaultMMKV().getString("${UserManager.getUserAccount().first}_${contactInfo!!.account}", "")
                if (accidPhoneResponse.isNullOrEmpty()) {
                    viewModel.getAccidPhone(contactInfo!!.account)
                    displayName = contactInfo?.name
                } else {
                    val entity = GsonUtils.fromJson(accidPhoneResponse, AccidPhoneResponse::class.java)
                    if (entity.phone?.isNotEmpty()==true) {
                        displayName = entity.phone
                    } else {
                        viewModel.getAccidPhone(contactInfo!!.account)
                        displayName = contactInfo?.name
                    }
                }
                findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = displayName
                findViewById<TextView>(R.id.nickname).text = displayName
            }

            val avatar = contactInfo?.avatar ?: ""
            // A missing avatar becomes an empty URI. Tapping the avatar opens the customer detail,
            // which needs a clue to be loaded.
            findViewById<SimpleDraweeView>(R.id.avatar).setImageURI(Uri.parse(avatar))

            findViewById<SimpleDraweeView>(R.id.avatar).setOnClickListener {
                goCustomerDetail()
            }

            // 查询协助聊天关系
            viewModel.checkChatHelpRelation(contactInfo!!.account, UserManager.getUserAccount().first)
            // The legend is only ever made visible here, when chat_help equals "1". No path in
            // this class hides it again.
            viewModel.chatHelpResponse?.observe(this, object : BaseObserver2<ChatHelp?>() {
                override fun onError(tResource: Resource<ChatHelp?>?) {
                }

                override fun onSucess(tResource: Resource<ChatHelp?>?) {
                    if (TextUtils.equals(tResource?.data?.chat_help, "1")) {
                        findViewById<ImageView>(R.id.bh_chat_legend).visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    private fun goCustomerDetail() {

        // Reads the clue loaded by getClueByAccid in initParams. Before that lookup answers, the
        // value is null and the method returns early.
        val customerlick = viewModel.accidClueLiveData.value as AccidClue?

        var ceId = customerlick?.ce_id?.replace(".0", "") ?: ""
        if (ceId.isEmpty()) {
            return
        }
        val city = UserConfig.readCity()
        // The mini-program opens a transfer page. The real target travels URL-encoded in page_url,
        // and role and city come from UserConfig. A ce_id of "123.0" becomes "123" through the
        // replace above.
        var url = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=${city}&page_url="
        url += URLEncoder.encode("/page/business/customerManage/customerDetail/customerDetail?city=${city}&id=$ceId")

        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        req.path = url
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxapi.sendReq(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes: 1000 is the album picker, 1001 is the camera, 1002 is the photo preview,
        // and 129 is the house list. Any other code or result is ignored.
        if (requestCode==1000 && resultCode==Activity.RESULT_OK) {
            // 发送图片
            val imagePathList: ArrayList<*>? =
                data?.getExtras()?.getParcelableArrayList<Uri>("choiceImages")
            // One slot per picked URI. GIFs are kept as they are, because converting them to JPEG
            // would drop the animation. A failed compression leaves its slot null, and the array
            // is still passed on.
            val filelist = arrayOfNulls<File>(imagePathList?.size ?: 0)
            imagePathList?.forEachIndexed { index, uri ->
                val file = File((uri as Uri).path!!)
                val path = file.path.lowercase()
                if (path.endsWith(".gif")) {
                    filelist[index] = file
                } else {
                    val compressImage = compress(file)
                    compressImage?.let {
                        filelist[index] = it
                    }
                }
            }
            // Sends only when at least one URI came back.
            if ((imagePathList?.size ?: 0)!=0) {
                conversationFragment?.sendImageFile(filelist)
            }
        } else if (requestCode==1001 && resultCode==Activity.RESULT_OK) {
            // 获得照片,跳转到照片处理页面
            val picPath = data?.extras?.getString("path")
            // The camera's photo path is passed to the preview screen. Its result returns as
            // request 1002.
            val intent = Intent(this, CameraPreviewActivity::class.java)
            intent.putExtra("path", picPath!!)
            startActivityForResult(intent, 1002)
        } else if (requestCode==1002 && resultCode==Activity.RESULT_OK) {
            // 发送照片
            val bundle = data?.extras
            val picPath = bundle!!.getString("path")!!
            val compressPic = compress(File(picPath))

            compressPic?.let {
                conversationFragment?.sendImageFile(arrayOf(it))
            }
        } else if (requestCode==1002 && resultCode==Activity.RESULT_CANCELED) {
            // 重新返回拍照页面
            showCameraNext()
        } else if (requestCode==129 && resultCode==RESULT_OK) {
            // 选择房源后发送房源卡片
            val houseDetailModel = data?.getSerializableExtra("data")
            // The tab is updated even when no HouseModel came back, but it is only used once
            // houseModel is set.
            tab = data?.getStringExtra("tab") ?: "sell"

            if (houseDetailModel!=null && houseDetailModel is HouseModel) {
                houseModel = houseDetailModel

                // 从推送客户信息中取投放包id
                val bundle = this.intent?.getBundleExtra("bundle")
                // Only gotoConversationWithCode puts the "bundle" extra. Other entry points have
                // no PushCustomerInfo here, so package_id stays empty and the card is sent
                // directly.
                val customerInfo = bundle?.getSerializable("info")
                var package_id = ""
                var uid = ""
                if (customerInfo!=null && customerInfo is PushCustomerInfo) {
                    uid = customerInfo.tkb_customer?.uid ?: ""
                    package_id = customerInfo.tkb_package_id
                }

                // 没有package_id则直接发送房源卡片
                if (TextUtils.isEmpty(package_id)) {
                    // Without a package id, the card goes out with no recommend id.
                    sendHouseCard("")
                } else {
                    // 有package_id则先请求接口
                    val request = SendHouseCardRequest()
                    // The house id, package id and customer uid make up the request.
                    request.house_id = houseDetailModel.id
                    request.package_id = package_id
                    request.uid = uid
                    // The answer arrives at the sendHouseResponse observer in initParams, which
                    // sends the card whether or not the request succeeded.
                    viewModel.sendHouseCard(request)
                }
            }
        }
    }

    private fun compress(file: File): File? {
        val options = BitmapFactory.Options()
        // 不去读取图片像素到内存中可以获取图片宽高
        options.inJustDecodeBounds = true
        // Decoding with inJustDecodeBounds fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(file.path, options)
        try {
            // Caps each side at half of the original. For example, a 4000x3000 photo is limited to
            // 2000x1500, saved as JPEG at quality 70 in InitParams.CACHE_PATH. Any exception
            // yields null, which the callers treat as nothing to send.
            return Compressor(applicationContext)
                .setMaxWidth(options.outWidth / 2)
                .setMaxHeight(options.outHeight / 2)
                .setQuality(70)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .setDestinationDirectoryPath(InitParams.CACHE_PATH)
                .compressToFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    // 由会话页判断是否可以返回
    override fun onBackPressed() {
        // Until the fragment is created, back always leaves; after that the fragment decides.
        // When it may leave, RESULT_OK is returned with the current intent, which the
        // gotoConversationWithCode caller receives.
        if (conversationFragment?.canBackPressed() != false) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The dark status-bar style is applied before super.onCreate runs.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A launch with FLAG_ACTIVITY_SINGLE_TOP reaches an existing screen here. Only loadFragment
     * sees the new intent. setIntent is not called, so the menu, onResume and the other readers of
     * the "account" extra keep the original intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { loadFragment(it) }
    }

    /**
     * The account comes from contactInfo, then from the extra, then "" as a last resort.
     */
    private fun loadFragment(intent: Intent) {
        // 查询是否显示发资料入口
        viewModel.getShowHouseInfoCard(contactInfo?.account ?: intent.getStringExtra("account") ?: "")
        // On failure the entrances depend on the city alone. The "发资料" entry needs a successful
        // answer with show true, and a successful answer is kept in showHouseInfoCard.
        viewModel.showHouseInfoCardResponse?.observe(this, object : BaseObserver2<ShowHouseInfoCard?>() {
            override fun onError(tResource: Resource<ShowHouseInfoCard?>?) {
                if (UserConfig.readCity()=="nj") {
                    oldLoadFragment(intent, arrayOf("常用语", "楼盘", "发微信"))
                } else {
                    oldLoadFragment(intent, arrayOf("常用语", "楼盘"))
                }
            }

            override fun onSucess(tResource: Resource<ShowHouseInfoCard?>?) {
                showHouseInfoCard = tResource?.data

                // Example: show true in "nj" gives four entrances. Show true elsewhere gives
                // "常用语", "楼盘", "发资料". Show false in "nj" gives "常用语", "楼盘", "发微信". Any other case
                // gives the two basic ones.
                oldLoadFragment(
                    intent,
                    if ((tResource?.data?.show ?: false) && UserConfig.readCity() == "nj") arrayOf("常用语","楼盘","发资料","发微信")
                    else if (tResource?.data?.show == true) arrayOf("常用语","楼盘","发资料")
                    else if (UserConfig.readCity() == "nj") arrayOf("常用语","楼盘","发微信")
                    else arrayOf("常用语","楼盘")
                )
            }
        })
    }

    /**
     * Whether the contact already granted their phone. oldLoadFragmentImpl sets it,
     * clickAgreeGrantPhone reads it, and clickAgreeGrantPhone sets it to true after a grant.
     */
    private var authority = false

    /**
     * Asks with the contact's account, or the "account" extra while the contact is not yet known.
     */
    private fun oldLoadFragment(
        intent: Intent,
        entrances: Array<String>
    ) {
        // 查询是否已授权手机号
        viewModel.getAuthority(UserManager.getUserAccount().first, contactInfo?.account ?: intent.getStringExtra("account"))
        // A failed lookup counts as not authorised, so the fragment is still placed.
        viewModel.getAuthorityResponse?.observe(this, object : BaseObserver2<Boolean?>() {
            override fun onError(tResource: Resource<Boolean?>?) {
                oldLoadFragmentImpl(intent, entrances, false)
            }

            override fun onSucess(tResource: Resource<Boolean?>?) {
                oldLoadFragmentImpl(intent, entrances, tResource?.data ?: false)
            }
        })
    }

    private fun oldLoadFragmentImpl(
        intent: Intent,
        entrances: Array<String>,
        authority: Boolean
    ) {
        // The "messageExtra" extra is cast without a null check. All three launchers in the
        // companion put it, and other starters must too. Its extras map is replaced with one
        // entry, "house_info_card_granted_phone", holding "true" or "false".
        this.authority = authority
        // 更新一次扩展消息
        val extraMessageItem = intent.getSerializableExtra("messageExtra") as ExtraMessageItem
        extraMessageItem.extras = hashMapOf(
            "house_info_card_granted_phone" to authority.toString()
        )

        // After recreation, the fragment manager may already hold a conversation fragment. That
        // instance is adopted so the chat is not built twice. If several match, the last one wins.
        if (supportFragmentManager.fragments.isNotEmpty()) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is NimConversationFragment) {
                    // 复用已存在的会话fragment
                    conversationFragment = fragment
                }
            }
        }

        // The card list is fixed: eight cards for the input panel. Only the entrances vary between
        // calls.
        if (conversationFragment == null) {
            val cards = arrayOf(
                ConversationCard.ALUMNI,
                ConversationCard.CAMERA,
                ConversationCard.GRANT_PHONE,
                ConversationCard.HOUSE2,
                ConversationCard.LOCATION,
                ConversationCard.Tel,
                ConversationCard.APPRAISE,
                ConversationCard.REPORT
            )

            // Empty strings are passed to the fragment as null, the same as absent extras.
            val tip = if (TextUtils.isEmpty(intent.getStringExtra("tip"))) null else intent.getStringExtra("tip")
            val userInfo = if (TextUtils.isEmpty(intent.getStringExtra("userInfo"))) null else intent.getStringExtra("userInfo")
            conversationFragment =
                NimConversationFragment.getInstance(
                    intent.getStringExtra("account")!!,
                    intent.getBooleanExtra("isGroup", false),
                    cards, entrances, extraMessageItem, tip, userInfo
                )
        }
        // The fragment is placed from a network callback that may arrive after the state was
        // saved. commitAllowingStateLoss commits anyway instead of throwing.
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_conversation, conversationFragment!!)
            .commitAllowingStateLoss()
    }

    /* **************************************会话界面消息处理************************************** */
    override fun audioPermission() {
        showAudioNext()
    }

    override fun locationPermission() {
        showLocationNext()
    }

    override fun openAudio() {
    }

    override fun openLocation() {
    }

    /**
     * Only the nav title shows the typing text. Restoring it goes through setTitleText, which may
     * start the phone and chat-help lookups again.
     */
    override fun titleChange(reset: Boolean) {
        if (reset) {
            // 恢复标题
            Log.d("NIM_APP", "恢复")
            setTitleText()
        } else {
            // 更改标题
            Log.d("NIM_APP", "正在输入...")
            findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText("正在输入...")
        }
    }

    /**
     * Values must match the entrance labels exactly, the same strings loadFragment passes in.
     * Anything else is ignored.
     */
    override fun topClick(value: String) {
        when (value) {
            "常用语" -> conversationFragment?.clickAutoReply()
            "楼盘" -> choiceHouse()
            "发资料" -> {
                gotoXcxHouseInfoList()
            }
            "发微信" -> {
                clickSendWechatCard()
            }
        }
    }

    /**
     * Both fields come from the house-info-card lookup. If that lookup failed, or left either
     * field empty, the tap does nothing.
     */
    private fun gotoXcxHouseInfoList() {
        val target_url = showHouseInfoCard?.target_url
        val appid = showHouseInfoCard?.appid
        if (target_url.isNullOrEmpty() || appid.isNullOrEmpty()) {
            return
        }
        // Every mini-program jump in this class makes the same check. Without WeChat it shows a
        // toast and sends nothing.
        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = appid
        req.path = target_url
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        iwxapi.sendReq(req)
    }

    private fun gotoXcxOprManual() {
        val city = UserConfig.readCity()
        // Uses the same transfer-page pattern as goCustomerDetail. Only the encoded inner page
        // differs.
        var page = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=$city&page_url="
        page += URLEncoder.encode("/page/business/classguide/classguide")

        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        req.path = page
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxapi.sendReq(req)
    }

    /**
     * The voice counterpart of titleChange. Only the nav title changes while the other side is
     * speaking.
     */
    override fun titleAudioChange(reset: Boolean) {
        if (reset) {
            // 恢复标题
            Log.d("NIM_APP", "恢复")
            setTitleText()
        } else {
            // 更改标题
            Log.d("NIM_APP", "对方正在说话...")
            findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setText("对方正在说话...")
        }
    }

    override fun takePhoto() {
        showCameraNext()
    }

    override fun pickPhoto() {
        showAlumnNext()
    }

    override fun choiceHouse() {
        // The chosen house comes back as request 129 in onActivityResult.
        startActivityForResult(Intent(this, HouseCardListActivity::class.java), 129)
    }

    override fun openHouseCard(houseItem: HouseItem?) {
        // A null item does nothing. Otherwise the card's cpUrl opens in a web page titled with the
        // house title.
        houseItem?.let {
            val cpUrl = it.cpUrl
            OtherUtils.jumpToWebByTitle(this@NimConversationActivity, cpUrl, it.houseTitle)
        }
    }

    override fun addExtraMessage() {
        // Sends "ExtraMessageText" as ordinary text. Only
        // gotoConversationWithSendOneTimeTextActivity puts it, and the fragment decides when to
        // ask.
        if (!TextUtils.isEmpty(intent.getStringExtra("ExtraMessageText"))) {
            if (conversationFragment != null) {
                conversationFragment!!.sendText(intent.getStringExtra("ExtraMessageText")!!)
            }
        }
    }

    override fun emojiFunc() {

    }

    override fun moreFunc() {

    }

    override fun textFun() {

    }

    /**
     * Only text, image, audio and location messages, plus custom messages carrying a house or tel
     * attachment, get a menu. Other long presses do nothing.
     */
    override fun longClick(view: View, imMessage: IMMessage, choicePosition: Int) {
        var popuList = arrayOf<String>()

        // The popup's y is the view's top in the window plus the status bar height. Its x is the
        // last touch position from dispatchTouchEvent.
        val local = IntArray(2)
        view.getLocationInWindow(local)

        if (
            imMessage.msgType == MsgTypeEnum.text ||
            imMessage.msgType == MsgTypeEnum.image ||
            imMessage.msgType == MsgTypeEnum.audio ||
            imMessage.msgType == MsgTypeEnum.location ||
            imMessage.msgType == MsgTypeEnum.custom && imMessage.attachment is HouseAttachment ||
            imMessage.msgType == MsgTypeEnum.custom && imMessage.attachment is TelAttachment
        ) {
            // Example: an outgoing text whose status is success gets copy, delete and revoke. An
            // outgoing text still sending or failed gets copy and delete. Custom cards get only
            // delete, in either direction. Non-text media follow the same success rule, without
            // copy.
            popuList = if (imMessage.msgType == MsgTypeEnum.text && imMessage.direct == MsgDirectionEnum.Out && imMessage.status == MsgStatusEnum.success) {
                // 发送成功的文本消息
                arrayOf("复制", "删除", "撤回")
            } else if (imMessage.msgType == MsgTypeEnum.text && imMessage.direct == MsgDirectionEnum.Out) {
                // 发出去的文本消息
                arrayOf("复制", "删除")
            } else if (imMessage.msgType == MsgTypeEnum.text && imMessage.direct == MsgDirectionEnum.In) {
                // 接收的文本消息
                arrayOf("复制", "删除")
            } else if (imMessage.msgType == MsgTypeEnum.custom) {
                // 自定义卡片消息，类似房源，接收或者发出去的，长按时需要有删除选项
                arrayOf("删除")
            } else if (imMessage.direct == MsgDirectionEnum.Out && imMessage.status == MsgStatusEnum.success) {
                // 发送成功的图片、音频或位置消息
                arrayOf("删除", "撤回")
            } else if (imMessage.direct == MsgDirectionEnum.Out) {
                // 发出去的图片、音频或位置消息
                arrayOf("删除")
            } else if (imMessage.direct == MsgDirectionEnum.In) {
                // 接收的图片、音频或位置消息
                arrayOf("删除")
            } else {
                arrayOf()
            }

            QPopuWindow.getInstance(view.context)
                .builder
                .bindView(
                    view,
                    choicePosition
                )
                .setPopupItemList(popuList)
                .setPointers(
                    rawX,
                    local[1] + com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
                )
                .setOnPopuListItemClickListener { _, _, which ->
                    when (popuList[which]) {
                        "复制" -> {
                            // Items are matched by label, so the strings here must stay identical
                            // to those in popuList.
                            conversationFragment?.copyIMMessage(imMessage)
                        }
                        "删除" -> {
                            showDelMsgDialog(imMessage)
                        }
                        "撤回" -> {
                            conversationFragment?.sendRevokeIMMessage(imMessage)
                        }
                    }
                }
                .show()
        }
    }

    /**
     * Deletion happens only after the user confirms the dialog.
     */
    private fun showDelMsgDialog(imMessage: IMMessage) {
        val choiceDialog = ChoiceDialog.getInstanceByChoice("删除后无法恢复，是否确认删除该消息！", "确认", "取消")
        choiceDialog.setOnDialogPosListener {
            // 删除指定消息
            conversationFragment?.deleteIMMessage(imMessage)
        }
        choiceDialog.show(this)
    }

    /**
     * Every touch records its screen x before normal dispatch, so a later long press knows where
     * the finger was.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        rawX = ev!!.rawX.toInt()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 权限
     */
    @NeedPermission(
        methodName = "showAudioNext",
        permissionDesc = "您可在开启权限后使用该功能进行房源视频拍摄上传等功能",
        permissionTitle = "音频、存储",
        permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO]
    )
    fun showAudioNext() {
    }

    @NeedPermission(
        methodName = "showCameraNext",
        permissionDesc = "您可在开启权限后使用该功能进行扫码，用于登录、拍摄房源照片或视频上传等功能；",
        permissionTitle = "相机、存储",
        permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA]
    )
    /**
     * Request code 1001 matches the camera branch of onActivityResult.
     */
    fun showCameraNext() {
        // 跳转相机
        Utils.takePhoto(this, 1001, false)
    }

    @NeedPermission(
        methodName = "showAlumnNext",
        permissionDesc = "您可在开启权限后使用该功能进行房源照片发布，或上传房源视频",
        permissionTitle = "存储",
        permissions = [Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE]
    )
    /**
     * Request code 1000 matches the album branch of onActivityResult.
     */
    fun showAlumnNext() {
        // 跳转到相册
        Utils.choicePic(this, 9, 1000)
    }

    @NeedPermission(
        methodName = "showLocationNext",
        permissionDesc = "为了便于根据您当前位置推荐周边房源信息，我们需要获取您当前的定位信息",
        permissionTitle = "位置",
        permissions = [Manifest.permission.ACCESS_FINE_LOCATION]
    )
    fun showLocationNext() {

    }

    /* **************************************会话界面消息处理************************************** */

    override fun sendTextIMMessage(imMessage: IMMessage?) {

    }

    override fun sendAudioIMMessage(imMessage: IMMessage?) {

    }

    override fun initViews(): Int {
        // The same layout that initParams inflates through DataBindingUtil.
        return com.jalrarix.rent.R.layout.activity_conversation
    }

    override fun loadData() {
    }

    override fun openBigImage() {

    }

    override fun telOk(view: View, imMessage: IMMessage) {

    }

    override fun telRefuse() {

    }

    override fun zmRefuse(view: View, imMessage: IMMessage) {

    }

    override fun openAgentShop(view: View, imMessage: IMMessage) {

    }

    override fun choiceLocation() {

    }

    override fun bCheckHouseInfo(view: View, imMessage: IMMessage) {
        // 查看资料卡片
        val attachment = imMessage.attachment
        // Two attachment types carry datum JSON. Any other attachment gives "", and the method
        // returns.
        val houseInfoJson = when (attachment) {
            is AgreeSendHouseInfoAttachment -> attachment.agreeSendHouseInfoJson
            is HouseInfoCardAttachment -> attachment.houseInfoCardJson
            else -> ""
        }
        if (houseInfoJson.isEmpty()) {
            return
        }
        // Malformed JSON throws from this line, outside the try. Missing datum_id, datum_type or
        // city are caught below, and no jump happens.
        val jsonObject = JSONObject(houseInfoJson)
        try {
            val id: String = jsonObject.getString("datum_id")
            val type: String = jsonObject.getString("datum_type")
            val city: String = jsonObject.getString("city")

            val pathPrefix = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=${city}&page_url="
            val targetUrl = URLEncoder.encode("/page/tools/ziliaomoban/ziliaomoban?city=${city}&id=$id&type=${type}&hideConfig=1")

            viewModel.getHouseInfoCardStatus(id, city)
            viewModel.getHouseInfoCardStatusResponse?.observe(this, object : BaseObserver2<HouseInfoCardStatus?>() {
                override fun onError(tResource: Resource<HouseInfoCardStatus?>?) {
                }

                override fun onSucess(tResource: Resource<HouseInfoCardStatus?>?) {
                    // A missing status counts as "0". Only "1" is treated as expired. Any other
                    // value opens the template page in the mini-program.
                    val status = tResource?.data?.status ?: "0"
                    if (status=="1") {
                        ToastUtils.showShort("资料已过期 ，无法查看")
                    } else {
                        val iwxapi = WXAPIFactory.createWXAPI(this@NimConversationActivity, Params.weixinAppID)
                        if (!iwxapi.isWXAppInstalled) {
                            ToastUtils.showShort("没有安装微信，无法跳转小程序")
                            return
                        }

                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
                        req.path = pathPrefix + targetUrl
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
                        iwxapi.sendReq(req)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun agreeSendHouseInfo(view: View, imMessage: IMMessage) {
        val serverId = imMessage.serverId
        val remoteExtension = imMessage.remoteExtension
        // The flag must be the Boolean true. A missing key, or any other value, falls through to
        // the server check.
        val isAgreed = (remoteExtension ?: HashMap<String, Any>())["is_agreed_send_house_info"]
        if ((isAgreed ?: false) == true) {
            val textView = view as TextView
            textView.text = "已发送资料"
            textView.setTextColor(Color.parseColor("#999999"))
            textView.isEnabled = false
            textView.isClickable = false
        } else {
            // Asks the server by the message's serverId. The label is greyed out and disabled only
            // when the answer is true, and an error leaves it clickable.
            viewModel.checkIsAgreedSendHouseInfo(serverId.toString())
            viewModel.checkIsAgreedSendHouseInfoResponse?.observe(this, object : BaseObserver2<Boolean?>() {
                override fun onError(tResource: Resource<Boolean?>?) {
                }

                override fun onSucess(tResource: Resource<Boolean?>?) {
                    if (tResource?.data == true) {
                        val textView = view as TextView
                        textView.text = "已发送资料"
                        textView.setTextColor(Color.parseColor("#999999"))
                        textView.isEnabled = false
                        textView.isClickable = false
                    }
                }
            })
        }
    }

    override fun houseInfoMakePhoneCall(view: View, imMessage: IMMessage) {
        // 拨打已授权的电话，通过虚拟号拨出
        val houseInfoGrantedPhoneJson = (imMessage.attachment as HouseInfoGrantedPhoneAttachment).houseInfoGrantedPhoneJson
        // The cast assumes the tapped message holds a granted-phone attachment, and malformed JSON
        // throws before the try.
        val jsonObject = JSONObject(houseInfoGrantedPhoneJson)
        try {
            val phone: String = jsonObject.getString("phone")
            viewModel.getCVirtualPhone(UserManager.getUserAccount().first, phone)
            viewModel.getCVirtualPhoneResponse?.observe(this, object : BaseObserver2<CVirtualPhone?>() {
                override fun onError(tResource: Resource<CVirtualPhone?>?) {
                }

                override fun onSucess(tResource: Resource<CVirtualPhone?>?) {
                    val virtualPhone = tResource?.data?.virtual_phone
                    if (!virtualPhone.isNullOrEmpty()) {
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still places the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$virtualPhone"))
                        startActivity(intent)
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun applyGrantPhone() {
        val roleId = UserConfig.readRoleId()
        val city = UserConfig.readCity()
        var page = "page/mine/transfer/transfer?role_id=$roleId&city=$city&page_url="
        // contactInfo must be set, since its account goes into the encoded chat page.
        page += URLEncoder.encode("/im/pages/chating/chating?chatTo=${contactInfo!!.account}&city=$city")

        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        req.path = page
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxapi.sendReq(req)
    }

    override fun clickAgreeBApplyGrantPhone(view: View, imMessage: IMMessage) {
        // 同意授权手机号，已授权的消息不再处理
        val isGranted = imMessage.localExtension?.get("isGranted") as String? ?: ""
        // A message already marked "1" is ignored, so repeated taps send at most one granted-phone
        // card from this message.
        if (!TextUtils.equals(isGranted, "1")) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("phone", UserConfig.readTelNo())

                MessageManager.sendCustomMessage(
                    contactInfo!!.account, JSONObject().toString(),
                    HouseInfoGrantedPhoneAttachment(jsonObject.toString()), HashMap()
                )
                (view as TextView).text = "已同意授权"
                view.setTextColor(Color.parseColor("#999999"))
                // The whole local extension map is replaced with a single "isGranted" entry, then
                // saved through MsgService so the mark survives reloading the message.
                val localExtension = HashMap<String, Any>()
                localExtension["isGranted"] = "1"
                imMessage.localExtension = localExtension
                NIMClient.getService(MsgService::class.java).updateIMMessage(imMessage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun gotoXcxGuidePage(view: View, type: String) {
        val city = UserConfig.readCity()
        var page = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=$city&page_url="
        // Only "helpChat" and "blockpush" lead anywhere. Any other type returns before WeChat is
        // checked.
        val datumId = when (type) {
            "helpChat" -> "36"
            "blockpush" -> "38"
            else -> ""
        }
        if (datumId.isEmpty()) return
        page += URLEncoder.encode("/page/business/classguide/classguidedetail?city=${city}&id=${datumId}")

        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        req.path = page
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxapi.sendReq(req)
    }

    override fun getCustomerTutorial(view: View, imMessage: IMMessage) {
        // 跳转操作教程
        gotoXcxOprManual()
    }

    override fun sendHouseInfo(view: View, imMessage: IMMessage) {
        // 去发资料
        gotoXcxHouseInfoList()
    }

    override fun getPhoneAuth(view: View, imMessage: IMMessage) {
        // 获取手机号码授权
        applyGrantPhone()
    }

    override fun gotoXcxPostDetail(view: View, imMessage: IMMessage) {
        // 帖子详情
        val tfCirclePostCardJson = (imMessage.attachment as TfCirclePostCardAttachment).tfCirclePostCardJson
        // The cast assumes a post-card attachment. Bad JSON, or missing city or postsid, throws,
        // because nothing here catches it.
        val jsonObject = JSONObject(tfCirclePostCardJson)
        val postsCity = jsonObject.getString("city")
        val postsId = jsonObject.getString("postsid")

        var page = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=$postsCity&page_url="
        page += URLEncoder.encode("/page/taofangquan/tieziDetail/tieziDetail?city=${postsCity}&postsid=${postsId}")

        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        req.path = page
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxapi.sendReq(req)
    }

    override fun clickAgreeGrantPhone(view: View, imMessage: IMMessage) {
        // 已授权时查看资料，未授权时授权手机号
        if (authority) {
            // The same path as bCheckHouseInfo, except here the attachment must be a
            // HouseInfoCardAttachment and JSON errors are caught.
            val houseInfoCardAttachment = imMessage.attachment as HouseInfoCardAttachment
            val houseInfoCardJson = houseInfoCardAttachment.getHouseInfoCardJson()
            try {
                val jsonObject = JSONObject(houseInfoCardJson)
                val id: String = jsonObject.getString("datum_id")
                val type: String = jsonObject.getString("datum_type")
                val city = jsonObject.getString("city")

                var url = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=${city}&page_url="
                url += URLEncoder.encode("/page/tools/ziliaomoban/ziliaomoban?city=${city}&id=$id&type=${type}&hideConfig=1")

                viewModel.getHouseInfoCardStatus(id, city)
                viewModel.getHouseInfoCardStatusResponse?.observe(this, object : BaseObserver2<HouseInfoCardStatus?>() {
                    override fun onError(tResource: Resource<HouseInfoCardStatus?>?) {
                    }

                    override fun onSucess(tResource: Resource<HouseInfoCardStatus?>?) {
                        val status = tResource?.data?.status ?: "0"
                        if (status=="1") {
                            ToastUtils.showShort("资料已过期 ，无法查看")
                        } else {
                            val iwxapi = WXAPIFactory.createWXAPI(this@NimConversationActivity, Params.weixinAppID)
                            if (!iwxapi.isWXAppInstalled) {
                                ToastUtils.showShort("没有安装微信，无法跳转小程序")
                                return
                            }

                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
                            req.path = url
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
                            iwxapi.sendReq(req)
                        }
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The grant request's outcome is ignored. The granted-phone card is sent, authority
            // becomes true and the label changes whether or not the server call succeeds.
            viewModel.grantPhone(
                UserManager.getUserAccount().first,
                contactInfo!!.account,
                UserConfig.readTelNo()
            )
            viewModel.grantPhoneResponse?.observe(this, object : BaseObserver2<EmptyResponse?>() {
                override fun onError(tResource: Resource<EmptyResponse?>?) {
                }

                override fun onSucess(tResource: Resource<EmptyResponse?>?) {
                }
            })

            try {
                val jsonObject = JSONObject()
                jsonObject.put("phone", UserConfig.readTelNo())

                MessageManager.sendCustomMessage(
                    contactInfo!!.account, JSONObject().toString(),
                    HouseInfoGrantedPhoneAttachment(jsonObject.toString()), HashMap()
                )
                // Later taps on any card take the view-details branch above without asking again.
                authority = true
                (view as TextView).text = "已授权，点击查看资料"
                ToastUtils.showShort("授权成功")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleEvent() {
        binding.llCall.setOnClickListener {
            // Calls the contact through a virtual number. Nothing happens until the raid lookup
            // has supplied a phone.
            bCallVirtualC()
        }
        binding.llInviteCall.setOnClickListener {
            // The tip arrives later through inviteCallTipLiveData, which initParams observes to
            // send the invite card.
            viewModel.getInviteCallCardTip(UserManager.getUserAccount().first)
        }
        binding.checkPrefDetail.setOnClickListener {
            // 记录已点击查看偏好详情
            MMKV.defaultMMKV().encode("${contactInfo?.account ?: ""}_${UserManager.getUserAccount().first}", true)
            // Saves the same MMKV key initParams reads, so the clicked state survives reopening
            // this chat.
            viewModel.clickedCheckPrefDetailLiveData.value = true
            goCustomerDetail()
        }
    }

    private fun bCallVirtualC() {
        // 通过虚拟号拨打对方电话
        val userPhone = (viewModel.raidSysLiveData.value as RaidSys?)?.user_phone
        // The phone comes from getRaidSysByAccid, started in initParams. Before it answers, or
        // when the phone is empty, the tap does nothing.
        if (userPhone.isNullOrEmpty()) {
            return
        }
        viewModel.getCVirtualPhone(UserManager.getUserAccount().first, userPhone)
        // Shares its response with houseInfoMakePhoneCall. Each answer is handled by the observers
        // registered so far.
        viewModel.getCVirtualPhoneResponse?.observe(this, object : BaseObserver2<CVirtualPhone?>() {
            override fun onError(tResource: Resource<CVirtualPhone?>?) {
            }

            override fun onSucess(tResource: Resource<CVirtualPhone?>?) {
                val virtualPhone = tResource?.data?.virtual_phone
                if (!virtualPhone.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$virtualPhone"))
                    startActivity(intent)
                }
            }
        })
    }

    override fun clickGoWechatVerify(view: View) {
        goXcxWechatVerify()
    }

    private fun goXcxWechatVerify() {
        // The city is fixed to "nj" here, whatever city the user has stored.
        val city = "nj"
        var page = "page/mine/transfer/transfer?role_id=${UserConfig.readRoleId()}&city=$city&page_url="
        page += URLEncoder.encode("/page/mine/brokerwxedit/brokerwxedit?city=${city}")

        val iwxapi = WXAPIFactory.createWXAPI(this, Params.weixinAppID)
        if (!iwxapi.isWXAppInstalled) {
            ToastUtils.showShort("没有安装微信，无法跳转小程序")
            return
        }

        val req = WXLaunchMiniProgram.Req()
        req.userName = "gh_xxxxxxxxxxxx" // 小程序原始ID
        req.path = page
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 正式版:0，测试版:1，体验版:2
        iwxapi.sendReq(req)
    }

    private fun clickSendWechatCard() {
        viewModel.getMyData()
    }

    private fun sendWechatCard(wxCode: String, wxImg: String) {
        // The card JSON carries user_wxcode and user_wximgurl. wechatCodeCopied reads user_wxcode
        // back from received cards.
        val jsonObject = JSONObject()
        jsonObject.put("user_wxcode", wxCode)
        jsonObject.put("user_wximgurl", wxImg)

        val message = MessageManager.sendCustomMessage(
            contactInfo!!.account, JSONObject().toString(),
            WechatCardAttachment(jsonObject.toString()), HashMap()
        )
        // The sent message is passed to the fragment so it appears without waiting for a reload.
        conversationFragment?.refreshIMMessage(message)
    }

    override fun wechatCodeCopied(view: View, imMessage: IMMessage) {
        // 点击微信卡片复制微信号
        val weChatCardAttachment = imMessage.attachment as WechatCardAttachment
        val weChatCardJson = weChatCardAttachment.wechatCardJson
        // The cast assumes a WeChat card attachment, and a missing user_wxcode throws.
        val wx_code = JSONObject(weChatCardJson).getString("user_wxcode")

        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText("user_wxcode", wx_code))
        ToastUtils.showShort("微信号已复制到剪贴板")
    }

    override fun blackListChange(blackList: MutableList<String>) {
    }

    override fun isNeedShowAgentShop() {

    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    /**
     * All three launchers set "account", "isGroup" false and "messageExtra". They add "tip" and
     * "userInfo" only when non-empty, and use FLAG_ACTIVITY_SINGLE_TOP, so a screen already on top
     * receives the intent through onNewIntent.
     */
    companion object {
        /**
         * The plain entry point, started without expecting a result.
         */
        @JvmStatic
        fun gotoConversationActivity(context: Context, account: String, tip: String? = null, userInfo: String? = null) {
            val extraMessageItem = ExtraMessageItem("zsb_android", UserConfig.readCity())
            val intent = Intent(context, NimConversationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            intent.putExtra("account", account)
            intent.putExtra("isGroup", false)
            intent.putExtra("messageExtra", extraMessageItem)

            // tip不为空时才传递
            if (!TextUtils.isEmpty(tip)) {
                intent.putExtra("tip", tip)
            }

            // userInfo不为空时才传递
            if (!TextUtils.isEmpty(userInfo)) {
                intent.putExtra("userInfo", userInfo)
            }

            context.startActivity(intent)
        }

        /**
         * Also puts the caller's bundle, which onActivityResult reads for PushCustomerInfo. The
         * context must be an Activity, since it starts the screen for a result and onBackPressed
         * returns RESULT_OK.
         */
        @JvmStatic
        fun gotoConversationWithCode(context: Context, sessionId: String, tip: String? = null, userInfo: String? = null, requestCode: Int, bundle: Bundle) {
            val extraMessageItem = ExtraMessageItem("zsb_android", UserConfig.readCity())
            val intent = Intent(context, NimConversationActivity::class.java)

            intent.putExtra("bundle", bundle)

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            intent.putExtra("account", sessionId)
            intent.putExtra("isGroup", false)
            intent.putExtra("messageExtra", extraMessageItem)

            // tip不为空时才传递
            if (!TextUtils.isEmpty(tip)) {
                intent.putExtra("tip", tip)
            }

            // userInfo不为空时才传递
            if (!TextUtils.isEmpty(userInfo)) {
                intent.putExtra("userInfo", userInfo)
            }

            (context as Activity).startActivityForResult(intent, requestCode)
        }

        /**
         * Adds FLAG_ACTIVITY_CLEAR_TOP and the "ExtraMessageText" extra, which addExtraMessage
         * sends as a text once the fragment asks.
         */
        @JvmStatic
        fun gotoConversationWithSendOneTimeTextActivity(context: Context, account: String, tip: String? = null, userInfo: String? = null, text: String) {
            val extraMessageItem = ExtraMessageItem("zsb_android", UserConfig.readCity())
            val intent = Intent(context, NimConversationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            intent.putExtra("account", account)
            intent.putExtra("isGroup", false)
            intent.putExtra("messageExtra", extraMessageItem)
            intent.putExtra("ExtraMessageText", text)

            // tip不为空时才传递
            if (!TextUtils.isEmpty(tip)) {
                intent.putExtra("tip", tip)
            }

            // userInfo不为空时才传递
            if (!TextUtils.isEmpty(userInfo)) {
                intent.putExtra("userInfo", userInfo)
            }

            context.startActivity(intent)
        }
    }
}
