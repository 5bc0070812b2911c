/*
 * Hosts a HouseListFragment created with "sell" inside frame_layout, and acts as that fragment's
 * click listener. Tapping a house passes its HouseModel to shareShop, while checkbox clicks are
 * ignored. The nav bar back button finishes the activity.
 */
package com.jalrarix.rent.ui.activity.shop

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.fragment.HouseListFragment
import com.lanberen.commonlibrary.commonutils.BarUtils

class PromotionHouseListActivity : BaseRentActivity(), HouseListFragment.OnItemClickListener {

    override fun initViews(): Int {
        return R.layout.activity_house_sell
    }

    override fun loadData() {
    }

    override fun initParams() {
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "选择房源"
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).setTextColor(ContextCompat.getColor(this, R.color.text_color))
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the risk that the transaction is not restored.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, HouseListFragment.newInstance("sell")).commitAllowingStateLoss()
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dark bar styling is applied before super.onCreate, as in the other shop screens.
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The view and the tab arguments are not used; only the clicked HouseModel matters.
     */
    override fun onItemClick(view: View, houseModel: HouseModel, tab: String) {
        shareShop(houseModel)
    }

    /**
     * Multi-selection from the fragment has no effect on this screen.
     */
    override fun onItemCbClick(view: View, houseModels: ArrayList<HouseModel>) {
    }
}
