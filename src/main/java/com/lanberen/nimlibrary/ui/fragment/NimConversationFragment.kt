/*
 * Builds a chat screen for one account from its arguments. getInstance packs the account, session
 * kind, card list, entrance titles, extras, tip and user-info text into a Bundle, and the getters
 * and onActivityCreated read them back. onAttach takes the host as ConversationListener.
 * onActivityCreated then wires the view model, message list, entrance and card views, input panel
 * and auto-reply events before loading messages. Every outgoing message goes through send, which
 * adds the extras and, on the first send only, the user-info text. onDestroyView detaches the
 * keyboard listener and clears the Rx subscriptions.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanberen.nimlibrary.bean.AppraiseResponse
import com.lanberen.nimlibrary.bean.ExtraMessageItem
import com.lanberen.nimlibrary.bean.GuideContactItem
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.extension.CustomAttachment
import com.lanberen.nimlibrary.extension.CustomAttachmentType
import com.lanberen.nimlibrary.extension.GuideContactAttachment
import com.lanberen.nimlibrary.extension.HouseAttachment
import com.lanberen.nimlibrary.extension.SendAppraiseAttachment
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.activity.AutoReplyEditActivity
import com.lanberen.nimlibrary.util.ClipboardUtils
import com.lanberen.nimlibrary.util.RecyclerViewUtils
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimlibrary.viewmodel.ConversationViewModel
import com.lanberen.nimlibrary.viewmodel.ConversationViewModelFactory
import com.lanberen.nimlibrary.viewmodel.SendAppraiseFunction
import com.lanberen.nimlibrary.viewmodel.SendAppraiseMessageFunction
import com.lanberen.nimlibrary.viewmodel.SendAppraisePrepareFunction
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationBinding
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 会话页：消息列表、输入框、顶部入口和更多面板中的功能卡片；页面动作交给宿主的ConversationListener
 */
class NimConversationFragment : Fragment() {

    /**
     * 更多面板中的功能
     */
    enum class ConversationCard(val title: String) {
        /**
         * Each title becomes the label of that card's view in the more panel, and clickCard turns
         * a click on it into one ConversationListener call.
         */
        ALUMNI("相册"), CAMERA("拍照"), GRANT_PHONE("查看号码"), HOUSE2("房源"), LOCATION("位置"), Tel("电话"), APPRAISE("邀请评价"), REPORT("举报")
    }

    /**
     * The host implements this. Within this class the fragment calls topClick for entrances, the
     * card methods from clickCard, moreFunc and textFun when the panel switches, userInfoUpdate
     * after fetching user info, addExtraMessage at the end of setup and sendTextIMMessage after a
     * text send.
     */
    interface ConversationListener {
        fun inviteMakeCall(view: View, imMessage: IMMessage)
        fun userInfoUpdate(nimUserInfo: NimUserInfo)
        fun resendIMMessage(uuid: String)
        fun jumpToWeb(url: String)
        fun sendTelCard(count: Int)
        fun clickReport()
        fun clickAppraise(view: View, imMessage: IMMessage, score: String)
        fun clickAppraise2(view: View, imMessage: IMMessage)
        fun clickVirtualHousecard(view: View, imMessage: IMMessage)
        fun sendAppraise(view: View)
        fun gotoUserInfo(nimUserInfo: NimUserInfo?)
        fun guideContactCallMe(view: View, imMessage: IMMessage)
        fun guideContactMakeCall(view: View, imMessage: IMMessage)
        fun jumpApartmentLayout()
        fun jumpZM()
        fun zmOk(view: View, imMessage: IMMessage)
        fun audioPermission()
        fun locationPermission()
        fun openAudio()
        fun openLocation()
        fun titleChange(reset: Boolean)
        fun topClick(value: String)
        fun titleAudioChange(reset: Boolean)
        fun takePhoto()
        fun pickPhoto()
        fun choiceHouse()
        fun openHouseCard(houseItem: HouseItem?)
        fun addExtraMessage()
        fun emojiFunc()
        fun moreFunc()
        fun textFun()
        fun longClick(view: View, imMessage: IMMessage, choicePosition: Int)
        fun sendTextIMMessage(imMessage: IMMessage?)
        fun sendAudioIMMessage(imMessage: IMMessage?)
        fun openBigImage()
        fun telOk(view: View, imMessage: IMMessage)
        fun telRefuse()
        fun zmRefuse(view: View, imMessage: IMMessage)
        fun openAgentShop(view: View, imMessage: IMMessage)
        fun choiceLocation()
        fun bCheckHouseInfo(view: View, imMessage: IMMessage)
        fun agreeSendHouseInfo(view: View, imMessage: IMMessage)
        fun houseInfoMakePhoneCall(view: View, imMessage: IMMessage)
        fun applyGrantPhone()
        fun clickAgreeBApplyGrantPhone(view: View, imMessage: IMMessage)
        fun gotoXcxGuidePage(view: View, type: String)
        fun getCustomerTutorial(view: View, imMessage: IMMessage)
        fun sendHouseInfo(view: View, imMessage: IMMessage)
        fun getPhoneAuth(view: View, imMessage: IMMessage)
        fun gotoXcxPostDetail(view: View, imMessage: IMMessage)
        fun clickAgreeGrantPhone(view: View, imMessage: IMMessage)
        fun clickGoWechatVerify(view: View)
        fun wechatCodeCopied(view: View, imMessage: IMMessage)
        fun blackListChange(blackList: MutableList<String>)
        fun isNeedShowAgentShop()
    }

