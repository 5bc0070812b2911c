/*
 * Shows promotion images from a list of image paths or URLs, each loaded through Utils.loadFresco
 * at 109 by 182.25 dp. A click reports only the row's position to billClick, not the string, so
 * the caller must map that index back to its own data.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.lanberen.imagelibrary.commonutils.Utils

class LocalShopPromotionAdapter(val beans: ArrayList<String>, val billClick:(position:Int)->Unit):RecyclerView.Adapter<LocalShopPromotionAdapter.LocalShopPromotionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalShopPromotionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_localshoppromotion, parent, false)
        return LocalShopPromotionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: LocalShopPromotionViewHolder, position: Int) {
        Utils.loadFresco(beans[position], SizeUtils.dp2px(109f), SizeUtils.dp2px(182.25f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_localshoppromotion))
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, so after items are inserted or removed
            // without a rebind this index can differ from the row's current place.
            billClick(position)
        }
    }

    class LocalShopPromotionViewHolder(val view: View):RecyclerView.ViewHolder(view)
}
