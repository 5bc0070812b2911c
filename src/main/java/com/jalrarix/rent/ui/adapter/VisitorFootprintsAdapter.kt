/*
 * Binds visitor footprint records into timeline rows for a RecyclerView, reading each record by
 * the holder's layout position. Each bind sets the connector lines by where the row sits in the
 * list and fills the avatar, text and source views. It also rebuilds the tag chips inside a
 * LinearLayout, using each label's own text and color strings.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.VisitorMapResponse
import com.lanberen.imagelibrary.commonutils.Utils

/**
 * beans is read directly on every count and bind, so callers that change the list must notify the
 * adapter themselves for rows to update.
 */
class VisitorFootprintsAdapter(val beans: ArrayList<VisitorMapResponse>) : RecyclerView.Adapter<VisitorFootprintsAdapter.VisitorFootprintsViewHolder>() {
    class VisitorFootprintsViewHolder(val view:View):RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VisitorFootprintsViewHolder {
        return VisitorFootprintsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_visitorfootprints, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * Top and bottom connector lines are hidden at the list ends. A single-item list takes the
     * first branch, which hides its bottom line too.
     */
    override fun onBindViewHolder(holder: VisitorFootprintsViewHolder, position: Int) {
        var viewTop = holder.view.findViewById<View>(R.id.view_visitorfootprints_top)
        var viewBottom = holder.view.findViewById<View>(R.id.view_visitorfootprints_bottom)
        // With three records, row 0 hides its top line, row 1 shows both, and row 2 hides its
        // bottom line, so the lines join only between adjacent rows.
        if (holder.layoutPosition == 0) {
            viewTop.visibility = View.INVISIBLE
            viewBottom.visibility = if (beans.size == 1) View.INVISIBLE else View.VISIBLE
        } else if (holder.layoutPosition == beans.size - 1) {
            viewTop.visibility = View.VISIBLE
            viewBottom.visibility = View.INVISIBLE
        } else {
            viewTop.visibility = View.VISIBLE
            viewBottom.visibility = View.VISIBLE
        }
        // The avatar is requested at 35 dp square, converted to pixels for the current screen
        // density.
        Utils.loadFresco(beans[holder.layoutPosition].image, SizeUtils.dp2px(35f), SizeUtils.dp2px(35f), holder.view.findViewById<SimpleDraweeView>(R.id.iv_visitorfootprints))
        holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_title).text = beans[holder.layoutPosition].type_format
        holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_time).text = beans[holder.layoutPosition].time_format
        // SpanUtils styles the most recently appended text, so only the source gets the primary
        // color while the fixed prefix keeps the view's default color.
        holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_from).text = SpanUtils()
                .append("来自")
                .append(beans[holder.layoutPosition].source)
                .setForegroundColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
                .create()
        holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_info).text = beans[holder.layoutPosition].title
        holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_subinfo).text = beans[holder.layoutPosition].desc
        // Setting the description view to GONE removes its space when there is no text; the else
        // branch restores it for recycled rows that were hidden earlier.
        if (beans[holder.layoutPosition].desc.isEmpty()) {
            holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_subinfo).visibility = View.GONE
        } else {
            holder.view.findViewById<TextView>(R.id.tv_visitorfootprints_subinfo).visibility = View.VISIBLE
        }
        // A null or empty label list hides the whole tag row instead of leaving an empty gap.
        if (beans[holder.layoutPosition].lables==null||beans[holder.layoutPosition].lables.size==0) {
            holder.view.findViewById<LinearLayout>(R.id.tv_visitorfootprints_tag).visibility = View.GONE
        } else {
            holder.view.findViewById<LinearLayout>(R.id.tv_visitorfootprints_tag).visibility = View.VISIBLE
            holder.view.findViewById<LinearLayout>(R.id.tv_visitorfootprints_tag).run {
                addLabels(beans[holder.layoutPosition].lables, this)
            }
        }
    }

    // 设置标签
    private fun addLabels(labels: List<VisitorMapResponse.LablesBean>, tagsLayout: ViewGroup) {
        // Clearing first keeps tags from a previously bound record from piling up when the row is
        // recycled.
        tagsLayout.removeAllViews()
        for (bean in labels) {
            addNewTab(bean, tagsLayout)
        }
    }

    // 添加新标签
    private fun addNewTab(bean: VisitorMapResponse.LablesBean, tagsLayout: ViewGroup) {
        val textColor = bean.textcolor
        val bgColor = bean.bgcolor
        val label = TextView(tagsLayout.context)
        label.textSize = 10f
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for any other string, so an unparseable label color stops the
        // bind.
        label.setTextColor(Color.parseColor(textColor))
        label.setBackgroundColor(Color.parseColor(bgColor))
        label.gravity = Gravity.CENTER
        label.setPadding(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), 0)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // The height is fixed at 14 dp while the width wraps the text, and a 5 dp right margin
        // separates neighbouring tags.
        layoutParams.height = SizeUtils.dp2px(14f)
        layoutParams.rightMargin = SizeUtils.dp2px(5f)
        label.layoutParams = layoutParams
        label.text = bean.text
        tagsLayout.addView(label)
    }
}
