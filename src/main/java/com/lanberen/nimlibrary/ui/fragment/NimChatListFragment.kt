/*
 * Shows the recent-contact chat list for the NIM SDK and keeps it in step with SDK events. A
 * ChatListViewModel built from the optional "headerview" and "customerUI" arguments supplies the
 * adapter and the contact data. Query results arrive through LiveData, and live changes arrive as
 * ObserveResponse events on the RxBus. Both paths update the list and toggle the empty tip.
 * Online-status changes are passed up to the host activity through ChatListListener. The first
 * recent-contact query, and a login attempt when needed, are deferred to the first idle moment of
 * the main looper.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.bean.Resource
import com.lanberen.nimlibrary.bean.Status
import com.lanberen.nimlibrary.manager.AuthManager
import com.lanberen.nimlibrary.manager.UserManager
import com.lanberen.nimlibrary.ui.adapter.ChatListAdapter
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimlibrary.viewmodel.ChatListViewModel
import com.lanberen.nimlibrary.viewmodel.ChatListViewModelFactory
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimchatlistBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * Build instances through the companion factories so the header and custom UI reach the view model
 * through the arguments bundle.
 */
class NimChatListFragment:Fragment() {

    private var chatListListener: ChatListListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement ChatListListener, or this cast throws ClassCastException
        // at attach time.
        chatListListener = context as ChatListListener
    }

    /**
     * 消息列表
     */
    var vm:ChatListViewModel? = null
    /**
     * viewDataBinding
     */
    var viewDataBinding:FragmentNimchatlistBinding? = null

    /**
     * Holds the RxBus subscription made in onActivityCreated; it is disposed in onDestroyView, so
     * each new view subscribes again.
     */
    private var disposable:Disposable?=null

    // 配置项通过反射从应用侧的NimInitParams读取
    private val clazz: Class<*> = Class.forName("com.tortavel.params.NimInitParams")
    /**
     * The field value is turned into a string and parsed, so anything other than "true"
     * (case-insensitive) reads as false.
     */
    private var isShowRemoteReply: Boolean = java.lang.Boolean.valueOf(clazz.getField("isShowRemoteReply").get(clazz).toString())
    private val isChatListFriendNotify: Boolean = java.lang.Boolean.valueOf(clazz.getField("isChatListFriendNotify").get(clazz).toString())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nimchatlist, container, false)
        return viewDataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        vm = ViewModelProviders.of(this, ChatListViewModelFactory(
            arguments?.get("headerview") as ChatListAdapter.HeaderViewInterface?,
            arguments?.get("customerUI") as ChatListAdapter.CustomerUIInterface?
        )).get(ChatListViewModel::class.java)
        // The empty tip is layout_chatlist_empty; on success, null or empty data shows it, and
        // otherwise the list is pushed to the view model.
        vm?.recentContactListResponse?.observe(viewLifecycleOwner, Observer<Resource<List<RecentContact>>> {
            updateVisibleTipHeight()
            when (it?.status) {
                Status.SUCESS -> {
                    if (it.data.isNullOrEmpty()) {
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
                    }
                    else {
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.GONE
                        vm?.notifyDataSetChanged(it.data)
                    }
                }
                // On failure the adapter keeps its old items, so the tip depends on the current
                // item count rather than on the response.
                Status.FAIL, Status.Exception -> {
                    if (arguments?.get("headerview")==null) {
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = if (vm!!.adapter.itemCount==0) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    }
                    else {
                        // With a header view the header is one adapter item, so a count of 1 means
                        // there are no contacts.
                        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = if (vm!!.adapter.itemCount==1) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                    }
                }
            }
        })
        viewDataBinding?.adapter = vm?.adapter
        // Events are observed on the main thread because each branch touches views or the adapter;
        // the if checks are independent, and each event type matches one branch.
        disposable = RxBus.getDefault().toObservable(ObserveResponse::class.java).observeOn(AndroidSchedulers.mainThread()).doOnNext {
            if (it.type==ObserveResponseType.OnlineStatus && (it.data is StatusCode)) {
                refreshClientStatus(it.data as StatusCode)
            }
            // Once login data sync reports its status, the contacts are queried again so the list
            // reflects the synced data.
            if (it.type==ObserveResponseType.ObserveLoginSyncDataStatus) {
                vm?.queryRecentContacts()
            }
            if (it.type==ObserveResponseType.ObserveRecentContact) {
                // After the view model merges the changed contacts, the tip is recomputed with the
                // same header-aware rule as the failure case.
                vm!!.updateRecentContact(it)
                if (arguments?.get("headerview")==null) {
                    requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility =
                        if (vm!!.adapter.itemCount==0) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                }
                else {
                    requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility =
                        if (vm!!.adapter.itemCount==1) {
                            View.VISIBLE
                        }
                        else {
                            View.GONE
                        }
                }
            }
            if (it.type==ObserveResponseType.ObserveRecentContactDeleted) {
                val recent = it.data as RecentContact
                deleteRecentContact(recent.contactId)
            }
            if (it.type==ObserveResponseType.UserInfoUpdate) {
                vm!!.userInfoUpdate(it)
            }
            if (it.type==ObserveResponseType.UserInfoAllUpdate) {
                vm!!.userInfoAllUpdate()
            }
            if (it.type==ObserveResponseType.AvatarChange) {
                // The avatar changes are read as a JSON string from SPUtils under
                // "ChatListAvatarChange" instead of from the event, and passed on to the view
                // model.
                val avatarChangeJson = SPUtils.getInstance().getString("ChatListAvatarChange", "")
                vm!!.addAvatarChangeMaps(avatarChangeJson)
            }
            if (it.type==ObserveResponseType.MessageReceipt) {
                if (isShowRemoteReply) {
                    // For this event type, data is expected to be a list of MessageReceipt; each
                    // element is cast and applied one by one.
                    for (i in it.data as List<*>) {
                        vm!!.updateRemoteState(i as MessageReceipt)
                    }
                }
            }
            if (it.type==ObserveResponseType.FriendChangedNotify) {
                if (isChatListFriendNotify) {
                    vm!!.adapter.notifyDataSetChanged()
                }
            }
        }.subscribe()
        // Returning false removes the idle handler after one run, so the query and login check
        // happen once per onActivityCreated, after pending UI work.
        Looper.myQueue().addIdleHandler {
            // 第一次才可查询
            vm!!.queryRecentContacts()

            // A login is attempted only if auto sign-in is off for the current role (AGENT or
            // not), the SDK reports UNLOGIN, and the network is connected. It uses the first and
            // second components of the stored account.
            if (!AuthManager.isAutoSignIn(UserManager.getUserAccount().third==UserManager.UserRole.AGENT) &&
                AuthManager.getStatus()== StatusCode.UNLOGIN &&
                NetworkUtils.isConnected()) {
                AuthManager.login(UserManager.getUserAccount().first, UserManager.getUserAccount().second)
            }
            false
        }
    }

    /**
     * Set after the first call to updateVisibleTipHeight, whether or not the height was changed,
     * so later calls do nothing.
     */
    private var isAdjustHeight = false
    private fun updateVisibleTipHeight() {
        // The resize needs arguments and at least one laid-out RecyclerView child, which is
        // treated as the header row.
        if (!isAdjustHeight && arguments!=null && viewDataBinding!!.root.findViewById<View>(R.id.rv_nimchatlist)!=null && (viewDataBinding!!.root.findViewById<View>(R.id.rv_nimchatlist) as RecyclerView).childCount!=0) {
            val params = requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).layoutParams
            if (params!=null) {
                // The tip fills the space below the first row. For example, a root measured at
                // 1200 px with a 300 px first child gives a tip 900 px high.
                params.height = viewDataBinding!!.root.measuredHeight - viewDataBinding!!.root.findViewById<RecyclerView>(R.id.rv_nimchatlist).getChildAt(0).height
                requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).layoutParams = params
            }
        }
        isAdjustHeight = true
    }

    /**
     * Lets the host redraw the header row after changing what the header view shows.
     */
    fun updateHeader() {
        vm!!.adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips the redraw because the list has just been bound; every later
        // resume redraws it so returning screens show current data.
        if (isRefresh) {
            vm!!.adapter.notifyDataSetChanged()
        }
        isRefresh = true
        // On every resume the current SDK status is read directly and sent to the host, so it is
        // right even if status events were missed while paused.
        val status = NIMClient.getStatus()
        refreshClientStatus(status)
    }

    private var isRefresh = false

    /**
     * Called from the RxBus delete event and can be called by the host; it removes the contact
     * through the view model, then recomputes the tip.
     */
    fun deleteRecentContact(contactId:String) {
        vm!!.deleteRecentContact(contactId)
        if (arguments?.get("headerview")==null) {
            //当列表无item且headerView为null时展示提示
            requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = if (vm!!.adapter.itemCount==0) {
                View.VISIBLE
            }
            else {
                View.GONE
            }
        }
        else {
            //当列表无item且headerView有一项时展示提示
            requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = if (vm!!.adapter.itemCount==1) {
                View.VISIBLE
            }
            else {
                View.GONE
            }
        }
    }

    /**
     * Only forwards to the host; if no listener was attached, the status is dropped.
     */
    private fun refreshClientStatus(statusCode: StatusCode) {
        chatListListener?.refreshClientStatus(statusCode)
    }

    /**
     * On logout the tip is shown directly, and an empty list clears the adapter's contacts.
     */
    fun resetLogoutData() {
        requireView().findViewById<LinearLayout>(R.id.layout_chatlist_empty).visibility = View.VISIBLE
        vm?.notifyDataSetChanged(kotlin.collections.ArrayList<RecentContact>())
    }

    companion object {
        /**
         * 添加headerview
         */
        @JvmStatic
        fun getInstanceWithHeaderView(impl: ChatListAdapter.HeaderViewInterface):NimChatListFragment {
            return NimChatListFragment().apply {
                arguments = Bundle().apply {
                    // Both factory arguments are stored as Parcelable, so an implementation that
                    // is not Parcelable throws ClassCastException here.
                    putParcelable("headerview", impl as Parcelable)
                }
            }
        }

        /**
         * 添加customerui
         */
        @JvmStatic
        fun getInstanceWithCustomerUI(implUI: ChatListAdapter.CustomerUIInterface):NimChatListFragment {
            return NimChatListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("customerUI", implUI as Parcelable)
                }
            }
        }

        /**
         * 添加headerview和customerui
         */
        @JvmStatic
        fun getInstanceWithHeaderViewAndCustomerUI(impl:ChatListAdapter.HeaderViewInterface, implUI: ChatListAdapter.CustomerUIInterface):NimChatListFragment {
            return NimChatListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("headerview", impl as Parcelable)
                    putParcelable("customerUI", implUI as Parcelable)
                }
            }
        }
    }

    /**
     * Callbacks the host activity must provide; onAttach enforces this with a cast.
     */
    interface ChatListListener {
        fun clickRecentContact(recentContact: RecentContact)
        fun deleteRecentContact(recentContact: RecentContact)
        fun refreshClientStatus(statusCode: StatusCode)
    }
}
