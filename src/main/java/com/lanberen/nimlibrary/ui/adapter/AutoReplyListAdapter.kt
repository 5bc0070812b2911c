package com.lanberen.nimlibrary.ui.adapter

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimlibrary.bean.AutoReplyResponse
import com.lanberen.nimlibrary.ui.activity.AutoReplyEditActivity
import com.lanberen.nimuilibrary.R

class AutoReplyListAdapter(
    private val beans: List<AutoReplyResponse>,
    private val listener: DeleteAutoReplyListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface DeleteAutoReplyListener {
        fun delete(replyId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_autoapplylist, parent, false)
        return AutoReplyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val canedit = holder.itemView.findViewById<ImageView>(R.id.iv_autoapplylist_canedit)

        val textView = holder.itemView.findViewById<TextView>(R.id.tv_autoapplylist)
        val bean = beans[holder.layoutPosition]
        textView.text = bean.reply
        textView
            .setOnClickListener {
                // System replies cannot be edited
                if (beans[holder.layoutPosition].is_system == 1) {
                    return@setOnClickListener
                }
                val intent = Intent(holder.itemView.context, AutoReplyEditActivity::class.java)
                intent.putExtra("AutoReplyResponse", beans[holder.layoutPosition])
                holder.itemView.context.startActivity(intent)
            }

        if (beans[holder.layoutPosition].is_system == 1) {
            canedit.setImageResource(R.mipmap.ic_lock)
        } else {
            canedit.setImageResource(R.mipmap.ic_autoreply_arror_right)
        }
        textView.setOnLongClickListener {

            AlertDialog.Builder(holder.itemView.context)
                .setMessage("是否删除这条快捷回复语?")
                .setPositiveButton("删除") { _, _ ->
                    listener.delete(beans[holder.layoutPosition].id.toString())
                }
                .setNegativeButton("取消", null)
                .show()

            true
        }
    }

    class AutoReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
