/*
 * Shows a strip of house picture thumbnails, loaded through Utils.loadFresco at 90 by 67.5 dp.
 * Each tile can carry a cover label and a VR badge, and a click hands the tile's HousePicBean to
 * onClick. The list is a public var, so a caller can swap in a new list.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HousePicBean
import com.lanberen.imagelibrary.commonutils.Utils

class HousePicAdapter(private val shareVrUrl: String, var list: List<HousePicBean>, val onClick: (HousePicBean) -> Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HouseBaseInfoHolder(LayoutInflater.from(parent.context).inflate(R.layout.house_pic_item, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Utils.loadFresco(list[position].path, SizeUtils.dp2px(90f), SizeUtils.dp2px(67.5f), holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_housedetail_pic))
        holder.itemView.findViewById<TextView>(R.id.tv_housedetail_pic_cover).visibility = if (list[position].isCover) View.VISIBLE else View.GONE
        // The listener captures the position from bind time, so it sends the bean that was at that
        // index when the row was bound.
        holder.itemView.setOnClickListener {
            onClick(list[position])
        }
        // The VR badge needs both the picture's isVR flag and a non-empty shareVrUrl; a VR picture
        // with an empty or null URL shows no badge.
        holder.itemView.findViewById<ImageView>(R.id.tv_housedetail_pic_vr).visibility = if (list[position].isVR && !TextUtils.isEmpty(shareVrUrl)) View.VISIBLE else View.GONE
    }

    class HouseBaseInfoHolder(val view: View):RecyclerView.ViewHolder(view)
}
