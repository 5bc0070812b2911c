/*
 * Shows house drafts in a RecyclerView, one row per GetHouseDetailResponse. onCreateViewHolder
 * inflates the same item layout for every row and gives each ActivateHolder the shared listener.
 * onBindViewHolder passes the model at that position to setData, which fills the image, title,
 * info line and price, and routes the more, delete and edit clicks back to the listener. The
 * adapter holds only the list and the listener, so assigning a new list does not by itself refresh
 * the rows.
 */
package com.jalrarix.rent.ui.adapter

import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.utils.HouseUtils

class HouseDraftAdapter(var list: List<GetHouseDetailResponse>?,
                        var listener: OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivateHolder(LayoutInflater.from(parent.context).inflate(R.layout.house_activate_adapter_item, parent, false), listener)
    }

    override fun getItemCount(): Int {
        // A null list shows as no rows rather than failing.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ActivateHolder).setData(list?.get(position))
    }

    class ActivateHolder(itemView: View, var listener: OnClickListener) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up again and every listener, text and visibility is reset on each bind,
         * so a recycled row keeps nothing from its previous model.
         */
        fun setData(houseModel: GetHouseDetailResponse?) {
            val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(houseModel?.pic1)).build()
            val controller = Fresco.newDraweeControllerBuilder().setImageRequest(request).setAutoPlayAnimations(true).build()
            (itemView.findViewById<SimpleDraweeView>(R.id.img)).controller = controller

            // building-unit-room, without a trailing separator
            var aptNumber = ""
            // Each non-empty part is added with a trailing dash, e.g. building "3" and unit "2"
            // with no room gives "3-2-".
            if (!TextUtils.isEmpty(houseModel?.buildingnum)) aptNumber += houseModel?.buildingnum + "-"
            if (!TextUtils.isEmpty(houseModel?.unitnum)) aptNumber += houseModel?.unitnum + "-"
            if (!TextUtils.isEmpty(houseModel?.roomnum)) aptNumber += houseModel?.roomnum

            // Removes a single trailing dash, so "3-2-" becomes "3-2". If every part is empty, the
            // string stays empty and is skipped here.
            if (!TextUtils.isEmpty(aptNumber) && aptNumber.lastIndexOf("-") == aptNumber.length - 1) {
                aptNumber = aptNumber.substring(0, aptNumber.length - 1)
            }

            itemView.findViewById<TextView>(R.id.tv_name).text = houseModel?.blockshowname + " " + aptNumber

            val info = StringBuilder()
            val rule = Params.configResponse.house
            // The !! calls throw if the model or the house tag config is missing, so
            // Params.configResponse must be loaded before any row binds.
            val unSearchTag = HouseUtils.getTagName(houseModel!!.infotype, rule!!.infotype!!.tag_val!!)
            if (!TextUtils.isEmpty(unSearchTag)) info.append("$unSearchTag |")

            // Room type is shown only for infotype "1", "2" or "7".
            when (houseModel.infotype) {
                "1", "2", "7" -> if (!TextUtils.isEmpty(houseModel.room_type)) info.append(" " + houseModel.room_type + " |")
            }

            if (!TextUtils.isEmpty(houseModel.buildarea)) info.append(" " + houseModel.buildarea + "㎡" + " |")

            var infoStr = info.toString()
            // Every segment ends in " |", so "tag | 80㎡ |" becomes "tag | 80㎡ ", keeping the space
            // before the removed bar.
            if (infoStr.endsWith("|")) {
                infoStr = infoStr.substring(0, infoStr.length - 1)
            }
            itemView.findViewById<TextView>(R.id.tv_info).text = infoStr
            itemView.findViewById<TextView>(R.id.tv_house_active_item_price).text = houseModel.price_format
            // These parts of the shared layout are hidden on every draft row. INVISIBLE keeps the
            // view's space, while GONE removes it.
            itemView.findViewById<TextView>(R.id.tv_house_active_item_watch).visibility = View.GONE
            // The listener gets the more icon itself along with the row's model.
            itemView.findViewById<ImageView>(R.id.iv_more).setOnClickListener { view -> listener.onMoreOperation(itemView.findViewById<ImageView>(R.id.iv_more), houseModel) }
            itemView.findViewById<Button>(R.id.btn_invalid).text = "删除"
            itemView.findViewById<Button>(R.id.btn_invalid).setOnClickListener(View.OnClickListener { v -> listener.onDelete(houseModel) })
            itemView.findViewById<Button>(R.id.btn_edit).text = "编辑"
            itemView.findViewById<Button>(R.id.btn_edit).setOnClickListener(View.OnClickListener { v -> listener.onEdit(houseModel) })
            itemView.findViewById<TextView>(R.id.tv_new_click_num).visibility = View.INVISIBLE
            itemView.findViewById<LinearLayout>(R.id.ll_disable_time_reason).visibility = View.GONE
        }
    }

    /**
     * Row action callbacks. Each one receives the non-null model bound to the clicked row.
     */
    interface OnClickListener {
        fun onMoreOperation(view: View, houseModel: GetHouseDetailResponse)
        fun onEdit(houseModel: GetHouseDetailResponse)

        fun onDelete(houseModel: GetHouseDetailResponse)
    }
}
