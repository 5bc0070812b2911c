/*
 * Shows images from a list of URI strings, loading each one through Fresco into a SimpleDraweeView
 * with animated images playing automatically. Each tap is passed to the supplied
 * OnItemClickListener along with the tapped string and its position.
 */
package com.jalrarix.rent.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R

import java.util.ArrayList

class HouseDetailPickerAdapter (val beans:ArrayList<String>,val impl:OnItemClickListener):RecyclerView.Adapter<HouseDetailPickerAdapter.HouseDetailPickerViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseDetailPickerViewHolder
        = HouseDetailPickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_housedetail_picker,parent,false))

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: HouseDetailPickerViewHolder, position: Int) {
        // A new controller is built on every bind, so a recycled view replaces its previous image
        // request. Each string is parsed with Uri.parse before Fresco loads it.
        holder.view.findViewById<SimpleDraweeView>(R.id.iv_housedetail_picker).controller=Fresco.newDraweeControllerBuilder()
            .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(beans[position])).build())
            .setAutoPlayAnimations(true).build()

        holder.view.setOnClickListener {
            // The position passed here is the one captured at this bind, and the string is read
            // from beans when the tap happens.
            impl.onItemClick(beans[position],position)
        }
    }
    class HouseDetailPickerViewHolder(val view:View): RecyclerView.ViewHolder(view)
    interface OnItemClickListener{
        fun onItemClick(item:String,position:Int)
    }
}
