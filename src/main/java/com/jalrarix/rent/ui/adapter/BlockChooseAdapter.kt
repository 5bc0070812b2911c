/*
 * Lets the user pick up to maxNum blocks, shown in a shared swipe-row layout with swiping turned
 * off. The picked block ids live in blocks, which starts as a copy of chooceBefore. Each checkbox
 * click adds or removes its row's id and then calls chooseBlock, so the owner can read blocks.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BlockChooseResponse
import com.jalrarix.rent.utils.ToastUtils
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.ArrayList

/**
 * @Description: 选择主营小区
 */
class BlockChooseAdapter(val beans: ArrayList<BlockChooseResponse>, var maxNum: Int, val chooceBefore: ArrayList<String>, var chooseBlock: () -> Unit) : RecyclerView.Adapter<BlockChooseAdapter.BlockChooseViewHolder>() {
    /**
     * Because blocks is a separate list, clicks change blocks and leave chooceBefore as it was
     * passed in.
     */
    val blocks: ArrayList<String> by lazy {
        val list = ArrayList<String>()
        list.addAll(chooceBefore)
        list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockChooseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.house_activate_adapter_item, parent, false)
        return BlockChooseViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: BlockChooseViewHolder, position: Int) {
        holder.itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).setSwipeEnable(false)
        val box = holder.itemView.findViewById<CheckBox>(R.id.checkbox)
        // Views are recycled, so each bind restores the checked state from blocks rather than
        // relying on the view.
        box.isChecked = blocks.contains((beans)[holder.layoutPosition].block_id)
        box.setOnClickListener {
            // CheckBox toggles itself before this listener runs, so isChecked already holds the
            // new state. Checking blocks as well stops an id from being added or removed twice.
            if (!box.isChecked && blocks.contains(beans[holder.layoutPosition].block_id)) {
                blocks.remove(beans[holder.layoutPosition].block_id)
            } else if (box.isChecked && !blocks.contains(beans[holder.layoutPosition].block_id)) {
                // With maxNum 3 and three ids stored, a fourth check fails 3 < 3, so a toast
                // appears and the box is unchecked again.
                if (blocks.size < maxNum) {
                    blocks.add(beans[holder.layoutPosition].block_id)
                } else {
                    ToastUtils.showShort("最多添加${maxNum}个主营小区")
                    box.isChecked = false
                }
            }
            // This runs on every click, including a rejected one, so the owner is told whether or
            // not blocks changed.
            chooseBlock()
        }
        box.visibility = View.VISIBLE

        Utils.loadFresco(beans[holder.layoutPosition].image, SizeUtils.dp2px(96f), SizeUtils.dp2px(72f), holder.itemView.findViewById<SimpleDraweeView>(R.id.sdv))
        holder.itemView.findViewById<TextView>(R.id.tv_titel).text = beans[holder.layoutPosition].block_name
        holder.itemView.findViewById<TextView>(R.id.tv_price).text = beans[holder.layoutPosition].address
        holder.itemView.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
    }

    class BlockChooseViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
