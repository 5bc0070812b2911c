/*
 * Shows a chat's message history in a list with pull-to-refresh, loading pages through a view
 * model and scrolling to suit how each load began. getInstance stores the account and a group flag
 * as arguments, and onActivityCreated reads them to build the view model for a Team or P2P
 * session. Each successful batch from the view model's LiveData is reversed and handed back to the
 * view model, whose adapter feeds the bound list. The refresh listener and the observer share
 * isPullMessageHistory to decide where to scroll, and onPause stops any playing audio.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.bean.Status
import com.lanberen.nimlibrary.binding.EventImpl
import com.lanberen.nimlibrary.util.audio.MessageAudioControl
import com.lanberen.nimlibrary.viewmodel.ConversationHistoryViewModel
import com.lanberen.nimlibrary.viewmodel.ConversationHistoryViewModelFactory
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimconversationhistoryBinding
import java.util.Collections

/**
 * 聊天记录消息列表
 */
class NimConversationHistoryFragment: Fragment(), EventImpl {

    /**
     * Set in onAttach; the host context must implement ConversationListener or the cast there
     * throws ClassCastException.
     */
    private lateinit var conversationListener : ConversationListener

    /**
     * Set in onCreateView; onActivityCreated does its setup only while this is non-null.
     */
    private var viewDataBinding: FragmentNimconversationhistoryBinding? = null
    /**
     * Created in onActivityCreated; its queryMessageLists triggers loads whose results arrive
     * through messageListResponseRemote.
     */
    var vm: ConversationHistoryViewModel? = null
    /**
     * Set to true by the refresh listener before querying and cleared only after a successful
     * result, so FAIL or Exception leaves it set.
     */
    var isPullMessageHistory = false
    /**
     * Keeps a second onActivityCreated on the same instance from adding another observer, which
     * would add each batch twice.
     */
    private var isObservingMessages = false

    companion object {

        /**
         * The keys must match those read in onActivityCreated; a missing account makes the !!
         * there throw.
         */
        fun getInstance(account: String, isGroup: Boolean): NimConversationHistoryFragment {
            val fragment = NimConversationHistoryFragment()
            val bundle = Bundle()
            bundle.putString("account", account)
            bundle.putBoolean("isGroup", isGroup)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        conversationListener = context as ConversationListener
    }

    interface ConversationListener {
        fun openHouseCard(houseItem: HouseItem?)
        fun jumpToWeb(url: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nimconversationhistory, container, false)
        return viewDataBinding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDataBinding?.let {
            val account = arguments!!.getString("account")!!
            // isGroup true gives SessionTypeEnum.Team, otherwise P2P.
            val sessionTypeEnum = if (arguments!!.getBoolean("isGroup")) SessionTypeEnum.Team else SessionTypeEnum.P2P
            vm = ViewModelProviders.of(this,
                    ConversationHistoryViewModelFactory(account, sessionTypeEnum)
            ).get(ConversationHistoryViewModel::class.java)
            if (!isObservingMessages) vm!!.messageListResponseRemote?.observe(this, Observer {
                when(it?.status) {
                    Status.SUCESS -> {
                        val list = it.data!!
                        // Reverses the batch in place, e.g. [m3, m2, m1] becomes [m1, m2, m3].
                        Collections.reverse(list)
                        vm!!.addOldIMMessages(list)
                        if (!isPullMessageHistory) {
                            // A non-pull load jumps to the last item: itemCount 5 scrolls to 4,
                            // while 0 or 1 items scroll to 0.
                            view!!.findViewById<RecyclerView>(R.id.rv_conversation_history).scrollToPosition(if (view!!.findViewById<RecyclerView>(R.id.rv_conversation_history).adapter!!.itemCount - 1 > 0) view!!.findViewById<RecyclerView>(R.id.rv_conversation_history).adapter!!.itemCount - 1 else 0)
                        }
                        else {
                            val linearLayoutManager = view!!.findViewById<RecyclerView>(R.id.rv_conversation_history).layoutManager as LinearLayoutManager
                            // After a pull, it scrolls only if the list still shows position 0,
                            // moving to the batch size minus one, e.g. 20 loaded gives 19.
                            if (linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                                view!!.findViewById<RecyclerView>(R.id.rv_conversation_history).scrollToPosition(if (it.data!!.size - 1 > 0) it.data!!.size - 1 else 0)
                            }
                        }
                        // Reset so that a later result not started by a pull scrolls to the end.
                        isPullMessageHistory = false

                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_conversation_history).isRefreshing = false
                    }
                    // Failures only stop the spinner; the list and scroll position stay unchanged.
                    Status.FAIL -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_conversation_history).isRefreshing = false
                    }
                    Status.Exception -> {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_conversation_history).isRefreshing = false
                    }
                }
            })
            isObservingMessages = true
            viewDataBinding!!.adapter = vm!!.adapter
            viewDataBinding!!.eventImpl = this
            // 下拉刷新
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_conversation_history).setOnRefreshListener {
                // Set before the query so the observer sees it when the result arrives.
                isPullMessageHistory = true
                vm!!.queryMessageLists(false)
            }
            // Deferred until the list has been laid out; the spinner is turned on here and the
            // first query runs with true. A recreated view keeps the messages already loaded.
            view!!.findViewById<RecyclerView>(R.id.rv_conversation_history).post {
                // The first query runs only while the adapter is empty.
                if (view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_conversation_history) != null && vm!!.adapter.itemCount == 0) {
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_conversation_history).isRefreshing = true
                    vm!!.queryMessageLists(true)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops audio when the fragment pauses, so it does not keep playing while the screen is
        // away.
        MessageAudioControl.getInstance().stopAudio()
    }
}
