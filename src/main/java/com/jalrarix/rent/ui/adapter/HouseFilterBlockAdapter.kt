/*
 * Shows a checklist of blocks in which row 0 acts as a select-all toggle for every row after it.
 * The ids of checked rows live only in tmpChoice, which starts empty and is filled from choiceIds
 * by resetData, so resetData must run before the first display for preset choices to appear. Each
 * click changes tmpChoice, reports the tapped bean and its new checked state to
 * onItemClickListener, then redraws every row. Row 0 is drawn as checked only when tmpChoice holds
 * one id for each of the other rows.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.GetBlockResponse

class HouseFilterBlockAdapter(private val beans: List<GetBlockResponse.BlockItem>, private val choiceIds: ArrayList<String>, private val onItemClickListener: (bean: GetBlockResponse.BlockItem, check: Boolean) -> Unit):RecyclerView.Adapter<HouseFilterBlockAdapter.HouseFilterCommunnityViewHolder>() {
    /**
     * Holds the block ids of checked rows and never the id of row 0; for example, with 5 beans,
     * row 0 shows as checked once this list has 4 ids.
     */
    private val tmpChoice = arrayListOf<String>()

    /**
     * Rebuilds tmpChoice from choiceIds, skipping index 0 so the select-all row never counts as a
     * choice; it does not call notifyDataSetChanged, so rows already on screen keep their old
     * checkmarks until they are redrawn.
     */
    fun resetData() {
        tmpChoice.clear()
        beans.forEachIndexed { index, blockItem ->
            if (index != 0 && choiceIds.contains(blockItem.blockid)) {
                tmpChoice.add(blockItem.blockid)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HouseFilterCommunnityViewHolder {
        return HouseFilterCommunnityViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_housefiltercommunity, parent, false))
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: HouseFilterCommunnityViewHolder, position: Int) {
        holder.itemView.findViewById<LinearLayout>(R.id.layout_house_block_filter_root).setBackgroundColor(Color.WHITE)

        holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).text = beans[holder.layoutPosition].blockshowname
        holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_num).text = "${beans[holder.layoutPosition].count}套"
        // The handler reads holder.layoutPosition when the click happens rather than the position
        // captured at bind time, so it acts on the row the holder shows at that moment.
        holder.itemView.setOnClickListener {
            if (holder.layoutPosition == 0) {
                // With 4 beans and 3 stored ids every real row is checked, so tapping row 0 clears
                // them all; with only 1 stored id it adds the 2 missing ids and reports true.
                if (tmpChoice.size == beans.size - 1) {
                    // 反选所有
                    tmpChoice.clear()
                    onItemClickListener.invoke(beans[holder.layoutPosition], false)
                } else {
                    // 全选
                    beans.forEachIndexed { index, blockItem ->
                        if (index != 0 && !tmpChoice.contains(blockItem.blockid)) {
                            tmpChoice.add(blockItem.blockid)
                        }
                    }
                    onItemClickListener.invoke(beans[holder.layoutPosition], true)
                }
            } else {
                // A normal row flips its own id in or out of tmpChoice, and the callback receives
                // the state after the flip.
                if (tmpChoice.contains(beans[holder.layoutPosition].blockid)) {
                    tmpChoice.remove(beans[holder.layoutPosition].blockid)
                    onItemClickListener.invoke(beans[holder.layoutPosition], false)
                } else {
                    tmpChoice.add(beans[holder.layoutPosition].blockid)
                    onItemClickListener.invoke(beans[holder.layoutPosition], true)
                }
            }
            // The whole list is redrawn because one change can affect two rows: a single row
            // alters row 0's checkmark, and row 0 alters every row.
            notifyDataSetChanged()
        }
        // Every row, including row 0, shows the check icon; only its image and the text colour
        // depend on the selection.
        holder.itemView.findViewById<ImageView>(R.id.iv_house_block_filter_check).visibility = View.VISIBLE
        if (holder.layoutPosition == 0) {
            if (tmpChoice.size == beans.size - 1) {
                holder.itemView.findViewById<ImageView>(R.id.iv_house_block_filter_check).setImageResource(R.mipmap.ic_pay_choice_sel)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_house_block_filter_check).setImageResource(R.mipmap.ic_pay_choice_nor)
            }
            // The select-all row keeps grey text even when it is checked; only real block rows
            // switch to the primary colour.
            holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(Color.parseColor("#ff666666"))
        } else {
            if (tmpChoice.contains(beans[holder.layoutPosition].blockid)) {
                holder.itemView.findViewById<ImageView>(R.id.iv_house_block_filter_check).setImageResource(R.mipmap.ic_pay_choice_sel)
                holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorPrimary))
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_house_block_filter_check).setImageResource(R.mipmap.ic_pay_choice_nor)
                holder.itemView.findViewById<TextView>(R.id.tv_house_block_filter_name).setTextColor(Color.parseColor("#ff666666"))
            }
        }
    }

    class HouseFilterCommunnityViewHolder(val view: View):RecyclerView.ViewHolder(view)
}
