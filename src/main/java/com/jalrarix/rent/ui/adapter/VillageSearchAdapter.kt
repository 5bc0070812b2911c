/*
 * Lists search results with their title, district-street area and approximate review count. When a
 * keyword is present, every term in keywordList is highlighted in the title. Tapping a row hands
 * its result to OnChoiceListener.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.utils.TextUtil

class VillageSearchAdapter(var list: List<SearchResultModel?>?, var choiceListener: OnChoiceListener, var keyword: String = "", var keywordList: ArrayList<String> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnChoiceListener {
        fun choice(result: SearchResultModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.village_search_item_layout, parent, false)
        return SearchViewHolder(view)
    }

    /**
     * A null list yields zero items, so this cast and dereference are only reached when a list is
     * set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchViewHolder).setData(list!![position], choiceListener, keyword, keywordList)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData(bean: SearchResultModel?, choiceListener: OnChoiceListener, keyword: String = "", keywordList: ArrayList<String> = ArrayList()) {
            // The keyword only decides whether highlighting runs at all. The highlighted terms
            // come solely from keywordList, so an empty list leaves the title unstyled.
            val empty = TextUtils.isEmpty(keyword)
            if (empty) {
                itemView.findViewById<TextView>(R.id.tv_name).text = bean?.title
            } else {
                var str = SpannableString(bean?.title)
                // Each pass wraps the result of the previous one, so spans for all terms build up
                // on the same title.
                for (item in keywordList) {
                    str = TextUtil.setTextSpanColor(str, item, Color.parseColor("#FF5C35"))
                }
                itemView.findViewById<TextView>(R.id.tv_name).text = str
            }
            // A null bean turns these templates into the literal text "null".
            itemView.findViewById<TextView>(R.id.tv_area).text = "${bean?.district}-${bean?.street}"
            itemView.findViewById<TextView>(R.id.tv_countReply).text = "约${bean?.count_reply}条评论"
            // Assumes a non-null bean, since the listener's parameter is not nullable.
            itemView.setOnClickListener { choiceListener.choice(bean!!) }
        }
    }
}
