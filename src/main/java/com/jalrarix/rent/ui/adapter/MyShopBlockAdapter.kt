/*
 * Shows a shop's communities as tiles mixed with add tiles, picking the tile kind from each
 * element's runtime type. A ShopResponse.BlockBean becomes a community tile and a String becomes
 * an add tile. getItemViewType maps each element to BLOCK or ADD, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills or wires it. Tapping an add tile calls addBlockClick
 * with no arguments.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.ShopResponse
import com.lanberen.nimlibrary.util.OtherUtils
import kotlinx.android.synthetic.main.adapter_myshop_community_add.view.*
import kotlinx.android.synthetic.main.adapter_myshop_community_house.view.*
import org.jetbrains.anko.textColor

class MyShopBlockAdapter(val beans:ArrayList<Any>,
                         val addBlockClick:() -> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AdapterMyShopBlock(val view:View):RecyclerView.ViewHolder(view)
    class AdapterMyShopBlockAdd(val view:View):RecyclerView.ViewHolder(view)

    /**
     * These view-type codes must differ from each other and match what getItemViewType returns,
     * since onCreateViewHolder throws for any other value.
     */
    private var BLOCK = 0
    private val ADD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType==BLOCK) {
            AdapterMyShopBlock(LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_myshop_community_house, parent, false))
        }else if (viewType==ADD){
            AdapterMyShopBlockAdd(LayoutInflater.from(parent.context).inflate(R.layout.adapter_myshop_community_add, parent, false))
        }else {
            throw Exception("没有此类型viewType")
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == BLOCK) {
            // Community tiles reuse the house layout. The name line is hidden, and the other and
            // price lines are recolored to hold the block name and the for-sale count. For
            // example, sell_num 5 renders as 5 followed by a fixed suffix.
            val bean = beans[holder.layoutPosition] as ShopResponse.BlockBean
            // The image is requested at 130 by 97.5 dp, converted to pixels for the current screen
            // density.
            OtherUtils.loadFresco(bean.image, SizeUtils.dp2px(130f), SizeUtils.dp2px(97.5f), holder.itemView.iv_myshop_community_house)
            holder.itemView.tv_myshop_community_house_name.visibility = View.GONE
            holder.itemView.tv_myshop_community_house_other.textColor = Color.parseColor("#ff333333")
            holder.itemView.tv_myshop_community_house_other.text = bean.block_name
            holder.itemView.tv_myshop_community_house_price.textColor = Color.parseColor("#ff666666")
            holder.itemView.tv_myshop_community_house_price.text = "${bean.sell_num}套在售"
        }else if (getItemViewType(position)==ADD){
            holder.itemView.layout_myshop_community_add.setOnClickListener {
                addBlockClick.invoke()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the element's class decides the tile; the String's contents are never read.
        return if (beans[position] is ShopResponse.BlockBean) {
            BLOCK
        }else if (beans[position] is String) {
            ADD
        }else {
            super.getItemViewType(position)
        }
    }
}
