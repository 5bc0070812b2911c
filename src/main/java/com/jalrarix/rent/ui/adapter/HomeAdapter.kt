/*
 * Shows news items as rows with a title, a date and a 48dp thumbnail. Tapping a row opens the
 * item's jump link in a web page. Views are looked up by id on each bind, and the bean is read
 * through holder.layoutPosition.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HomeResponse
import com.lanberen.nimlibrary.util.OtherUtils

class HomeAdapter(val beans: ArrayList<HomeResponse.NewsBean>) :
    RecyclerView.Adapter<HomeAdapter.HomeViewHolder>() {

    class HomeViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_home, parent, false)
        return HomeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        holder.view.findViewById<TextView>(R.id.tv_adapter_home_title).text = beans[holder.layoutPosition].title
        holder.view.findViewById<TextView>(R.id.tv_adapter_home_time).text = beans[holder.layoutPosition].date
        // Image loading uses the library OtherUtils imported above. The tap handler names the
        // app's own OtherUtils in full because the two classes share a simple name.
        OtherUtils.loadFresco(beans[holder.layoutPosition].img, SizeUtils.dp2px(48f), SizeUtils.dp2px(48f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_adapter_home))
        holder.view.findViewById<LinearLayout>(R.id.layout_adapter_home).setOnClickListener {
            // TextUtils.isEmpty treats null and "" alike, so rows without a jump link can be
            // tapped but do nothing.
            if (!TextUtils.isEmpty(beans[holder.layoutPosition].jump))
                com.jalrarix.rent.utils.OtherUtils.jumpToWebByNews(holder.view.context, beans[holder.layoutPosition].jump, "")
        }
    }
}
