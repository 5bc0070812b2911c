/*
 * Shows the accounts on the user's blacklist in a list and lets each one be removed after a
 * confirmation dialog. loadData reads the blacklisted accounts from FriendManager, fetches their
 * NimUserInfo through UserManager and appends the results to beans. initParams hands that same
 * beans list to BlackListAdapter through the binding, so changes to beans appear once
 * notifyDataSetChanged runs. The empty-state layout is shown when the list ends up empty, the
 * fetch fails, or there is nothing to fetch.
 */
package com.jalrarix.rent.ui.activity.my

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.magiepooh.recycleritemdecoration.ItemDecorations
import com.jalrarix.rent.R
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityPopularizehistoryBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.BlackListAdapter
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.nimlibrary.manager.FriendManager
import com.lanberen.nimlibrary.manager.UserManager
import org.jetbrains.anko.imageResource

class BlackListActivity: BaseRentDataBindingActivity<ActivityPopularizehistoryBinding>(), Presenter {
    /**
     * Shared by the adapter and the callbacks below; it is changed in place and never replaced, so
     * the adapter always sees the current entries.
     */
    private val beans by lazy {
        arrayListOf<NimUserInfo>()
    }

    override fun loadData() {
        val blackList = FriendManager.getBlackList()
        // With no blacklisted accounts the fetch is skipped and the empty-state view is shown
        // straight away.
        if (blackList.isNotEmpty()) {
            UserManager.fetchUserInfo(blackList, object: RequestCallback<List<NimUserInfo>> {
                override fun onSuccess(param: List<NimUserInfo>?) {
                    // A null result adds nothing, so if beans is still empty the check below finds
                    // size 0 and shows the empty view.
                    param?.apply {
                        beans.addAll(this)
                    }
                    // The safe call means nothing is redrawn if no adapter has been bound yet.
                    viewDataBinding.adapter?.notifyDataSetChanged()

                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = if (beans.size==0) View.VISIBLE else View.GONE
                }

                // Both failure paths show the empty view and leave beans unchanged.
                override fun onFailed(code: Int) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }

                override fun onException(exception: Throwable?) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
                }
            })
        }
        else {
            findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = View.VISIBLE
        }
    }

    override fun initParams() {
        findViewById<TextView>(R.id.tv_nav_title).text = "黑名单"
        findViewById<ImageButton>(R.id.ib_nav_left).imageResource = R.mipmap.ic_arrow_black_left
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener { finish() }

        val itemDecoration = ItemDecorations.vertical(this)
            .type(1, R.drawable.shape_decoration_flush_gray)
            .last(R.drawable.shape_decoration_flush_gray)
            .create()
        findViewById<RecyclerView>(R.id.rv_popularizehistory).addItemDecoration(itemDecoration)

        // The adapter receives this activity, which implements Presenter, along with the live
        // beans list.
        viewDataBinding.adapter = BlackListAdapter(beans, this)

        findViewById<TextView>(R.id.tv_empty_nodata).text="当前暂无黑名单用户"
    }

    override fun initViews(): Int {
        return R.layout.activity_popularizehistory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun clickSettingRemoveBlackList(view: View, nimUserInfo: NimUserInfo) {
        super.clickSettingRemoveBlackList(view, nimUserInfo)
        val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否确认移除黑名单", "确定", "取消")
        // Only a positive-button listener is set here, so the removal steps run only after
        // confirmation.
        instanceByChoice.setOnDialogPosListener {
            val account = nimUserInfo.account
            FriendManager.removeFromBlackList(account)
            // The entry is dropped from the local list right after the removal call, and the empty
            // view reappears once the last entry is gone.
            beans.remove(nimUserInfo)
            viewDataBinding.adapter?.notifyDataSetChanged()

            findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility = if (beans.size==0) View.VISIBLE else View.GONE
        }
        instanceByChoice.show(this)
    }
}
