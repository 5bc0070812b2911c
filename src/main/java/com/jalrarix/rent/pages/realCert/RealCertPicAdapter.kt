package com.jalrarix.rent.pages.realCert

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.ItemRealCertPicBinding

class RealCertPicAdapter(
    private val pics: List<String>,
    private val isEditMode: Boolean = false,
    private val onPicDelete: (String) -> Unit,
    private val onPicClick: (String) -> Unit
) : RecyclerView.Adapter<RealCertPicAdapter.RealCertPicViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealCertPicViewHolder {
        return RealCertPicViewHolder(
            ItemRealCertPicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount() = pics.size
    override fun onBindViewHolder(holder: RealCertPicViewHolder, position: Int) {
        // The callbacks are passed on every bind, so a recycled holder always reports the URL of
        // its current item.
        holder.bind(pics[position], isEditMode, onPicDelete,onPicClick)
    }


    class RealCertPicViewHolder(private val itemBinding: ItemRealCertPicBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        // Placeholder entry that opens the picture source chooser instead of showing a photo
        private val uploadPicUrl = "res:///${R.drawable.ic_realcert_add_pic}"

        fun loadPic(picUrl: String, simpleDraweeView: SimpleDraweeView,onPicClick: (String) -> Unit) {
            // Only real pictures get a 2dp corner radius; the placeholder keeps the hierarchy the
            // view already has.
            if(picUrl !=uploadPicUrl) {
                simpleDraweeView.hierarchy =
                    GenericDraweeHierarchyBuilder.newInstance(simpleDraweeView.resources)
                        .setRoundingParams(RoundingParams.fromCornersRadius(SizeUtils.dp2px(2f).toFloat()))
                        .build()
            }
            simpleDraweeView.controller = Fresco.newDraweeControllerBuilder().apply {
                // Decodes at about 90dp square instead of full size, for example 270x270 px on a
                // 3x density screen.
                imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(picUrl)).setResizeOptions(
                        ResizeOptions(SizeUtils.dp2px(90f), SizeUtils.dp2px(90f))
                    ).build()
                // Animated images such as GIFs start playing once loaded.
                autoPlayAnimations = true
            }.build()
            simpleDraweeView.setOnClickListener { onPicClick(picUrl) }
        }


        fun bind(
            picUrl: String,
            isEditMode: Boolean,
            onPicDelete: (String) -> Unit,
            onPicClick: (String) -> Unit
        ): ImageView {
            itemBinding.pic.also {
                loadPic(picUrl,it,onPicClick)
            }
            // Returns the delete button after setting its visibility; the click listener is
            // attached even while the button is hidden.
            return itemBinding.del.also {
                if (isEditMode && picUrl != uploadPicUrl) {
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
                it.setOnClickListener {
                    onPicDelete(picUrl)
                }
            }
        }

    }
}
