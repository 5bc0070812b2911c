/*
 * Shows a fixed set of six home-screen services in a grid of three per row, with all content held
 * in parallel arrays inside the adapter. images, titles, subTitles, btnTitles and onClickListener
 * are all read at the same index position*3+slot. An entry's icon, texts and button action
 * therefore line up only while the arrays keep the same order and length. onBindViewHolder decides
 * per slot whether an entry exists, and initItem fills that slot and attaches the matching
 * listener.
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

import com.jalrarix.rent.R
import com.jalrarix.rent.ui.activity.expert.CommunityExpertActivity
import com.jalrarix.rent.ui.activity.house.VRApplyActivity
import com.jalrarix.rent.ui.activity.index.IndexActivity
import com.jalrarix.rent.ui.activity.popularize.PopularizeMainActivity
import com.jalrarix.rent.ui.activity.rob.RobCustomersActivity
import com.jalrarix.rent.ui.activity.rushhouse.GrabHouseActivity
import com.jalrarix.rent.ui.activity.taoke.TaoPackageActivity

/**
 * 首页获客空间Adapter
 */
class HomeHousePopularizationOldAdapter : RecyclerView.Adapter<HomeHousePopularizationOldAdapter.HomeHousePopularizationViewHolder>() {
    /**
     * Index 0 to 5 here matches the same index in every array below, so adding a service means
     * appending to all five arrays and changing getItemCount.
     */
    private val images: Array<Int> = arrayOf(R.mipmap.ic_youtui, R.mipmap.ic_expert, R.mipmap.ic_rob, R.mipmap.ic_taoke, R.mipmap.ic_rushhouse, R.mipmap.ic_vr_apply)
    private val titles: Array<String> = arrayOf("优推", "小区专家", "抢客户", "淘客包", "抢房源", "VR申请")
    private val subTitles: Array<String> = arrayOf("置顶展示 全天候曝光", "专家身份，更受用户青睐", "精准客户任你抢", "海量客户随你撩", "全城房源由你选", "3D全景随你拍")
    private val btnTitles: Array<String> = arrayOf("立即参与", "立即参与", "立即参与", "立即参与", "立即参与", "立即申请")
    /**
     * The listeners are created once per adapter and shared by every bind. They follow the same
     * order as titles: the first opens PopularizeMainActivity and the last opens VRApplyActivity.
     */
    private val onClickListener: Array<View.OnClickListener> = arrayOf(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Casting v.context to IndexActivity requires the grid to be hosted in
                    // IndexActivity; any other context throws ClassCastException on click.
                    PopularizeMainActivity.jumpNormal(v.context as IndexActivity)
                }
            },
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.context.startActivity(Intent(v.context, CommunityExpertActivity::class.java))
                }
            },
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.context.startActivity(Intent(v.context, RobCustomersActivity::class.java))
                }
            },
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.context.startActivity(Intent(v.context, TaoPackageActivity::class.java))
                }
            },
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.context.startActivity(Intent(v.context, GrabHouseActivity::class.java))
                }
            },
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Same IndexActivity hosting requirement as the first listener.
                    VRApplyActivity.jumpNormal(v.context as IndexActivity, 12)
                }
            }
    )

    override fun getItemCount(): Int {
        // Fixed at two rows, which with three slots per row covers exactly the six entries in
        // images (2 × 3 = 6); the count is not derived from the arrays.
        return 2
    }

    class HomeHousePopularizationViewHolder(view: View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHousePopularizationViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home_housepopularization, parent, false)
        return HomeHousePopularizationViewHolder(view)
    }

    /**
     * Slot k of row position shows entry position*3+k. With six entries, row 0 shows indices 0 to
     * 2 and row 1 shows 3 to 5. The INVISIBLE branches are taken only when position*3+k reaches
     * the array length, which the current sizes never allow.
     */
    override fun onBindViewHolder(holder: HomeHousePopularizationViewHolder, position: Int) {
        if (position*3+0 < images.size) {
            initItem(holder, position, 0)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods1).visibility=View.INVISIBLE
        }
        if (position*3+1 < images.size) {
            initItem(holder, position, 1)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods2).visibility=View.INVISIBLE
        }
        if (position*3+2 < images.size) {
            initItem(holder, position, 2)
        } else {
            holder.itemView.findViewById<RelativeLayout>(R.id.layout_home_goods3).visibility=View.INVISIBLE
        }
    }

    /**
     * Fills slot i (0 to 2). The bounds are checked against images alone, so the other arrays must
     * be at least as long, or the reads below throw ArrayIndexOutOfBoundsException.
     */
    private fun initItem(holder: HomeHousePopularizationViewHolder, position: Int, i: Int) {
        if (position*3+i<images.size) {
            when(i) {
                0 -> holder.itemView.findViewById<ImageView>(R.id.iv_home_goods1).setImageResource(images[position*3+i])
                1 -> holder.itemView.findViewById<ImageView>(R.id.iv_home_goods2).setImageResource(images[position*3+i])
                2 -> holder.itemView.findViewById<ImageView>(R.id.iv_home_goods3).setImageResource(images[position*3+i])
                else -> throw Exception("Error")
            }
            when(i) {
                0 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_title1).text=titles[position*3+i]
                1 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_title2).text=titles[position*3+i]
                2 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_title3).text=titles[position*3+i]
                else -> throw Exception("Error")
            }
            when(i) {
                0 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_subtitle1).text=subTitles[position*3+i]
                1 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_subtitle2).text=subTitles[position*3+i]
                2 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_subtitle3).text=subTitles[position*3+i]
                else -> throw Exception("Error")
            }
            val tv_home_goods_click=when(i) {
                0 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_click1)
                1 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_click2)
                2 -> holder.itemView.findViewById<TextView>(R.id.tv_home_goods_click3)
                else -> throw Exception("Error")
            }
            tv_home_goods_click.text=btnTitles[position*3+i]
            // Attaches the shared listener at the same index, so the button's action follows the
            // entry's position in the arrays rather than its title text.
            tv_home_goods_click.setOnClickListener(onClickListener[position*3+i])
        }
    }
}
