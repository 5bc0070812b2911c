/*
 * Handles retry, delete and click on one photo tile, working on the picture list, path-to-URL map
 * and grid passed in from ReleaseRentActivity. requestCode picks the group (105/108, 106/109,
 * 107/110 or 141/142), each with its own upload button and cover flag on the activity. A tile with
 * an empty path opens the picker, and any other tile opens a preview. Deleting waits for
 * confirmation, then cancels the tile's upload and updates list, map and grid together.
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
 * picPath, urlMaps and gridLayout are held by reference, so edits here change the caller's
 * objects.
 */
class ReleaseRentPicListener(private val activity: ReleaseRentActivity,
                                   private val path: String,
                                   private val requestCode: Int,
                                   private val position: Int,
                                   private val picPath: ArrayList<String>,
                                   private val urlMaps: HashMap<String, String>,
                                   private val gridLayout: GridLayout,
                                   private val view: UploadGridView,
                                   private val maxNum: Int) : UploadGridView.OnUIControllListener {
    override fun retryUploadPic() {
        activity.retryPic(path, requestCode)
    }

    override fun deletePic() {
        val instanceByChoice = ChoiceDialog.getInstanceByChoice("确认删除照片吗？", "确定", "取消")
        // Nothing is removed unless the positive button is chosen.
        instanceByChoice.setOnDialogPosListener {
            // Cancels the upload tagged for this path before the picture leaves the lists.
            activity.upload.cancelTask(OtherUtils.getPicTag(path))
            // Deleting the cover at index 0 rebuilds the whole group; e.g. [a, b, c] minus a
            // re-adds [b, c], then setCover runs again.
            if (position == 0) {
                //如果删除的是cover
                picPath.removeAt(position)
                //先临时保存删除cover后的图片，重置后重新添加
                val list = ArrayList<String>()
                // list holds the remaining paths, because picPath is cleared before addPicPath
                // receives them.
                picPath.map {
                    list.add(it)
                }
                picPath.clear()
                urlMaps.remove(path)
                gridLayout.removeAllViews()
                activity.addPicPath(list, requestCode, false)
                activity.setCover(requestCode)
                //删除完以后，一个图片都没有的话，将按钮设置可见
                if (list.size == 0) {
                    // With no pictures left, the group's cover flag is reset and its upload button
                    // shown; other request codes change nothing here.
                    when (requestCode) {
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
                        141, 142 -> {
                            activity.isSetCoverHyQrcode = false
                            activity.findViewById<ImageView>(R.id.iv_upload_hy_qrcode_rent).visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // A non-cover tile is removed alone; remove drops only the first equal path.
                picPath.remove(path)
                urlMaps.remove(path)
                gridLayout.removeView(view)
                activity.setCover(requestCode)
                //如果删除的不是cover，并且删除后数量为最大数量减一，则调用addImage(false)方法
                if (picPath.size == maxNum - 1) {
                    activity.addImage("", -1, requestCode, picPath, urlMaps, gridLayout, maxNum, false)
                }
            }
        }
        instanceByChoice.show(activity)
    }

    /**
     * Unlisted request codes do nothing; choosePic gets the free slots, e.g. maxNum 9 with 3
     * pictures gives 6.
     */
    override fun clickPic() {
        when (requestCode) {
            141, 142 -> {
                if (TextUtils.isEmpty(path)) {
                    HouseUtils.choosePic(activity, 140, 141, maxNum - picPath.size, activity)
                } else {
                    HouseUtils.goToImagePreview(activity, picPath, path, 143, false, activity.isSetCoverHyQrcode)
                }
            }
            105, 108 -> {
                if (TextUtils.isEmpty(path)) {
                    HouseUtils.choosePic(activity, 102, 105, maxNum - picPath.size, activity)
                } else {
                    HouseUtils.goToImagePreview(activity, picPath, path, 111, true, activity.isSetCoverRoom)
                }
            }
            106, 109 -> {
                if (TextUtils.isEmpty(path)) {
                    HouseUtils.choosePic(activity, 103, 106, maxNum - picPath.size, activity)
                } else {
                    HouseUtils.goToImagePreview(activity, picPath, path, 112, true, activity.isSetCoverOut)
                }
            }
            107, 110 -> {
                if (TextUtils.isEmpty(path)) {
                    HouseUtils.choosePic(activity, 104, 107, maxNum - picPath.size, activity)
                } else {
                    HouseUtils.goToImagePreview(activity, picPath, path, 113, true, activity.isSetCoverStyle)
                }
            }
        }
    }
}
