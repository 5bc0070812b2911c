/*
 * Holds the data-binding adapters for the real-name certification screen. loadCerts builds a
 * RealCertPicAdapter from the bound picture list and routes deletes to the view model. It turns
 * taps into Actions: the upload placeholder opens a camera-or-album bottom sheet, and any other
 * picture requests a preview. The other two adapters load a local image file and switch a default
 * cover background on or off.
 */
package com.jalrarix.rent.pages.realCert

import android.graphics.Color
import android.net.Uri
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrarix.rent.R
import com.jalrarix.rent.databinding.LayoutChoosePicBinding
import kotlin.jvm.JvmStatic

object RealCertBindingAdapter {

    @JvmStatic
    @BindingAdapter("app:certs", "app:isEditMode","app:vm")
    fun loadCerts(
        recyclerView: RecyclerView, pics: List<String>?,
        isEditMode: Boolean,vm: RealCertViewModel
    ) {
        // A null list keeps the previous adapter instead of clearing the list.
        if(pics ==null) return
        // A new adapter is created on each binding change, so the whole list is redrawn.
        val adapter = RealCertPicAdapter(pics, isEditMode,{
            vm.onPicDelete(it)
        },{
            // Only the URL equal to vm.uploadPicUrl is treated as the add-picture tile.
            if(it ==vm.uploadPicUrl){
                val bottomSheetDialog = BottomSheetDialog(recyclerView.context).apply {
                    val binding = LayoutChoosePicBinding.inflate(layoutInflater)
                    binding.takePhoto.setOnClickListener {
                        vm.onActionChange(Action("takePhoto"))
                        dismiss()
                    }
                    binding.chooseFromAlbum.setOnClickListener {
                        vm.onActionChange(Action("chooseFromAlbum"))
                        dismiss()
                    }
                    binding.cancel.setOnClickListener {
                        dismiss()
                    }
                    // Runs after either choice and after cancel. The chosen action is emitted
                    // first and then reset to an empty Action.
                    setOnDismissListener {
                        vm.onActionChange(Action())
                    }
                    setContentView(binding.root)
                }
                bottomSheetDialog.show()
            }else{
                vm.onActionChange(Action("preview",it))
            }
        })
        recyclerView.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("app:imgPath")
    fun loadImg(view: SimpleDraweeView, url: String?) {
        if (!url.isNullOrEmpty()) {
            view.setImageURI(Uri.parse("file://$url"))
        }
    }
    @JvmStatic
    @BindingAdapter("app:isDefault")
    fun isDefault(view:SimpleDraweeView,isDefault:Boolean){
        if(isDefault){
            view.setBackgroundResource(R.drawable.ic_default_vid_cover)
        }else {
            // Fully transparent, which removes the default cover.
            view.setBackgroundColor(Color.parseColor("#00ffffff"))
        }
    }
}
