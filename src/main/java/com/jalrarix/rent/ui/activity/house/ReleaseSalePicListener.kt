/*
 * Handles actions on one picture tile of an upload grid, sharing the caller's path list, url map
 * and grid with the activity. Retry hands the path back to the activity, delete asks for
 * confirmation and then cancels the upload and shrinks the shared state, and click opens either
 * the picker or a preview. Each pair of request codes selects one picture group, with its own
 * upload button and cover flag on the activity.
 */
package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.gridlayout.widget.GridLayout

import com.jalrarix.rent.R
import com.jalrarix.rent.ui.view.UploadGridView
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.dialog.ChoiceDialog

/**
 * picPath, urlMaps and gridLayout are the caller's objects and are changed in place, so the
 * activity sees every removal.
 */
class ReleaseSalePicListener(private val activity: ReleaseSaleActivity, private val path: String, private val requestCode: Int, private val position: Int, private val picPath: java.util.ArrayList<String>, private val urlMaps: java.util.HashMap<String, String>, private val gridLayout: GridLayout, private val view: UploadGridView, private val maxNum: Int) : UploadGridView.OnUIControllListener {
    override fun retryUploadPic() {
        activity.retryPic(path, requestCode)
    }

    override fun deletePic() {
        val dialog = ChoiceDialog.getInstanceByChoice("确认删除照片吗？", "确定", "取消")
        dialog.setOnDialogPosListener {
            // Cancels any upload still running for this path before its entries are dropped.
            activity.upload.cancelTask(OtherUtils.getPicTag(path))
            // Deleting the first tile rebuilds the whole grid: with picPath [a, b, c], a is
            // removed, [b, c] is copied out, the shared list is cleared, all views go, and
            // addPicPath re-adds the copy before setCover runs.
            if (position == 0) {
                picPath.removeAt(position)
                val newPics = java.util.ArrayList<String>()
                picPath.map {
                    newPics.add(it)
                }
                picPath.clear()
                urlMaps.remove(path)
                gridLayout.removeAllViews()
                activity.addPicPath(newPics, requestCode, false)
                activity.setCover(requestCode)
                // When the group is left empty, its cover flag is reset and its upload button is
                // shown again; a request code outside the four pairs changes nothing.
                if (newPics.size == 0) {
                    when (requestCode) {
                        141, 142 -> {
                            activity.isSetCoverHyQrcode = false
                            activity.findViewById<ImageView>(R.id.iv_upload_hy_qrcode).visibility = View.VISIBLE
                        }
                        105, 108 -> {
                            activity.isSetCoverRoom = false
                            activity.findViewById<ImageView>(R.id.iv_upload1).visibility = View.VISIBLE
                        }
                        106, 109 -> {
                            activity.isSetCoverOut = false
                            activity.findViewById<ImageView>(R.id.iv_upload2).visibility = View.VISIBLE
                        }
                        107, 110 -> {
                            activity.isSetCoverStyle = false
                            activity.findViewById<ImageView>(R.id.iv_upload3).visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // Other tiles are removed by path and only their own view leaves the grid.
                picPath.remove(path)
                urlMaps.remove(path)
                gridLayout.removeView(view)
                activity.setCover(requestCode)
                // With maxNum 9, dropping from 9 to 8 pictures appends a tile with an empty path,
                // which clickPic treats as a request to pick more.
                if (picPath.size == maxNum - 1) {
                    activity.addImage("", -1, requestCode, picPath, urlMaps, gridLayout, maxNum, false)
                }
            }
        }
        dialog.show(activity)
    }

    override fun clickPic() {
        when (requestCode) {
            // An empty path picks new pictures, asking for only the remaining room, e.g. 9 - 6 =
            // 3; otherwise a preview opens at the tapped path with the group's cover flag.
            141, 142 -> if (TextUtils.isEmpty(path)) {
                HouseUtils.choosePic(activity, 140, 141, maxNum - picPath.size, activity)
            } else {
                HouseUtils.goToImagePreview(activity, picPath, path, 143, false, activity.isSetCoverHyQrcode)
            }
            105, 108 -> if (TextUtils.isEmpty(path)) {
                HouseUtils.choosePic(activity, 102, 105, maxNum - picPath.size, activity)
            } else {
                HouseUtils.goToImagePreview(activity, picPath, path, 111, true, activity.isSetCoverRoom)
            }
            106, 109 -> if (TextUtils.isEmpty(path)) {
                HouseUtils.choosePic(activity, 103, 106, maxNum - picPath.size, activity)
            } else {
                HouseUtils.goToImagePreview(activity, picPath, path, 112, true, activity.isSetCoverOut)
            }
            107, 110 -> if (TextUtils.isEmpty(path)) {
                HouseUtils.choosePic(activity, 104, 107, maxNum - picPath.size, activity)
            } else {
                HouseUtils.goToImagePreview(activity, picPath, path, 113, true, activity.isSetCoverStyle)
            }
        }
    }


}
