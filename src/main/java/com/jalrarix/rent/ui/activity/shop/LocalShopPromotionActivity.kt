/*
 * Shows a three-column grid of eight fixed poster templates for the house passed in the "value"
 * extra, and starts the next poster screen with that house. Tapping a template calls jump, which
 * opens MakePosterActivity with the index the adapter reports as "type". The floating button
 * instead opens CustomMarketingPosterActivity, with this class's simple name as "type". houseModel
 * is read lazily, so the extra is only cast when a tap or the button first needs it.
 */
package com.jalrarix.rent.ui.activity.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.ui.activity.base.BaseRentActivity
import com.jalrarix.rent.ui.adapter.LocalShopPromotionAdapter
import com.lanberen.commonlibrary.R as CommonR
import com.lanberen.commonlibrary.commonutils.BarUtils

class LocalShopPromotionActivity : BaseRentActivity() {
    private val beans by lazy { ArrayList<String>() }
    /**
     * The cast throws if the "value" extra is missing or is not a HouseModel, so every caller must
     * supply it.
     */
    val houseModel: HouseModel by lazy {
        intent.getSerializableExtra("value") as HouseModel
    }
    /**
     * The click lambda reads houseModel only when a template is tapped, not when the adapter is
     * built.
     */
    private val adapter by lazy { LocalShopPromotionAdapter(beans) { jump(it, houseModel) } }

    override fun loadData() {
        beans.add("res:///${R.mipmap.jishou_pos_pre}")
        beans.add("res:///${R.mipmap.zizhu_pos_pre}")
        beans.add("res:///${R.mipmap.chaodi_pos_pre}")
        beans.add("res:///${R.mipmap.dujia_pos_pre}")
        beans.add("res:///${R.mipmap.gangxu_pos_pre}")
        beans.add("res:///${R.mipmap.haofang_pos_pre}")
        beans.add("res:///${R.mipmap.linjin_pos_pre}")
        beans.add("res:///${R.mipmap.sunpan_pos_pre}")

        // Redraws the grid after the eight entries are added, since the adapter may be bound
        // before this list is filled.
        adapter.notifyDataSetChanged()
    }

    override fun initParams() {
        findViewById<TextView>(CommonR.id.tv_nav_title).text = "选择海报"
        findViewById<RelativeLayout>(R.id.nav_layout).setBackgroundColor(Color.WHITE)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setImageResource(R.mipmap.ic_arrow_black_left)
        findViewById<ImageButton>(CommonR.id.ib_nav_left).setOnClickListener {
            finish()
        }
        this.let {
            // Three columns, so the eight templates fill two full rows and a third row of two.
            val layoutManager = GridLayoutManager(this, 3)
            findViewById<RecyclerView>(R.id.rv_localshoppromotion).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.rv_localshoppromotion).setHasFixedSize(true)
            findViewById<RecyclerView>(R.id.rv_localshoppromotion).adapter = adapter
        }
        findViewById<FloatingActionButton>(R.id.fab_localshoppromotion).setOnClickListener {
            val intent = Intent(this, CustomMarketingPosterActivity::class.java)
            intent.putExtra("type", "LocalShopPromotionActivity")
            intent.putExtra("value", houseModel)
            startActivity(intent)
        }
    }

    /**
     * The pos value is sent as an Int "type" extra, unlike the String "type" sent by the floating
     * button.
     */
    fun jump(pos: Int, model: HouseModel) {
        val intent = Intent(this, MakePosterActivity::class.java)
        intent.putExtra("type", pos)
        intent.putExtra("value", model)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setDark(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(): Int {
        return R.layout.activity_localshoppromotion
    }

    override fun setStatusBarTranslucent(): Int {
        return 0
    }

    /**
     * Matches the white navigation bar set in initParams.
     */
    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }
}
