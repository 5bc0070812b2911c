package com.lanberen.nimlibrary.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanberen.nimlibrary.bean.ObserveResponse
import com.lanberen.nimlibrary.bean.ObserveResponseType
import com.lanberen.nimlibrary.util.RxBus
import com.lanberen.nimuilibrary.R

class AutoReplyAdapter(private val beans: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_autoapply,
            parent,
            false
        )
        return AutoReplyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val textView = holder.itemView.findViewById<TextView>(R.id.tv_autoapply)
        val bean = beans[holder.layoutPosition]
        textView.text = bean
        textView.setOnClickListener {
            RxBus.getDefault().post(
                ObserveResponse(
                    beans[holder.layoutPosition],
                    ObserveResponseType.AutoReply
                )
            )
        }
    }

    class AutoReplyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
