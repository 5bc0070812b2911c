/*
 * Hosts the house list fragment in "sell" mode under a white title bar and returns the house the
 * user picks to the caller. start launches the screen for a result. The fragment reports a click
 * through onItemClick, which puts the house and its tab into the result intent and finishes.
 */
package com.jalrarix.rent.ui.activity.popularize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.databinding.ActivityPopularizeHouseListBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.fragment.PopularizeHouseListFragment
import com.lanberen.commonlibrary.commonutils.BarUtils

class PopularizeHouseListActivity : BaseRentDataBindingActivity<ActivityPopularizeHouseListBinding>(), PopularizeHouseListFragment.OnItemClickListener {

    override fun loadData() {

    }

    override fun initViews(): Int {
        return R.layout.activity_popularize_house_list
    }

    override fun initParams() {
        findViewById<TextView>(com.lanberen.commonlibrary.R.id.tv_nav_title).text = "选择房源"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(com.lanberen.commonlibrary.R.id.ib_nav_left).setOnClickListener {
            finish()
        }
        // commitAllowingStateLoss lets the fragment replacement run even after state has been
        // saved. The price is that the change may be lost if the activity is later restored.
        val lpf = PopularizeHouseListFragment.newInstance("sell")
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, lpf, "PopularizeHouseListActivity")
                .commitAllowingStateLoss()
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The result carries the house under "house_model_key" and the tab under "tab_key". The caller
     * reads both from the intent delivered to its onActivityResult.
     */
    override fun onItemClick(houseModel: HouseModel, tab: String) {
        val intent = Intent()
        intent.putExtra("house_model_key", houseModel)
        intent.putExtra("tab_key", tab)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * context must be an Activity, because startActivityForResult needs the cast. Any other
         * Context throws ClassCastException.
         */
        fun start(context: Context, requestCode: Int) {
            Intent(context, PopularizeHouseListActivity::class.java).let {
                (context as Activity).startActivityForResult(it, requestCode)
            }
        }
    }
}
