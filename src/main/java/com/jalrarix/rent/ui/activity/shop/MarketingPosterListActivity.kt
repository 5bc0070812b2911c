/*
 * Shows marketing posters in two lists, with poster categories on the left and posters on the
 * right, both fed by MarketingPosterListViewModel. loadData asks for the first result, which fills
 * both lists. Tapping a category reloads only the right list, and tapping a poster requests its
 * detail, which opens MarketingPosterDetailActivity when a file path comes back. The adapters hold
 * the same list objects the observers change, so each change is followed by notifyDataSetChanged.
 * A floating button passes the shop QR code from this screen's intent on to
 * CustomMarketingPosterActivity.
 */
package com.jalrarix.rent.ui.activity.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.MarketingPosterDetailResponse
import com.jalrarix.rent.beans.MarketingPosterResponse
import com.jalrarix.rent.databinding.ActivityMarketingposterlistBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.adapter.MarketingPosterListLeftAdapter
import com.jalrarix.rent.ui.adapter.MarketingPosterListRightAdapter
import com.jalrarix.rent.utils.BaseObserver2
import com.jalrarix.rent.viewmodel.MarketingPosterListViewModel
import com.lanberen.commonlibrary.commonutils.BarUtils
import com.lanberen.commonlibrary.network.other.Resource

/**
 * 运营海报分类列表
 */
class MarketingPosterListActivity : BaseRentDataBindingActivity<ActivityMarketingposterlistBinding>() {
    val vm by lazy {
        MarketingPosterListViewModel()
    }

    /**
     * Backing list for the category adapter. The adapter keeps this instance, so it is changed in
     * place and never reassigned.
     */
    private val beans1 by lazy {
        arrayListOf<MarketingPosterResponse.NewTypelistBean>()
    }
    private val adapter1 by lazy {
        MarketingPosterListLeftAdapter(beans1) {
            // type_id is sent as a string. The posters for it arrive through
            // marketingPosterOfTypeResponse and replace the right list.
            vm.posterOfType(it.type_id.toString())
        }
    }

    private val beans2 by lazy {
        arrayListOf<MarketingPosterResponse.PosterBean>()
    }
    private val adapter2 by lazy {
        MarketingPosterListRightAdapter(beans2) {
            // Only the poster id is sent, and the result arrives through
            // marketingPosterDetailResponse.
            vm.postInfo(it.id)
        }
    }

    // 当前门店二维码
    private val shopQrcode by lazy {
        // Read lazily on first use, which is the floating button tap, and forwarded unchanged
        // under the same "value" key.
        intent.getStringExtra("value")
    }

    override fun initViews() = R.layout.activity_marketingposterlist

    /**
     * The result of this request reaches the marketingPosterResponse observer registered in
     * initParams.
     */
    override fun loadData() {
        vm.poster("")
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "营销海报"
        // White, the same colour as the status bar.
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<FloatingActionButton>(R.id.fab_localshoppromotion).setOnClickListener {
            startActivity(Intent(this, CustomMarketingPosterActivity::class.java).also {
                // The "type" extra names this screen as the caller.
                it.putExtra("type", "MarketingPosterListActivity")
                it.putExtra("value", shopQrcode)
            })
        }
        // Hands both adapters to the layout binding, where the two lists pick them up.
        viewDataBinding.apply {
            this.adapter1 = this@MarketingPosterListActivity.adapter1
            this.adapter2 = this@MarketingPosterListActivity.adapter2
        }
        // The error callbacks here are empty, so a failed request leaves the lists as they are.
        vm.marketingPosterResponse?.observe(this, object : BaseObserver2<MarketingPosterResponse>(this) {
            override fun onError(tResource: Resource<MarketingPosterResponse>?) {
            }

            override fun onSucess(tResource: Resource<MarketingPosterResponse>?) {
                if (tResource?.data != null) {
                    // Categories and posters are added to whatever the lists already hold, then
                    // each adapter redraws.
                    beans1.addAll(tResource.data?.new_typelist!!)
                    adapter1.notifyDataSetChanged()
                    beans2.addAll(tResource.data?.poster!!)
                    adapter2.notifyDataSetChanged()
                }
            }
        })
        vm.marketingPosterOfTypeResponse?.observe(this, object : BaseObserver2<MarketingPosterResponse>(this) {
            override fun onError(tResource: Resource<MarketingPosterResponse>?) {
            }

            override fun onSucess(tResource: Resource<MarketingPosterResponse>?) {
                if (tResource?.data != null) {
                    // Clearing first means the right list shows only the posters of the tapped
                    // category.
                    beans2.clear()
                    beans2.addAll(tResource.data?.poster!!)
                    adapter2.notifyDataSetChanged()
                }
            }
        })
        vm.marketingPosterDetailResponse?.observe(this, object : BaseObserver2<MarketingPosterDetailResponse>(this) {
            override fun onError(tResource: Resource<MarketingPosterDetailResponse>?) {
            }

            override fun onSucess(tResource: Resource<MarketingPosterDetailResponse>?) {
                if (tResource?.data != null) {
                    // With an empty path nothing opens. Otherwise the path goes as "value" and
                    // share_type goes as "value1".
                    if (!TextUtils.isEmpty(tResource.data?.file_path)) {
                        val intent = Intent(this@MarketingPosterListActivity, MarketingPosterDetailActivity::class.java)
                        intent.putExtra("value", tResource.data?.file_path)
                        intent.putExtra("value1", tResource.data?.share_type)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark status-bar content, set before super.onCreate, matches the white bar returned by
        // setStatusBarColor.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int = 0
}