    companion object {
        /**
         * Arguments must include account and messageExtra, because their getters fail without
         * them. tip and userInfo may be null, and cards decides both which cards appear and their
         * order.
         */
        @JvmStatic
        fun getInstance(account: String, isGroup: Boolean, cards: Array<ConversationCard>, entrances: Array<String>, messageExtra: ExtraMessageItem, tip: String?, userInfo: String?): NimConversationFragment {
            return NimConversationFragment().apply {
                arguments = Bundle().apply {
                    putString("account", account)
                    putBoolean("isGroup", isGroup)
                    putSerializable("cards", cards)
                    putStringArray("entrances", entrances)
                    putSerializable("messageExtra", messageExtra)
                    putString("tip", tip)
                    putString("userInfo", userInfo)
                }
            }
        }
    }

    /**
     * Set in onAttach; reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversationListener: ConversationListener

    /**
     * Set in onCreateView; the !! uses in setup and in the panel methods require the view to have
     * been created.
     */
    private var viewDataBinding: FragmentNimconversationBinding? = null

    /**
     * Assigned in onActivityCreated; the public send, resend, revoke and delete methods use vm!!
     * and so throw if called earlier.
     */
    var vm: ConversationViewModel? = null

    lateinit var recyclerViewUtils: RecyclerViewUtils

    /**
     * Holds the auto-reply subscription and the appraise-invitation chains, so they stop acting
     * once the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    /**
     * Returned by KeyboardUtil.attach and kept so onDestroyView can detach that same listener.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // 首条消息发出前，消息的showtext为“userInfo”参数
    private var userInfoSent = false

    /**
     * Throws when the account argument is missing, because of the !!.
     */
    private val account: String
        get() = requireArguments().getString("account")!!

    /**
     * A missing isGroup reads as false, which gives P2P.
     */
    private val sessionType: SessionTypeEnum
        get() = if (requireArguments().getBoolean("isGroup")) SessionTypeEnum.Team else SessionTypeEnum.P2P

    /**
     * The cast throws if messageExtra is absent, since null cannot become the non-null type.
     */
    private val messageExtra: ExtraMessageItem
        get() = requireArguments().getSerializable("messageExtra") as ExtraMessageItem

