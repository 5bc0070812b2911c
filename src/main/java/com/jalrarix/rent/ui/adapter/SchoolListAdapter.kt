/*
 * Shows TaoSchoolBean entries, each with a 40dp image loaded through Utils.loadFresco, a title, a
 * view count and a media type label. Each row's click goes to choiceListener.choice with the bean
 * at that row. Rows are plain inflated views, and their child views are looked up by id on every
 * bind.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.TaoSchoolBean
import com.lanberen.imagelibrary.commonutils.Utils
import java.util.ArrayList

class SchoolListAdapter(val beans: ArrayList<TaoSchoolBean>, var choiceListener: OnChoiceListener) : RecyclerView.Adapter<SchoolListAdapter.SchoolListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_list_item, parent, false)
        return SchoolListViewHolder(view)
    }

    class SchoolListViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: SchoolListViewHolder, position: Int) {
        // The image is requested at 40 by 40 dp, converted to pixels for the current screen.
        Utils.loadFresco(beans[holder.layoutPosition].url, SizeUtils.dp2px(40f), SizeUtils.dp2px(40f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_school))
        holder.view.findViewById<TextView>(R.id.title_school).text = beans[holder.layoutPosition].title
        // For example, click_number 12 shows "12次浏览".
        holder.view.findViewById<TextView>(R.id.num_school).text = "${beans[holder.layoutPosition].click_number}次浏览"
        // Only media_type exactly "1" gives "视频 "; any other value, including null, gives "图文".
        holder.view.findViewById<TextView>(R.id.type_school).text = if (beans[holder.layoutPosition].media_type == "1") "视频 " else "图文"
        holder.view.setOnClickListener {
            // layoutPosition is read when the tap happens, not at bind time, so the item chosen is
            // the one at the row's position at that moment.
            choiceListener.choice(beans[holder.layoutPosition])
        }
    }

    interface OnChoiceListener {
        fun choice(result: TaoSchoolBean)
    }
}
