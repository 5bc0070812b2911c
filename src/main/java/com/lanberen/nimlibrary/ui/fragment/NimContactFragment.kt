/*
 * Shows the friend list. It binds a ContactViewModel's adapter into the layout, loads friends and
 * fetches their missing user info at start. The same load repeats whenever an RxBus event reports
 * a friend or blacklist change. The host must implement ContactListener. The bus subscription
 * opens in onActivityCreated and is disposed in onDestroyView. A scroll listener copies the top
 * row's content description into a title label.
 */
package com.lanberen.nimlibrary.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.manager.FriendManager
import com.lanberen.nimlibrary.manager.MessageManager
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimlibrary.viewmodel.ContactViewModel
import com.lanberen.nimuilibrary.R
import com.lanberen.nimuilibrary.databinding.FragmentNimcontactBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class NimContactFragment:Fragment() {

    /**
     * Set in onCreateView and null before it. It gates creation of vm.
     */
    var viewDataBinding:FragmentNimcontactBinding?=null

    /**
     * Created in onActivityCreated only when the binding exists. The later non-null assertions
     * rely on that.
     */
    var vm:ContactViewModel ?=null

    /**
     * Holds the RxBus subscription so it can be disposed with the view.
     */
    private var disposable:Disposable ?=null

    /**
     * Assigned by casting the host context in onAttach. A host that does not implement the
     * interface throws ClassCastException there.
     */
    private var contactListener:ContactListener?=null

    /**
     * Callbacks the host supplies: removal by account, and a tap on a friend.
     */
    interface ContactListener {

        fun deleteContact(account:String)

        fun clickContact(nimUserInfo:NimUserInfo)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        contactListener = context as ContactListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nimcontact, container, false)
        return viewDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.rv_nimcontact).addOnScrollListener(object:RecyclerView.OnScrollListener() {
             override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                 super.onScrolled(recyclerView, dx, dy)

                 // The first attached child is the topmost visible row. A null or empty
                 // description leaves the title unchanged.
                 val topView = recyclerView.getChildAt(0)
                 if (topView?.contentDescription != null && !TextUtils.isEmpty(topView?.contentDescription)) {
                     view.findViewById<TextView>(R.id.tv_nimcontact_titlevalue).text = topView?.contentDescription
                 }
             }
         })
    }

    /**
     * The bus subscription must exist before the first load so that change events arriving later
     * trigger a reload.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewDataBinding?.let {
            // The provider scopes the view model to this fragment, so the same instance survives
            // configuration changes.
            vm = ViewModelProviders.of(this@NimContactFragment).get(ContactViewModel::class.java)
            it.adapter = vm!!.adapter
        }

        // RxBus接受通知
        disposable = RxBus.getDefault().toObservable(ObserveResponse::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext({
                    // Friend changes and blacklist changes run the same reload, and other event
                    // types are ignored. Work runs on the main thread because of observeOn, and
                    // subscribe() only starts the stream.
                    if (it.type== ObserveResponseType.FriendChangedNotify) {
                        // 获取好友列表
                        val myFriends = vm!!.getUserInfoOfMyFriends()

                        // 刷新部分好友信息用户信息
                        vm!!.getUnExistsUserInfo(myFriends.first, myFriends.second)
                    }
                    if (it.type== ObserveResponseType.BlackListChangedNotify) {
                        // 获取好友列表
                        val myFriends = vm!!.getUserInfoOfMyFriends()

                        // 刷新部分好友信息用户信息
                        vm!!.getUnExistsUserInfo(myFriends.first, myFriends.second)
                    }
                })
                .subscribe()

        // 获取好友列表
        val myFriends = vm!!.getUserInfoOfMyFriends()

        // 刷新部分好友信息用户信息
        vm!!.getUnExistsUserInfo(myFriends.first, myFriends.second)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops bus events from reaching the view model after the view is gone.
        disposable?.dispose()
    }

    /**
     * 删除联系人
     */
    fun deleteContact(account:String) {
        // 删除好友
        FriendManager.deleteFriend(account)
        // 获取好友列表
        vm!!.getUserInfoOfMyFriends()
        // 删除消息
        MessageManager.deleteRecentContact2(account, SessionTypeEnum.P2P)
    }
}