    /**
     * Casting here makes a host without the interface fail at attach time with ClassCastException,
     * rather than at its first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host Activity must implement ConversationListener.
        conversationListener = context as ConversationListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nimconversation, container, false)
        return viewDataBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = viewDataBinding!!
        // The factory builds the view model from the account and session type. Because it is
        // scoped to this fragment, the same instance comes back when setup runs again, for example
        // after a configuration change.
        val vm = ViewModelProviders.of(this, ConversationViewModelFactory(account, sessionType)).get(ConversationViewModel::class.java)
        this.vm = vm
        binding.adapter = vm.adapter
        binding.eventImpl = vm
        // Null when messageExtra has no extras or lacks this key.
        binding.houseInfoCardGrantedPhone = messageExtra.extras?.get("house_info_card_granted_phone")
        binding.rvConversation.layoutManager = LinearLayoutManager(context)
        recyclerViewUtils = RecyclerViewUtils(binding.rvConversation)
        // Each batch of added messages scrolls its given position to the top of the list.
        vm.onMessagesAdded = { recyclerViewUtils.moveToPosition(it) }
        // 滑到顶部时加载更早的消息
        binding.rvConversation.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(-1) is false only at the top. Waiting for SCROLL_STATE_IDLE
                // makes one query per stop rather than one per scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) {
                    vm.queryMessageLists()
                }
            }
        })

        // 顶部入口
        requireArguments().getStringArray("entrances")?.forEach { entrance ->
            binding.layoutConversationControllTop.addView(itemView(entrance) { conversationListener.topClick(entrance) })
        }
        // 更多面板中的功能卡片
        for (card in requireArguments().getSerializable("cards") as Array<*>) {
            // The array is read back as Array<*>, so each element is cast; an element of another
            // type would throw ClassCastException.
            card as ConversationCard
            // Each card passes its own view to clickCard, which forwards it for the appraise card.
            binding.root.findViewById<LinearLayout>(R.id.layout_conversation_cards).addView(itemView(card.title) { clickCard(card, it) })
        }

        val textLayout = binding.layoutConversationTextLayout
        textLayout.btnConversationSend.setOnClickListener {
            val text = textLayout.etConversationMessage.text.toString()
            // Blank input, such as three spaces, is neither sent nor cleared from the box.
            if (text.isNotBlank()) {
                sendText(text)
                textLayout.etConversationMessage.setText("")
            }
        }
        keyboardListener = KeyboardUtil.attach(requireActivity(), binding.kpPanelRoot, KeyboardShowingListener(this))
        // Opening the panel shows the cards and hides the auto-reply list; going back to the
        // keyboard only notifies the host.
        KPSwitchConflictUtil.attach(binding.kpPanelRoot, textLayout.ivConversationMore, textLayout.etConversationMessage) { _, switchToPanel ->
            if (switchToPanel) {
                showPanel(cards = true)
                conversationListener.moreFunc()
            } else {
                conversationListener.textFun()
            }
        }
        binding.tvAutoreply.setOnClickListener { startActivity(Intent(context, AutoReplyEditActivity::class.java)) }
        // 选中的快捷回复填入输入框
        disposables.add(RxBus.getDefault().toObservable(ObserveResponse::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Other event types on the bus are ignored. An AutoReply event's data is cast to
            // String and replaces the whole input.
            if (it.type == ObserveResponseType.AutoReply) {
                textLayout.etConversationMessage.setText(it.data as String)
            }
        })

        // Fetches only when no cached user info exists; an empty or null result notifies no one.
        if (UserManager.getUserInfo(account) == null) {
            UserManager.fetchUserInfo(listOf(account), object : RequestCallbackWrapper<List<NimUserInfo>>() {
                override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                    result?.firstOrNull()?.let { conversationListener.userInfoUpdate(it) }
                }
            })
        }
        vm.queryMessageLists()
        // The tip is added as a local tip message unless vm.messages already has a tip with
        // exactly the same content, so the same tip is not shown twice.
        requireArguments().getString("tip")?.takeIf { tip -> vm.messages.none { it.msgType == MsgTypeEnum.tip && it.content == tip } }?.let { tip ->
            vm.refreshSendIMMessage(MessageBuilder.createTipMessage(account, sessionType).apply { content = tip })
        }
        conversationListener.addExtraMessage()
    }

    /**
     * Builds a centered TextView with 10 dp of padding, converted to pixels, on each side. It
     * serves both entrances and cards.
     */
    private fun itemView(title: String, onClick: (View) -> Unit): TextView {
        return TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            val padding = SizeUtils.dp2px(10f)
            setPadding(padding, padding, padding, padding)
            setOnClickListener(onClick)
        }
    }

    /**
     * cards=true shows the card list, hides the auto-reply view and deselects the 常用语 entrance;
     * false does the reverse and selects it.
     */
    private fun showPanel(cards: Boolean) {
        val binding = viewDataBinding!!
        binding.root.findViewById<View>(R.id.scroll_conversation_cards).visibility = if (cards) View.VISIBLE else View.GONE
        binding.tvAutoreply.visibility = if (cards) View.GONE else View.VISIBLE
        autoReplyChangeTop(!cards)
    }

    private fun clickCard(card: ConversationCard, view: View) {
        // For Tel, messages [in, out card, out text, out card] give 2, and if every message is
        // outgoing, all of them are counted.
        when (card) {
            ConversationCard.ALUMNI -> conversationListener.pickPhoto()
            ConversationCard.CAMERA -> conversationListener.takePhoto()
            ConversationCard.GRANT_PHONE -> conversationListener.applyGrantPhone()
            ConversationCard.HOUSE2 -> conversationListener.choiceHouse()
            ConversationCard.LOCATION -> conversationListener.choiceLocation()
            // 对方回复之后我发出的引导联系卡片数
            ConversationCard.Tel -> conversationListener.sendTelCard(vm!!.messages.takeLastWhile { it.direct == MsgDirectionEnum.Out }
                .count { (it.attachment as? CustomAttachment)?.type == CustomAttachmentType.GUIDE_CONTACT })
            ConversationCard.APPRAISE -> conversationListener.sendAppraise(view)
            ConversationCard.REPORT -> conversationListener.clickReport()
        }
    }

    // 常用语入口的选中状态
    fun autoReplyChangeTop(selected: Boolean) {
        // Without a view this does nothing. Otherwise every entrance is deselected, except that
        // one titled 常用语 is selected when selected is true.
        val top = viewDataBinding?.layoutConversationControllTop ?: return
        for (i in 0 until top.childCount) {
            (top.getChildAt(i) as TextView).let { it.isSelected = selected && it.text == "常用语" }
        }
    }

    // 打开或收起常用语面板
    fun clickAutoReply() {
        val binding = viewDataBinding!!
        // Closes only when the panel is open on the auto-reply view; if it is open on the cards,
        // this switches it to auto-reply instead.
        if (binding.kpPanelRoot.visibility == View.VISIBLE && binding.tvAutoreply.visibility == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(binding.kpPanelRoot)
            autoReplyChangeTop(false)
        } else {
            showPanel(cards = false)
            KPSwitchConflictUtil.showPanel(binding.kpPanelRoot)
        }
    }

    // 面板打开时先收起面板
    fun canBackPressed(): Boolean {
        // With no view, the back press is left to the host.
        val panel = viewDataBinding?.kpPanelRoot ?: return true
        if (panel.visibility == View.VISIBLE) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panel)
            return false
        }
        return true
    }

    fun isSendUserInfoAfterSend(): Boolean {
        // True until the first send, and only when a userInfo argument was given.
        return !userInfoSent && arguments?.getString("userInfo") != null
    }

    private fun send(message: IMMessage) {
        var extra = messageExtra
        if (isSendUserInfoAfterSend()) {
            // Only this first send gets its showtext from the userInfo argument; later sends pass
            // messageExtra as read from the arguments.
            extra = extra.deepClone() as ExtraMessageItem
            extra.showtext = requireArguments().getString("userInfo")
            // Set before sending, so the user-info text goes with at most one message even if that
            // send fails.
            userInfoSent = true
        }
        vm!!.sendIMMessage(message, extra)
    }

    fun sendText(text: String) {
        val message = MessageBuilder.createTextMessage(account, sessionType, text)
        send(message)
        // The host hears of the message after it has been handed to the view model.
        conversationListener.sendTextIMMessage(message)
    }

    fun sendImageFile(files: Array<File?>) {
        // Null entries are skipped, and each file's own name is passed along with it.
        files.filterNotNull().forEach { send(MessageBuilder.createImageMessage(account, sessionType, it, it.name)) }
    }

    fun sendHousecard(houseItem: HouseItem) {
        // The house title becomes the custom message's content and houseJson its attachment
        // payload.
        send(MessageBuilder.createCustomMessage(account, sessionType, houseItem.houseTitle, HouseAttachment(houseItem.houseJson)))
    }

    fun sendGuideContactCard(count: Int, item: GuideContactItem) {
        send(MessageBuilder.createCustomMessage(account, sessionType, item.markedWords, GuideContactAttachment(item.guideContactJson)))
    }

    // 宿主发出的消息加入列表
    fun refreshIMMessage(message: IMMessage) {
        vm!!.refreshSendIMMessage(message)
    }

    fun resendIMMessage(uuid: String) {
        vm!!.resendIMMessage(uuid)
    }

    fun copyIMMessage(imMessage: IMMessage) {
        ClipboardUtils.copyText(imMessage.content)
        ToastUtils.showShort("已复制")
    }

    fun sendRevokeIMMessage(imMessage: IMMessage) {
        vm!!.revokeIMMessage(imMessage)
    }

    fun deleteIMMessage(imMessage: IMMessage) {
        vm!!.deleteIMMessage(imMessage)
    }

    /**
     * 邀请对方评价：服务端确认可以邀请后发出评价卡片，并登记卡片的消息id
     */
    fun sendAppraiseInvitation(view: View) {
        // Runs three steps in order on an IO thread: SendAppraiseFunction, then
        // SendAppraisePrepareFunction with a builder that creates and sends the card, then
        // SendAppraiseMessageFunction. The result comes back on the main thread.
        val me = UserManager.getUserAccount().first
        // identity is the empty string when the user info, its extension map or the key is
        // missing.
        val identity = UserManager.getUserInfo(me)?.extensionMap?.get("identity")?.toString() ?: ""
        disposables.add(Observable.just("")
            .map(SendAppraiseFunction(account, me))
            .map(SendAppraisePrepareFunction {
                // The card has empty content and an empty JSON object as its attachment. It is
                // sent through MessageManager with the view model's extras while still on the IO
                // thread.
                MessageBuilder.createCustomMessage(account, sessionType, "", SendAppraiseAttachment("{}")).also {
                    MessageManager.sendMessage(it, vm!!.getExtras(messageExtra))
                }
            })
            .map(SendAppraiseMessageFunction(account, me, identity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An IMMessage result joins the list and any other non-empty result is shown as a
                // toast; an empty string shows nothing, and errors are only printed.
                if (it is IMMessage) {
                    vm!!.refreshSendIMMessage(it)
                } else if (it.toString().isNotEmpty()) {
                    ToastUtils.showShort(it.toString())
                }
            }, { it.printStackTrace() }))
    }

    // 显示已有的评价
    fun showHasAppraisePopup(response: AppraiseResponse) {
        // A null content leaves only the score line with text.
        AlertDialog.Builder(requireContext())
            .setTitle("已评价")
            .setMessage("${response.data.rate}分\n${response.data.content ?: ""}")
            .setPositiveButton("确定", null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the listener saved during setup; nulling it afterwards keeps a repeated destroy
        // from detaching again.
        keyboardListener?.let { KeyboardUtil.detach(requireActivity(), it) }
        keyboardListener = null
        // clear, unlike dispose, leaves the container usable when the view is created again.
        disposables.clear()
    }
}
