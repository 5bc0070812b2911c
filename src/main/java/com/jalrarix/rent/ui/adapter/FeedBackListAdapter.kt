/*
 * Renders a feedback history list in a RecyclerView, one row per FeedbackListResponse, with the
 * current user's avatar and name, the entry's time and text, up to two thumbnails and an optional
 * reply. Each row is inflated once in onCreateViewHolder and refilled in onBindViewHolder. The
 * bind step looks up every view by id each time and reads the bean through holder.layoutPosition.
 * Tapping a thumbnail opens a full-screen preview of all the entry's images, which needs the row
 * to be hosted by FeedBackListActivity.
 */
package com.jalrarix.rent.ui.adapter

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.FeedbackListResponse
import com.jalrarix.rent.ui.activity.feedback.FeedBackListActivity
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.imagelibrary.commonutils.Utils

class FeedBackListAdapter(val beans: ArrayList<FeedbackListResponse>) :
    RecyclerView.Adapter<FeedBackListAdapter.FeedBackListViewHolder>() {

    class FeedBackListViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeedBackListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_feedbacklist, parent, false)
        return FeedBackListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    override fun onBindViewHolder(holder: FeedBackListViewHolder, position: Int) {
        // Avatar and name come from UserConfig rather than from the bean, so every row shows the
        // same user. The avatar is requested as a 33dp square.
        Utils.loadFresco(UserConfig.readSmallPhoto(), SizeUtils.dp2px(33f), SizeUtils.dp2px(33f), holder.view.findViewById<SimpleDraweeView>(R.id.tv_feedback_avatar))
        holder.view.findViewById<TextView>(R.id.tv_feedback_name).text = UserConfig.readTrueName()
        holder.view.findViewById<TextView>(R.id.tv_feedback_time).text = beans[holder.layoutPosition].dateline
        holder.view.findViewById<TextView>(R.id.tv_feedback_content).text = beans[holder.layoutPosition].feedback
        // Branches on the image count: one image shows only the first thumbnail, and two show
        // both. Any other count, zero or three and more, hides both, so a recycled row does not
        // keep thumbnails from an earlier entry.
        when (beans[holder.layoutPosition].images.size) {
            1->{
                Utils.loadFresco(beans[holder.layoutPosition].images[0], SizeUtils.dp2px(80f), SizeUtils.dp2px(80f), holder.view.findViewById(R.id.iv_feedback_desp1))
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp1).visibility = View.VISIBLE
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp2).visibility = View.GONE
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp1).setOnClickListener {
                    // The Uri list is rebuilt at tap time from the entry under
                    // holder.layoutPosition, so the preview carries every image of that entry and
                    // opens at index 0, the tapped thumbnail.
                    val images = ArrayList<Uri>()
                    beans[holder.layoutPosition].images.forEach {
                        images.add(Uri.parse(it))
                    }
                    // The cast throws ClassCastException if the row's context is anything other
                    // than FeedBackListActivity.
                    Utils.showPreview(it.context as FeedBackListActivity, 0, images)
                }
            }
            2->{
                Utils.loadFresco(beans[holder.layoutPosition].images[0], SizeUtils.dp2px(80f), SizeUtils.dp2px(80f), holder.view.findViewById(R.id.iv_feedback_desp1))
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp1).visibility = View.VISIBLE
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp1).setOnClickListener {
                    val images = ArrayList<Uri>()
                    beans[holder.layoutPosition].images.forEach {
                        images.add(Uri.parse(it))
                    }
                    Utils.showPreview(it.context as FeedBackListActivity, 0, images)
                }
                Utils.loadFresco(beans[holder.layoutPosition].images[1], SizeUtils.dp2px(80f), SizeUtils.dp2px(80f), holder.view.findViewById(R.id.iv_feedback_desp2))
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp2).visibility = View.VISIBLE
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp2).setOnClickListener {
                    val images = ArrayList<Uri>()
                    beans[holder.layoutPosition].images.forEach {
                        images.add(Uri.parse(it))
                    }
                    // Index 1 makes the preview open on the second image, which matches the tapped
                    // thumbnail.
                    Utils.showPreview(it.context as FeedBackListActivity, 1, images)
                }
            }
            else->{
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp1).visibility = View.GONE
                holder.view.findViewById<SimpleDraweeView>(R.id.iv_feedback_desp2).visibility = View.GONE
            }
        }
        // The reply block appears only when both the replier's name and the message are non-empty.
        // Otherwise it is set to GONE, which also clears it from recycled rows.
        if (beans[holder.layoutPosition].replyperson.isNotEmpty()&&beans[holder.layoutPosition].message.isNotEmpty()) {
            holder.view.findViewById<LinearLayout>(R.id.layout_feedback_reply).visibility = View.VISIBLE
            // Builds one styled string with two colored spans: the name plus ": " in the first
            // color, then the message in grey. For example, replier A with message "ok" renders as
            // "A: ok".
            val content = SpanUtils()
                .append(beans[holder.layoutPosition].replyperson+": ")
                .setForegroundColor(Color.parseColor("#ffff5c35"))
                .append(beans[holder.layoutPosition].message)
                .setForegroundColor(Color.parseColor("#666666"))
            holder.view.findViewById<TextView>(R.id.tv_feedback_replyperson).text = content.create()
        }
        else {
            holder.view.findViewById<LinearLayout>(R.id.layout_feedback_reply).visibility = View.GONE
        }
    }
}
