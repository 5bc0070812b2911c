/*
 * Shows the configured app services on the home screen as a grid of three per RecyclerView row.
 * The list reference is taken from Params.configResponse once, when the adapter is built.
 * getItemCount turns the list length into a row count, and onBindViewHolder decides which of a
 * row's three slots are shown. initItem fills each shown slot's icon, title, subtitle and button
 * from app_services[position*3+slot] and routes the button by the entry's tag_id.
 */
package com.jalrarix.rent.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.ui.activity.comment.VillageSearchActivity
import com.jalrarix.rent.ui.activity.expert.CommunityExpertActivity
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity
import com.lanberen.commonlibrary.commonutils.ResourceUtils

import org.jetbrains.anko.imageResource

/**
 * 首页获客空间Adapter
 */
class HomeHousePopularizationAdapter: RecyclerView.Adapter<HomeHousePopularizationAdapter.HomeHousePopularizationViewHolder>() {
    private val app_services=Params.configResponse.app_services
    class HomeHousePopularizationViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHousePopularizationViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_housepopularization, parent, false)
        return HomeHousePopularizationViewHolder(view)
    }

    // Three services per row
    override fun getItemCount(): Int {
        // Ceiling division: 7 services give 7/3 = 2 with remainder 1, so 3 rows; 6 give exactly 2
        // rows; an empty list gives 0 rows and nothing is bound.
        return if (app_services.size%3==0) app_services.size/3 else app_services.size/3+1
    }

    /**
     * Slot k of row position shows entry position*3+k. A slot that has an entry is set back to
     * VISIBLE because a recycled row view may still be INVISIBLE from an earlier short last row.
     * With 7 services, row 2 shows index 6 in slot 0 and hides slots 1 and 2.
     */
    override fun onBindViewHolder(holder: HomeHousePopularizationViewHolder, position: Int) {
        if (position*3+0<app_services.size) {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods1).visibility=View.VISIBLE
            initItem(holder, position, 0)
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining slots of a
            // short last row stay in the same columns as in full rows.
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods1).visibility=View.INVISIBLE
        }
        if (position*3+1<app_services.size) {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods2).visibility=View.VISIBLE
            initItem(holder, position, 1)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods2).visibility=View.INVISIBLE
        }
        if (position*3+2<app_services.size) {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods3).visibility=View.VISIBLE
            initItem(holder, position, 2)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods3).visibility=View.INVISIBLE
        }
    }

    /**
     * Fills slot i (0 to 2) of the row. onBindViewHolder passes only 0, 1 or 2 and has already
     * checked the index, so the bounds test repeats that guard and the else branches are not
     * reached from it.
     */
    private fun initItem(holder: HomeHousePopularizationViewHolder, position: Int, i: Int) {
        if (position*3+i < app_services.size) {
            when(i) {
                // The icon is found by mipmap resource name, "ic_" followed by the entry's
                // tag_icon, so each configured tag_icon has to match a mipmap packaged in the app.
                0 -> holder.itemView.findViewById<ImageView>(R.id.iv_home_goods1).imageResource = ResourceUtils.getMipmapId(Utils.getApp(), "ic_${app_services[position*3+i].tag_icon}")
                1 -> holder.itemView.findViewById<ImageView>(R.id.iv_home_goods2).imageResource = ResourceUtils.getMipmapId(Utils.getApp(), "ic_${app_services[position*3+i].tag_icon}")
                2 -> holder.itemView.findViewById<ImageView>(R.id.iv_home_goods3).imageResource = ResourceUtils.getMipmapId(Utils.getApp(), "ic_${app_services[position*3+i].tag_icon}")
                else -> throw Exception("Error")
            }
            when(i) {
                0 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_title1).text = app_services[position*3+i].tag_name
                1 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_title2).text = app_services[position*3+i].tag_name
                2 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_title3).text = app_services[position*3+i].tag_name
                else -> throw Exception("Error")
            }
            when(i) {
                0 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_subtitle1).text = app_services[position*3+i].tag_desc
                1 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_subtitle2).text = app_services[position*3+i].tag_desc
                2 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_subtitle3).text = app_services[position*3+i].tag_desc
                else -> throw Exception("Error")
            }
            // Picks this slot's button view so that the text and click handling below are written
            // once for all three slots.
            val tv_home_goods_click=when(i) {
                0 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_click1)
                1 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_click2)
                2 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_click3)
                else -> throw Exception("Error")
            }
            tv_home_goods_click.text = app_services[position*3+i].tag_button
            // A new listener replaces the old one on every bind, so a recycled button acts for the
            // entry it now shows; position and i are captured at bind time.
            tv_home_goods_click.setOnClickListener {
                // Dispatch is by the entry's tag_id string, and a tag_id not listed here leaves
                // the button doing nothing. Branches that cast it.context to IndexActivity need
                // the list hosted in IndexActivity, or the click throws ClassCastException.
                when(app_services[position*3+i].tag_id) {
                    "tkb" -> it.context.startActivity(Intent(it.context, TaoPackageActivity::class.java))
                    "xqzj" -> it.context.startActivity(Intent(it.context, CommunityExpertActivity::class.java))
                    "qkh" -> it.context.startActivity(Intent(it.context, RobCustomersActivity::class.java))
                    "yt" -> PopularizeMainActivity.jumpNormal(it.context as IndexActivity)
                    "qfy" -> it.context.startActivity(Intent(it.context, GrabHouseActivity::class.java))
                    "xqdp" -> VillageSearchActivity.startActivity(it.context as IndexActivity, "village", "")
                    "vr" -> VRApplyActivity.jumpNormal(it.context as IndexActivity, 12)
                }
            }
        }
    }
}
