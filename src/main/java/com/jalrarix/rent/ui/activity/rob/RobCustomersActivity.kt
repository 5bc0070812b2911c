/*
 * Shows the followed-up customer list in a ViewPager holding one MyRobCustomersFragment, filtered
 * by district, street and follow-up state. The three filters start from SharedPreferences keys
 * prefixed with the current UID. Intent extras can override the district and street filters. The
 * filters are then handed to RobTagChoiceActivity under request code 126. When that screen returns
 * OK, onActivityResult pushes the new filters into the fragment, saves them back under the same
 * keys and swaps the filter icon. An RxBus subscription to BidCustomerResponse events is held in a
 * CompositeDisposable, which onDestroy clears; each event moves the pager to page 1.
 */
package com.jalrarix.rent.ui.activity.rob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SPUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BidCustomerResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.databinding.ActivityRobcustomersBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.fragment.rob.MyRobCustomersFragment
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.commonutils.RxBus

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RobCustomersActivity: BaseRentDataBindingActivity<ActivityRobcustomersBinding>() {

    //区域
    private var district = SPUtils.getInstance().getString("${UserConfig.readUID()}_robcustomer_district", "")

    //街道
    private var street = SPUtils.getInstance().getString("${UserConfig.readUID()}_robcustomer_street", "")

    //跟进状态
    private var followUp = SPUtils.getInstance().getString("${UserConfig.readUID()}_robcustomer_followUp", "不限")

    /**
     * Backs RobCustomersAdapter. initParams adds one fragment, so index 0 is the
     * MyRobCustomersFragment that onActivityResult casts and updates.
     */
    private val fragments by lazy {
        ArrayList<Fragment>()
    }
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Intent extras take priority over the saved filters. A missing "district" or "streetid" extra
     * keeps the saved value, so a caller can pre-select an area without touching the stored
     * choice.
     */
    override fun initParams() {
        district = intent.getStringExtra("district") ?: district
        street = intent.getStringExtra("streetid") ?: street
        findViewById<TextView>(R.id.tv_nav_title).text = "历史客户"
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageButton>(R.id.ib_filter).setOnClickListener {
            val intent = Intent(this, RobTagChoiceActivity::class.java)
            intent.putExtra("district", district)
            intent.putExtra("street", street)
            intent.putExtra("followUp", followUp)
            startActivityForResult(intent, 126)
        }
        findViewById<ImageButton>(R.id.ib_help).setOnClickListener {
            OtherUtils.jumpToWebByNormal(this, Params.configResponse.qkh_rule)
        }
        // Fragments restored by the FragmentManager after recreation are removed before the pager
        // is set up with the newly created fragment.
        if (supportFragmentManager.fragments.size!=0) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            for (fragment in supportFragmentManager.fragments) {
                fragmentTransaction.remove(fragment)
            }
            fragmentTransaction.commit()
        }
        //已跟进的客户列表
        fragments.add(MyRobCustomersFragment.getInstance(district, street, followUp))
        // The adapter reads the shared fragments list, so it is attached only after the fragment
        // has been added to that list.
        findViewById<ViewPager>(R.id.vp_robcustomer).adapter = RobCustomersAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.vp_robcustomer).offscreenPageLimit = 3
        // 刷新区域和街道的图标
        findViewById<ImageButton>(R.id.ib_filter).setImageResource(if(district == "" && street == "" && (followUp == "不限" || followUp == "")) R.mipmap.ic_rob_choicetag else R.mipmap.ic_rob_haschoicetag)

        // The notice row is visible only when the configured history message is non-empty, and the
        // text falls back to an empty string for null.
        findViewById<LinearLayout>(R.id.layout_home_desp).visibility = if(Params.configResponse.history_customer_page_msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_home_desp).text = Params.configResponse.history_customer_page_msg ?: ""
        // 接收抢客户成功的消息，切换到第二页
        compositeDisposable.add(
                RxBus.getDefault().toObservable(BidCustomerResponse::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            // The event payload is ignored; only the arrival of a
                            // BidCustomerResponse matters.
                            findViewById<ViewPager>(R.id.vp_robcustomer).currentItem = 1
                        }
                        .subscribe()
        )

        // 页面空闲时提示开启通知
        @Suppress("DEPRECATION")
        Looper.myQueue().addIdleHandler {
            // Runs once the main message queue has nothing pending, so the notification prompt
            // waits until startup work is done; returning false removes the handler after this
            // single call.
            showNotificationTip("channel_default1")
            false
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_robcustomers
    }

    override fun loadData() {
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the RxBus subscription, so later bid events no longer reach this activity's
        // views.
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 126 && resultCode == Activity.RESULT_OK -> {
                val district = data?.getStringExtra("district")!!
                val streetList = data.getStringArrayListExtra("street")
                var street = ""
                streetList?.forEach {
                    street += "$it,"
                }
                // The street list is joined with a trailing comma, which is then dropped:
                // ["a","b"] gives "a,b," and then "a,b", while a null or empty list leaves "".
                if (street.isNotEmpty() && street.lastIndexOf(",")==street.length-1) {
                    street = street.substring(0, street.length - 1)
                }
                val followUp = data.getStringExtra("followUp")!!
                // 刷新 fragment 里的数据
                (fragments[0] as MyRobCustomersFragment).update(district, street, followUp)
                // The fragment has already received the district exactly as returned. The stored
                // field maps "不限" to an empty string, so the icon check and the next launch of the
                // filter screen see no district filter.
                this.district = if (district=="不限") "" else district
                this.street = street
                this.followUp = followUp
                // Writes to the same UID-prefixed keys the fields are initialised from, so the
                // filters carry over to the next time this screen opens.
                SPUtils.getInstance().put("${UserConfig.readUID()}_robcustomer_district", this.district)
                SPUtils.getInstance().put("${UserConfig.readUID()}_robcustomer_street", this.street)
                SPUtils.getInstance().put("${UserConfig.readUID()}_robcustomer_followUp", this.followUp)
                // 刷新区域和街道的标志
                findViewById<ImageButton>(R.id.ib_filter).setImageResource(if(this.district == "" && this.street == "" && this.followUp == "不限") R.mipmap.ic_rob_choicetag else R.mipmap.ic_rob_haschoicetag)

                // The ?. lets this run on a layout that has no custom_title view.
                findViewById<TextView>(R.id.custom_title)?.visibility = View.GONE
            }
        }
    }

    /**
     * backToSplash is called only when Params.isFirst is false; the activity finishes in both
     * cases.
     */
    override fun onBackPressed() {
        if (!Params.isFirst) {
            backToSplash()
        }
        finish()
    }

    /**
     * Serves the shared fragments list by position with blank page titles.
     */
    inner class RobCustomersAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): String {
            return ""
        }
    }
}
