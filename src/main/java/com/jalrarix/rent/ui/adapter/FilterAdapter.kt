/*
 * Shows a list of FlowTagModel tags as selectable chips and keeps each tag's isChoose flag in line
 * with the rules set by maxSelectNum. Every tap changes flags on the shared list and then calls
 * notifyDataSetChanged, so each bind only paints a chip from its current flag. With maxSelectNum
 * of one or less, tags act as a single choice and OnChoiceListener reports the selected tag. Above
 * one, several tags may be chosen and the listener is not called. In both modes the first tag is
 * chosen whenever nothing else is, and choosing it clears the others.
 */
package com.jalrarix.rent.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.ui.view.FlowTagModel
import com.jalrarix.rent.utils.ToastUtils

class FilterAdapter(
    var list: ArrayList<FlowTagModel>?,
    val maxSelectNum: Int,
    val listener: OnChoiceListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Collects the chosen tags into a new list on each call and returns null only when no list is
     * set. The click handler calls it repeatedly to count the current selection.
     */
    fun getChooseList(): ArrayList<FlowTagModel>? {
        if (list == null) return null
        val datas = ArrayList<FlowTagModel>()
        for (index in list!!) if (index.isChoose) datas.add(index)
        return datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_robtagchoice,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setData(
            list: ArrayList<FlowTagModel>,
            maxSelectNum: Int,
            recAdapter: FilterAdapter,
            listener: OnChoiceListener?
        ) {
            var checkone = false
            // model is captured when the row is bound, while adapterPosition is read when the tap
            // happens.
            val model: FlowTagModel = list[adapterPosition]
            itemView.findViewById<TextView>(R.id.tv_name).text = model.tagName
            if (model.isChoose) {
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.textColorOrange))
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setBackgroundResource(R.drawable.shape_robtagchoice_sel)
            } else {
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setTextColor(ContextCompat.getColor(itemView.context, R.color.textColor_666666))
                itemView.findViewById<TextView>(R.id.tv_name)
                    .setBackgroundResource(R.drawable.shape_robtagchoice_nor)
            }
            // A maxSelectNum of 1, 0 or any negative value switches the chip into single-choice
            // mode.
            if (maxSelectNum <= 1) {
                checkone = true
            }
            itemView.findViewById<TextView>(R.id.tv_name).setOnClickListener {
                // Single choice: selecting a tag deselects all others
                if (checkone) {
                    // Tapping the first tag can only select it, never deselect it; tapping any
                    // other tag toggles it.
                    if (adapterPosition == 0) {
                        if (!model.isChoose) {
                            model.isChoose = true
                        }
                    } else {
                        model.isChoose = !model.isChoose
                    }
                    // Clears every tag whose name differs from the tapped one, so any tag sharing
                    // its name keeps its flag.
                    for (i in list) {
                        if (i.tagName == model.tagName) {

                        } else {
                            if (i.isChoose) {
                                i.isChoose = !i.isChoose
                            }
                        }
                    }
                    // If the toggle left nothing chosen, the first tag is selected and reported at
                    // position 0. Otherwise the listener fires only when the tapped tag ended up
                    // selected.
                    if (recAdapter.getChooseList()?.size ?: 0 <= 0) {
                        list[0].isChoose = true
                        listener?.choice(list[0], 0, it)
                    } else {
                        if (model.isChoose) {
                            listener?.choice(model, adapterPosition, it)
                        }
                    }
                } else {
                    // Limit reached: only the first tag (which resets the selection) may still be chosen
                    if ((recAdapter.getChooseList()?.size ?: 0) >= maxSelectNum && ((recAdapter.getChooseList()?.size
                            ?: 0) != maxSelectNum || !model.isChoose)) {
                        // Reached when the limit is exceeded, or when it is reached and the tapped
                        // tag is not yet chosen. With maxSelectNum 3 and three tags chosen,
                        // tapping a fourth shows the toast, while tapping one of the three falls
                        // through to the else branch and deselects it. The first tag is still
                        // allowed here and replaces the whole selection.
                        if (adapterPosition == 0) {
                            recAdapter.getChooseList()?.forEach {
                                it.isChoose = false
                            }
                            model.isChoose = true
                        } else {
                            ToastUtils.showLong("最多只能选择${maxSelectNum}个标签")
                        }
                    } else {
                        // Below the limit the first tag is exclusive: selecting it clears the
                        // rest, and tapping it while it is selected does nothing. Selecting any
                        // other tag clears the first tag before toggling the tapped one.
                        if (adapterPosition == 0) {
                            if (!model.isChoose) {
                                recAdapter.getChooseList()?.forEach {
                                    it.isChoose = false
                                }
                                model.isChoose = true
                            }
                        } else {
                            if (list[0].isChoose) {
                                list[0].isChoose = false
                            }
                            model.isChoose = !model.isChoose
                        }
                    }
                    // Restores the first tag when the last selection was removed, so a tap never
                    // leaves the selection empty.
                    if (recAdapter.getChooseList()?.size ?: 0 <= 0) {
                        list[0].isChoose = true
                    }
                }
                // Rebinds every row, because one tap can change the flags of any tag, not only the
                // tapped one.
                recAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as ViewHolder
        // list!! relies on getItemCount returning 0 for a null list, so binding only happens while
        // a list is set.
        holder1.setData(list!!, maxSelectNum, this, listener)
    }

    interface OnChoiceListener {
        fun choice(choice: FlowTagModel, position: Int, view: View)
    }
}
