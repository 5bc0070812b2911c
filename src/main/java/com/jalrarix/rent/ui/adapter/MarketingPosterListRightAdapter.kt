/*
 * Loads each poster's image into its row at a fixed 125 by 200 dp request size and passes the
 * tapped poster to choiceBean. No selection state is kept. Each bind only sets the click listener
 * and image for the holder's current layout position.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.MarketingPosterResponse
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.ArrayList

class MarketingPosterListRightAdapter(val beans: ArrayList<MarketingPosterResponse.PosterBean>, val choiceBean: (MarketingPosterResponse.PosterBean)->Unit): RecyclerView.Adapter<MarketingPosterListRightAdapter.MarketingPosterListRightViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketingPosterListRightViewHolder {
        return MarketingPosterListRightViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_marketingposterlist_right, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: MarketingPosterListRightViewHolder, position: Int) {
        // The bean is looked up by layoutPosition when the row is tapped, so it matches the row's
        // position at that moment rather than at bind time.
        holder.view.setOnClickListener {
            choiceBean(beans[holder.layoutPosition])
        }
        // Both sizes are converted from dp to pixels for the current screen density before they
        // are passed to Utils.loadFresco with the row's image view.
        Utils.loadFresco(beans[holder.layoutPosition].poster_img, SizeUtils.dp2px(125f), SizeUtils.dp2px(200f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_poster))
    }

    class MarketingPosterListRightViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
