/*
 * Lists background-music options as rows with one selection marker. The row whose index is in
 * choice gets the selected icon. Tapping a different row moves the marker, rebinds every row and
 * hands the tapped bean to choiceListener. Rows with a non-empty file_name also show a play icon,
 * and both that icon and the title pass the bean to playListener. Rows with an empty file_name
 * show a fixed placeholder title and cannot be played.
 */
package com.jalrarix.rent.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PosterMusicResponse
import kotlinx.android.synthetic.main.adapter_musicchoice.view.*

class MusicChoiceAdapter(val beans:ArrayList<PosterMusicResponse>,
                         val playListener:(PosterMusicResponse) -> Unit,
                         val choiceListener:(PosterMusicResponse) -> Unit):RecyclerView.Adapter<MusicChoiceAdapter.MusicChoiceViewHolder>() {

    class MusicChoiceViewHolder(val view:View):RecyclerView.ViewHolder(view)

    // Index of the selected row. Starting at 1 marks the second bean as chosen before any tap, so
    // in a one-item list no row shows as selected until the user taps.
    private var choice = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicChoiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_musicchoice, parent, false)
        return MusicChoiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: MusicChoiceViewHolder, position: Int) {
        if (holder.layoutPosition==choice) {
            holder.itemView.iv_musicchoice_choice.setImageResource(R.mipmap.ic_choice_select)
        }else {
            holder.itemView.iv_musicchoice_choice.setImageResource(R.mipmap.ic_choice_normal)
        }
        holder.itemView.tv_musicchoice_title.text = if (TextUtils.isEmpty(beans[holder.layoutPosition].file_name)) "无背景音乐" else beans[holder.layoutPosition].file_name
        holder.itemView.setOnClickListener {
            if (choice!=holder.layoutPosition) {
                choice = holder.layoutPosition
                // Rebinding every row is what clears the old marker, because only choice records
                // which row held it.
                notifyDataSetChanged()
                choiceListener.invoke(beans[holder.layoutPosition])
            }
        }
        if (!TextUtils.isEmpty(beans[holder.layoutPosition].file_name)) {
            holder.itemView.iv_musicchoice_hasmusic.visibility = View.VISIBLE
            holder.itemView.iv_musicchoice_hasmusic.setOnClickListener {
                playListener.invoke(beans[holder.layoutPosition])
            }
            holder.itemView.tv_musicchoice_title.setOnClickListener {
                playListener.invoke(beans[holder.layoutPosition])
            }
        }else {
            // Views are recycled and may still carry a play listener from an earlier row that had
            // music. Removing the title listener stops a silent row from triggering playback.
            holder.itemView.iv_musicchoice_hasmusic.visibility = View.GONE
            holder.itemView.tv_musicchoice_title.setOnClickListener(null)
            holder.itemView.tv_musicchoice_title.isClickable = false
        }
    }
}
