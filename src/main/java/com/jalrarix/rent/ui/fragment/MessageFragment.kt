/*
 * Shows the message tab: three header rows (notices, activities, system messages) above a chat
 * list that NimChatListFragment supplies as a child fragment. The header rows are HeaderBean
 * objects owned here and handed to a HeaderViewImpl. operateData copies
 * Params.messageIndexResponse into those beans in place, and updateHeader on the chat list redraws
 * them. Each MessageIndexResponse posted on RxBus triggers that refresh on the main thread until
 * onDestroy disposes the subscription.
 */
package com.jalrarix.rent.ui.fragment

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HeaderBean
import com.jalrarix.rent.beans.MessageIndexResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.impl.CustomerUIImpl
import com.jalrarix.rent.impl.HeaderViewImpl
import com.jalrarix.rent.ui.activity.im.NimConversationActivity
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.utils.UserConfig
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.commonlibrary.basefrag.BaseFragment
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter
import com.lanberen.nimlibrary.ui.fragment.NimChatListFragment
import com.lanberen.nimlibrary.util.OtherUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class MessageFragment: BaseFragment() {

    private var conversationFragment: NimChatListFragment? = null
    /**
     * Kept so onDestroy can dispose the RxBus subscription and stop refreshes after the fragment
     * is gone.
     */
    var disposable: Disposable? = null

    // 通知公告
    private val headerNoticeBean by lazy {
        // Created once and mutated in place, so HeaderViewImpl keeps seeing the same objects after
        // every refresh.
        HeaderBean()
    }
    // 活动
    private val headerActivityBean by lazy {
        HeaderBean()
    }
    // 系统消息
    private val headerSystemMessageBean by lazy {
        HeaderBean()
    }
    // 头部UI
    private var headerViewImpl: HeaderViewImpl? = null

    override fun initViews(): Int {
        return R.layout.fragment_message
    }

    override fun loadData() {
    }

    /**
     * Order matters: the beans are filled before they go to HeaderViewImpl, and
     * conversationFragment is assigned before the subscription that dereferences it with !!.
     */
    override fun initParams() {
        // The placeholder view is made visible only when the stored city equals "nj"; otherwise it
        // keeps its layout visibility.
        if (UserConfig.readCity() == "nj") {
            requireView().findViewById<View>(R.id.placeholder).visibility = View.VISIBLE
        }

        operateData()

        headerViewImpl = HeaderViewImpl().apply {
            setHeaderNoticeBean(headerNoticeBean)
            setHeaderActivityBean(headerActivityBean)
            setHeaderSystemMessageBean(headerSystemMessageBean)
        }
        conversationFragment = NimChatListFragment.getInstanceWithHeaderViewAndCustomerUI(headerViewImpl!! as ChatListAdapter.HeaderViewInterface, CustomerUIImpl() as ChatListAdapter.CustomerUIInterface)

        // The event payload itself is not read; operateData reloads from
        // Params.messageIndexResponse, so that field must already hold the new data when the event
        // is posted.
        disposable = RxBus.getDefault().toObservable(MessageIndexResponse::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                operateData()
                conversationFragment!!.updateHeader()
            }

        val childFragmentManager = childFragmentManager
        val transaction = childFragmentManager.beginTransaction()
        // replace swaps whatever child is already in the container instead of stacking another
        // one, and commitAllowingStateLoss lets the commit run even after state has been saved.
        transaction.replace(R.id.layout_messagefragment, conversationFragment!!, "messagefragment")
            .commitAllowingStateLoss()
    }

    /**
     * Asks the host to refresh other messages each time the tab resumes; the cast throws if the
     * host is not an IndexActivity.
     */
    override fun onResume() {
        super.onResume()
        (context as IndexActivity).refreshOtherMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Runs the same refresh as onResume when the tab is shown again by show/hide switching, which
     * does not call onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (context as IndexActivity).refreshOtherMessage()
        }
    }

    /**
     * 聊天列表项被点击
     */
    fun clickRecentContact(recentContact: RecentContact) {
        NimConversationActivity.gotoConversationActivity(requireContext(), recentContact.contactId)
    }

    /**
     * 删除聊天项
     */
    fun deleteRecentContact(recentContact: RecentContact) {
        conversationFragment?.deleteRecentContact(recentContact.contactId)
    }

    /**
     * 刷新链接状态
     */
    fun refreshClientStatus(statusCode: StatusCode) {
        // LOGINED hides both the tip and the spinner; LOGINING or CONNECTING shows only the
        // spinner; every other status shows only the tip text. requireView throws if the view does
        // not exist yet or has been destroyed.
        when (statusCode) {
            StatusCode.LOGINED -> {
                requireView().findViewById<TextView>(R.id.tv_chatlist_tip).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.pb_chatlist_tip).visibility = View.GONE
            }
            StatusCode.LOGINING, StatusCode.CONNECTING-> {
                requireView().findViewById<TextView>(R.id.tv_chatlist_tip).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.pb_chatlist_tip).visibility = View.VISIBLE
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_chatlist_tip).visibility = View.VISIBLE
                requireView().findViewById<ProgressBar>(R.id.pb_chatlist_tip).visibility = View.GONE
            }
        }
    }

    private fun operateData() {
        // When no response has been stored, this does nothing and the beans keep their previous
        // values.
        Params.messageIndexResponse?.let { response->
            // 通知
            headerNoticeBean.text = response.notice?.subject
            // A null or empty creattime gives ""; otherwise appending "000" multiplies the number
            // by 1000, so "1500" becomes 1500000, before it is formatted as a span relative to
            // now.
            headerNoticeBean.time = if (response.notice?.creattime != null && response.notice?.creattime!!.isNotEmpty()) OtherUtils.getFriendlyTimeSpanByNow("${response.notice?.creattime}000".toLong()) else ""
            // A null or empty unreadCount counts as 0; "3" becomes 3.
            headerNoticeBean.unreadCount = if (response.notice?.unreadCount != null && response.notice?.unreadCount!!.isNotEmpty()) response.notice?.unreadCount!!.toInt() else 0
            // 活动
            headerActivityBean.text = response.activity?.subject
            // Follows the same time rules as the notice row, applied to the activity section.
            headerActivityBean.time = if (response.activity?.creattime != null && response.activity?.creattime!!.isNotEmpty()) OtherUtils.getFriendlyTimeSpanByNow("${response.activity?.creattime}000".toLong()) else ""
            headerActivityBean.unreadCount = if (response.activity?.unreadCount != null && response.activity?.unreadCount!!.isNotEmpty()) response.activity?.unreadCount!!.toInt() else 0
            // 系统
            headerSystemMessageBean.text = response.system?.subject
            // A missing system section leaves text null, time "" and the unread count 0.
            headerSystemMessageBean.time = if (response.system?.creattime != null && response.system?.creattime!!.isNotEmpty()) OtherUtils.getFriendlyTimeSpanByNow("${response.system?.creattime}000".toLong()) else ""
            headerSystemMessageBean.unreadCount = if (response.system?.unreadCount != null && response.system?.unreadCount!!.isNotEmpty()) response.system?.unreadCount!!.toInt() else 0
        }
    }

}
