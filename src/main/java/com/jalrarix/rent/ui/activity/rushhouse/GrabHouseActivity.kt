/*
 * Hosts three GrabHouseFragment tabs, switched by three radio buttons, and keeps one fragment
 * visible at a time in a shared container. Checking a button runs changeState, which unchecks the
 * other two, records curPosition, toggles the note line, resizes the labels and calls
 * switchFragment. curPosition then sets the "tab" extra sent to FilterActivity, and picks which
 * fragment is refreshed when that screen returns RESULT_OK. An RxBus subscription keeps the
 * remaining-grab count text current and is disposed in onDestroy. An intent delivered through
 * onNewIntent with "tab_key" reselects a tab.
 */
package com.jalrarix.rent.ui.activity.rushhouse

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.GrabHouseFragment
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import org.jetbrains.anko.imageResource

class GrabHouseActivity : BaseRentActivity() {

    /**
     * Kept in the same order as tags, because switchFragment pairs the two lists by index;
     * fragment i is created with the argument "i".
     */
    private var fragments: ArrayList<GrabHouseFragment>? = null
    private var tags: ArrayList<String>? = null
    /**
     * Index of the selected tab into tags and fragments: 0 bidding, 1 wait, 2 had. It starts at 0
     * to match the bidding button checked in initParams.
     */
    private var curPosition = 0
    /**
     * The fragment shown last, hidden at the start of the next switch so only one tab's fragment
     * stays visible.
     */
    private var currentFragment: Fragment? = null


    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun initViews(): Int {
        return R.layout.activity_rush_house
    }

    override fun loadData() {

    }

    override fun initParams() {
        fragments = arrayListOf()
        fragments!!.add(GrabHouseFragment.newInstance("0"))
        fragments!!.add(GrabHouseFragment.newInstance("1"))
        fragments!!.add(GrabHouseFragment.newInstance("2"))

        tags = arrayListOf()
        tags!!.add("bidding")
        tags!!.add("wait")
        tags!!.add("had")


        // The bidding button is checked before any listener is attached, so no callback fires;
        // changeState is therefore called by hand to show the first tab.
        findViewById<RadioButton>(R.id.rb_bidding).isChecked = true
        changeState(findViewById(R.id.rb_bidding), true)
        findViewById<RadioButton>(R.id.rb_bidding)
                .setOnCheckedChangeListener { buttonView, isChecked -> changeState(buttonView, isChecked) }
        findViewById<RadioButton>(R.id.rb_wait)
                .setOnCheckedChangeListener { buttonView, isChecked -> changeState(buttonView, isChecked) }
        findViewById<RadioButton>(R.id.rb_had)
                .setOnCheckedChangeListener { buttonView, isChecked -> changeState(buttonView, isChecked) }

        findViewById<ImageButton>(R.id.ib_nav_left)
            .setOnClickListener {
                onBackPressed()
            }

        findViewById<ImageButton>(R.id.ib_filter)
                .setOnClickListener {
                    // Request code 127 is matched in onActivityResult to refresh the current tab;
                    // a curPosition outside 0..2 would send an empty "tab".
                    startActivityForResult(Intent(this@GrabHouseActivity, FilterActivity::class.java).apply {
                        putExtra("tab", when (curPosition) {
                            0 -> "0"
                            1 -> "1"
                            2 -> "2"
                            else -> ""
                        })
                    }, 127)
                }
        findViewById<ImageButton>(R.id.ib_help)
                .setOnClickListener {
                    OtherUtils.jumpToWebByNormal(this@GrabHouseActivity, Params.configResponse.qfy_rule)
                }

        // Stored so onDestroy can dispose it; results are observed on the main thread because the
        // handler writes to a TextView.
        grabCountDisposable = RxBus.getDefault().toObservable(UpdateModel::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.type == UpdateModel.UpdateType.REFRESH_GRAB_HOUSE_NUM) {
                        findViewById<TextView>(R.id.tv_note).text = "您今天还可抢房源：" + it.grabNum + "套"
                    }
                }

        // Runs once, the first time the main queue goes idle after setup; returning false removes
        // the handler.
        Looper.myQueue().addIdleHandler {
            showNotificationTip("channel_default2")
            false
        }

        // Only "wait" is acted on; performClick checks rb_wait, whose listener then runs
        // changeState and shows that tab.
        intent.getStringExtra("checkTab")?.let {
            if (it == "wait") findViewById<RadioButton>(R.id.rb_wait).performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        BarUtils.setDark(this@GrabHouseActivity)
    }

