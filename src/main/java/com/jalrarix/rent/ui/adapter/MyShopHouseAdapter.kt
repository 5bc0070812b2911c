/*
 * Shows a shop's houses as tiles mixed with add tiles, picking the layout from each element's
 * type. A ShopResponse.HouseBean becomes a house tile and a String becomes an add tile.
 * getItemViewType maps each element to HOUSE or ADD, onCreateViewHolder inflates the matching
 * layout and throws on anything else, and onBindViewHolder fills the tile. Tapping a house tile
 * passes its hid to houseDetailClick, and tapping an add tile calls addHouseClick.
 */
package com.jalrarix.rent.ui.adapter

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

class MyShopHouseAdapter(val beans:ArrayList<Any>,
                         val addHouseClick:() -> Unit,
                         val houseDetailClick:(String) -> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class AdapterMyShopCommunityHouse(val view:View):RecyclerView.ViewHolder(view)
    class AdapterMyShopCommunityAdd(val view:View):RecyclerView.ViewHolder(view)

    // HOUSE and ADD must stay distinct and match getItemViewType, because no other view type can
    // be inflated.
    private var HOUSE = 0
    private val ADD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType==HOUSE) {
            AdapterMyShopCommunityHouse(LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_myshop_community_house, parent, false))
        }else if (viewType==ADD){
            AdapterMyShopCommunityAdd(LayoutInflater.from(parent.context).inflate(R.layout.adapter_myshop_community_add, parent, false))
        }else {
            throw Exception("没有此类型viewType")
        }
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == HOUSE) {
            val bean = beans[holder.layoutPosition] as ShopResponse.HouseBean
            // The cover image is loaded at 130 by 97.5 dp, converted to pixels. Title, subtitle
            // and price are shown exactly as the bean holds them, with no formatting.
            OtherUtils.loadFresco(bean.pic, SizeUtils.dp2px(130f), SizeUtils.dp2px(97.5f), holder.itemView.iv_myshop_community_house)
            holder.itemView.tv_myshop_community_house_name.text = bean.title
            holder.itemView.tv_myshop_community_house_other.text = bean.subtit
            holder.itemView.tv_myshop_community_house_price.text = bean.price
            // The listener captures this bean, so a recycled view gets the hid of its new item
            // each time it is bound.
            holder.itemView.layout_myshop_community_house.setOnClickListener {
                houseDetailClick.invoke(bean.hid)
            }
        }else if (getItemViewType(position)==ADD){
            holder.itemView.layout_myshop_community_add.setOnClickListener {
                addHouseClick.invoke()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (beans[position] is ShopResponse.HouseBean) {
            HOUSE
        }else if (beans[position] is String) {
            ADD
        }else {
            super.getItemViewType(position)
        }
    }
}
