/*
 * Shows a paged list of messages fetched from OtherMessageViewModel for the id passed in the
 * "value" extra, and can open other screens from its items. loadData starts the first fetch with
 * the spinner on, and each swipe refresh fetches the page held in `page`. The list observer merges
 * every non-empty result into `beans`, which the adapter shares, then scrolls the list. Clicks on
 * items arrive as string codes: "9" calls shopIndex, and the shopResponse observer then opens
 * MarketingPosterListActivity with the qrcode. `page` moves forward only after a non-empty result,
 * so empty or failed loads keep it on the same page.
 */
package com.jalrarix.rent.ui.activity.im

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.OtherMessageResponse
import com.jalrarix.rent.beans.ShopResponse
import com.jalrarix.rent.databinding.ActivityOthermessageBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.activity.daren.ReadChoiceActivity
import com.jalrarix.rent.ui.activity.shop.MarketingPosterListActivity
import com.jalrarix.rent.ui.adapter.OtherMessageAdapter
import com.jalrarix.rent.ui.view.NoAlphaItemAnimator
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.OtherMessageViewModel
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

class OtherMessageActivity : BaseRentDataBindingActivity<ActivityOthermessageBinding>(){
    /**
     * Created on first use, so the observers, loadData and the refresh listener all share one
     * instance and its LiveData.
     */
    private val vm by lazy { OtherMessageViewModel() }
    /**
     * Backing list passed to the adapter by reference; vm.operData changes it and the observer
     * then calls notifyDataSetChanged, which is the only way the adapter learns of new items.
     */
    val beans by lazy { arrayListOf<Any>() }
    val adapter by lazy {
        OtherMessageAdapter(beans) {
            when (it) {
                //9	我的二维码
                "9" -> {
                    // Nothing opens here; the result goes to the shopResponse observer in
                    // initParams, which starts the poster screen.
                    vm.shopIndex()
                }
                "12" -> {
                    startActivity(Intent(this@OtherMessageActivity,ReadChoiceActivity::class.java))
                }
            }
        }
    }
    /**
     * Page to request next, starting at 1; it decides whether an empty result shows the
     * placeholder and where the list scrolls after a load.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this@OtherMessageActivity)
        super.onCreate(savedInstanceState)
    }
    override fun initParams() {
        vm.otherMessageResonse?.observe(this,object : BaseObserver2<List<OtherMessageResponse>>(){
            override fun onSucess(tResource: Resource<List<OtherMessageResponse>>?) {
                // The spinner is cleared on every success, even when the page is empty and the
                // method returns early.
                findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).isRefreshing=false
                // An empty first page shows the placeholder. An empty later page only returns, so
                // the list stays as it is and `page` does not change.
                if (page == 1) {
                    if (tResource?.data?.isEmpty() == true) {
                        findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
                        return
                    }
                }
                findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.GONE
                if (tResource?.data?.isEmpty() == true) {
                    return
                }
                // The returned index sets the scroll target for later pages: if operData returns
                // 10, the list puts item 8 at the top.
                val position = vm.operData(beans,tResource)
                if (page == 1) {
                    adapter.notifyDataSetChanged()
                    // Posted so the scroll runs after the RecyclerView has laid out the new items.
                    // On the first page `page` is advanced inside this runnable, so it changes
                    // only once the runnable runs.
                    val handler = Handler()
                    handler.post {
                        (findViewById<RecyclerView>(R.id.rv_othermessage).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(adapter.itemCount - 1, 0)
                        //修正一些高度不足 滚动到底部没显示全的bug
                        findViewById<RecyclerView>(R.id.rv_othermessage).scrollBy(0, 200000)
                        page ++
                    }
                } else {
                    adapter.notifyDataSetChanged()
                    val handler = Handler()
                    handler.post {
                        (findViewById<RecyclerView>(R.id.rv_othermessage).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position - 2, 0)
                    }
                    page ++
                }
            }

            // A failed load leaves `page` unchanged, so the next swipe asks for the same page
            // again; only a failed first page shows the placeholder.
            override fun onError(tResource: Resource<List<OtherMessageResponse>>?) {
                findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).isRefreshing=false
                if (page == 1) {
                    findViewById<LinearLayout>(R.id.layout_empty_nodata).visibility=View.VISIBLE
                }
            }
        })

        vm.shopResponse?.observe(this,object : BaseObserver2<ShopResponse>(this@OtherMessageActivity){
            override fun onSucess(tResource: Resource<ShopResponse>?) {
                // A success with null data starts nothing.
                tResource?.data?.let {
                    val qrcode = it.qrcode
                    val intent = Intent(this@OtherMessageActivity, MarketingPosterListActivity::class.java)
                    intent.putExtra("value", qrcode)
                    startActivity(intent)
                }
            }

            override fun onError(tResource: Resource<ShopResponse>?) {
            }
        })

        findViewById<TextView>(R.id.tv_nav_title).text = intent.getStringExtra("type")
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        viewDataBinding.setVariable(2, adapter)
        // Each pull asks for the current `page`; `!!` throws if the "value" extra is missing.
        findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).setOnRefreshListener {
            vm.getMessageList(intent.getStringExtra("value")!!, page)
        }
        findViewById<RecyclerView>(R.id.rv_othermessage).itemAnimator=NoAlphaItemAnimator()

    }

    override fun loadData() {
        // Posted so the spinner is switched on after the layout has been attached, and the first
        // request goes out at the same moment.
        findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).post {
            findViewById<SwipyRefreshLayout>(R.id.swipe_othermessage).isRefreshing=true
            vm.getMessageList(intent.getStringExtra("value")!!,page)
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_othermessage
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }
}