    /**
     * Only check events do work. Unchecking the other two buttons here fires their listeners with
     * isChecked false, and those calls return at once instead of switching fragments again.
     */
    private fun changeState(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (buttonView == findViewById<RadioButton>(R.id.rb_bidding)) {
                findViewById<RadioButton>(R.id.rb_wait).isChecked = false
                findViewById<RadioButton>(R.id.rb_had).isChecked = false
                curPosition = 0
                // The note with the grab count is hidden on the bidding tab and shown on wait and
                // had.
                findViewById<TextView>(R.id.tv_note).visibility = View.GONE
            } else if (buttonView == findViewById<RadioButton>(R.id.rb_wait)) {
                findViewById<RadioButton>(R.id.rb_bidding).isChecked = false
                findViewById<RadioButton>(R.id.rb_had).isChecked = false
                curPosition = 1
                findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
            } else if (buttonView == findViewById<RadioButton>(R.id.rb_had)) {
                findViewById<RadioButton>(R.id.rb_bidding).isChecked = false
                findViewById<RadioButton>(R.id.rb_wait).isChecked = false
                curPosition = 2
                findViewById<TextView>(R.id.tv_note).visibility = View.VISIBLE
            }
            updateRbTextSize()
            switchFragment(curPosition)
        }
    }

    private fun updateRbTextSize() {
        // The checked button gets 14 sp text and the others 13 sp.
        findViewById<RadioButton>(R.id.rb_bidding).textSize = if (findViewById<RadioButton>(R.id.rb_bidding).isChecked) 14F else 13F
        findViewById<RadioButton>(R.id.rb_wait).textSize = if (findViewById<RadioButton>(R.id.rb_wait).isChecked) 14F else 13F
        findViewById<RadioButton>(R.id.rb_had).textSize = if (findViewById<RadioButton>(R.id.rb_had).isChecked) 14F else 13F
    }

    /**
     * Hides the current fragment, then looks the target up by tag. On the first visit the manager
     * has none, so the prebuilt instance is added. Later visits show the existing one. For
     * example, 0→1 the first time hides "bidding" and adds fragments[1] as "wait", while 1→0 hides
     * "wait" and shows "bidding".
     */
    private fun switchFragment(position: Int) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (null != currentFragment) {
            fragmentTransaction.hide(currentFragment!!)
        }
        val tag = tags!![position]
        // Tags are distinct, so this loop stops at i == position.
        for (i in tags!!.indices) {
            if (tag == tags!![i]) {
                var fragment = fragmentManager.findFragmentByTag(tag)
                if (null == fragment) {
                    fragment = fragments!![i]
                    fragmentTransaction.add(R.id.container, fragment, tag)
                } else {
                    fragmentTransaction.show(fragment)
                }
                currentFragment = fragment
                break
            }
        }

        // Allows the transaction even after the activity's state has been saved, accepting that
        // this change can be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val tabKey = intent?.getStringExtra("tab_key")

        // A missing or unknown "tab_key" falls back to the bidding tab.
        val rb: RadioButton = when (tabKey) {
            "0" -> {
                findViewById<RadioButton>(R.id.rb_bidding)
            }
            "1" -> {
                findViewById<RadioButton>(R.id.rb_wait)
            }
            "2" -> {
                findViewById<RadioButton>(R.id.rb_had)
            }
            else -> {
                findViewById(R.id.rb_bidding)
            }
        }

        // Setting isChecked on a button that is already checked fires no listener, so changeState
        // is called directly to make sure that tab's fragment is shown.
        if (!rb.isChecked) rb.isChecked = true else changeState(rb, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        grabCountDisposable?.dispose()
        grabCountDisposable = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                127 -> {
                    // The current tab's fragment is looked up by its tag; if it is missing or not
                    // a GrabHouseFragment, nothing is refreshed. It is refreshed with "0", "1" or
                    // "2", the same values it was created with.
                    val fragment = tags?.get(curPosition)
                            ?.let { supportFragmentManager.findFragmentByTag(it) } as? GrabHouseFragment
                    if (fragment?.isAdded == true) {
                        fragment.refresh(curPosition.toString())
                    }
                }
            }

        }
    }

    private var grabCountDisposable: Disposable? = null

    /**
     * show true swaps the filter icon to its selected variant.
     */
    fun refreshFilter(show: Boolean) {
        findViewById<ImageButton>(R.id.ib_filter).imageResource = if (!show) R.mipmap.ic_rob_choicetag else R.mipmap.ic_rob_haschoicetag
    }

    /**
     * backToSplash is called first when Params.isFirst is false; finish runs in both cases.
     */
    override fun onBackPressed() {
        if (!Params.isFirst) {
            backToSplash()
        }
        finish()
    }
}
