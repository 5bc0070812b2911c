/*
 * Shows the message history of one account. openActivity passes the account as an extra.
 * initParams styles a white navigation bar with a back button and title, then adds a
 * NimConversationHistoryFragment for that account once the main thread is idle. The fragment calls
 * back through ConversationListener to open links or a house card's page in the web view.
 */
package com.jalrarix.rent.ui.activity.im

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.nimlibrary.bean.HouseItem
import com.lanberen.nimlibrary.ui.fragment.NimConversationHistoryFragment

class NimHistoryActivity : BaseRentActivity(), NimConversationHistoryFragment.ConversationListener {

    companion object {
        @JvmStatic
        fun openActivity(context: Context, account: String) {
            val intent = Intent(context, NimHistoryActivity::class.java)
            intent.putExtra("account", account)
            context.startActivity(intent)
        }
    }

    override fun initParams() {
        // 设置背景色为白色
        findViewById<RelativeLayout>(R.id.layout_conversation_nav).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "历史消息"
        // The fragment transaction waits until the main message queue has nothing pending, and
        // returning false removes the handler after its one run.
        Looper.myQueue().addIdleHandler {
            val transaction = supportFragmentManager.beginTransaction()
            // The account extra is required, so a missing one throws here.
            val account = intent.getStringExtra("account")!!
            transaction.replace(
                R.id.layout_conversation,
                NimConversationHistoryFragment.getInstance(account, false))
                .commitAllowingStateLoss()
            false
        }
    }

    override fun setStatusBarTranslucent(): Int = 0

    override fun setStatusBarColor(): Int = Color.WHITE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status bar icons are set before super.onCreate, so they show against the white
        // status bar colour.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int = R.layout.activity_conversation_history

    override fun loadData() {

    }

    override fun jumpToWeb(url: String) {
        val webUrl = if (!TextUtils.isEmpty(url) && url.startsWith("www.")) "http://$url" else url
        OtherUtils.jumpToWebByNormal(this, webUrl)
    }

    override fun openHouseCard(houseItem: HouseItem?) {
        // A null house item is ignored and opens nothing.
        houseItem ?: return
        val url = houseItem.cpUrl
        OtherUtils.jumpToWebByTitle(this, url, houseItem.houseTitle)
    }
}
