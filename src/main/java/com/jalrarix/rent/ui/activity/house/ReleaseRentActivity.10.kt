package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.UploadGridView
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.imagelibrary.commonutils.Utils

class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(),
    Presenter, HouseUtils.OnAddImageListener {

    /**
     * All setters use ?., so they are silently skipped while this is null.
     */
    var publishRequest: PublishRentRequest? = null


    /**
     * 是否设置封面
     */
    var isSetCoverRoom: Boolean = false
    var isSetCoverOut: Boolean = false

    var isSetCoverStyle: Boolean = false

    var isSetCoverHyQrcode: Boolean = false

    /**
     * 储存图片地址
     */
    private val roomPicPath = ArrayList<String>()
    private val outdoorPicPath = ArrayList<String>()

    private val houseTypePicPath = ArrayList<String>()
    private val hyQrcodePicPath=ArrayList<String>()


    /**
     * 存储上传返回的 url
     */
    private val roomUrlMaps = HashMap<String, String>()

    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()

    private val hyQrcodeUrlMaps=HashMap<String,String>()


    /**
     * Strips the "元" unit so only the number remains.
     */
    private val priceZhuZhaiText: String
        get() = findViewById<TextView>(R.id.et_house_price_zhuzhai).text.toString().replace("元", "").trim()

    private val depositText: String
        get() = findViewById<TextView>(R.id.et_house_deposit).text.toString().replace("元", "").trim()

    private fun getCheckInTime() = findViewById<TextView>(R.id.et_rent_check_in_time).text.toString()

    /**
     * 更多信息页面返回的数据填充到实体中
     */
    fun setRentHouseMore(map: HashMap<String, Any>) {
        // Throws if the map has no "Equipment" entry or it is not a String.
        if ((map["Equipment"]!! as String).isEmpty()) {
            publishRequest?.setEquipment("")
        } else {
            // 排序后以逗号拼接
            var equipments = ""
            for (item in (map["Equipment"]!! as String).split(",").sorted()) {
                equipments = equipments + item + ","
            }
            // Drops the trailing comma. For example, "c,a,b" sorts to "a,b,c," and is stored as
            // "a,b,c".
            publishRequest?.setEquipment(equipments.substring(0, equipments.lastIndexOf(",")))
        }

        // house_special is only rewritten for city "nj". Otherwise it keeps whatever value it
        // already had.
        if (UserConfig.readCity() == "nj") {
            if ((map["house_special"]!! as String).isEmpty()) {
                publishRequest?.setHouse_special("")
            } else {
                var houseSpecial = ""
                for (item in (map["house_special"]!! as String).split(",").sorted()) {
                    houseSpecial = houseSpecial + item + ","
                }
                publishRequest?.setHouse_special(houseSpecial.substring(0, houseSpecial.lastIndexOf(",")))
            }
        }

        // Missing contract fields become "", while credit_image is passed as is.
        if (map.containsKey("AddInfo")) {
            val model = map["AddInfo"] as AddInfoModel
            publishRequest?.setContract_type(model.contract_type ?: "")
            publishRequest?.setContract_number(model.contract_number ?: "")
            publishRequest?.setLand_right_number(model.land_right_number ?: "")
            publishRequest?.setIdentity_card_number(model.identity_card_number ?: "")
            publishRequest?.setIdentity_card_name(model.identity_card_name ?: "")
            publishRequest?.setCredit_image(model.credit_image)
        }

        // The label is cleared only when every listed field is empty; credit_image is not checked.
        // A null publishRequest also counts as empty.
        if (TextUtils.isEmpty(publishRequest?.getEquipment())
            && TextUtils.isEmpty(publishRequest?.getContract_type())
            && TextUtils.isEmpty(publishRequest?.getContract_number())
            && TextUtils.isEmpty(publishRequest?.getLand_right_number())
            && TextUtils.isEmpty(publishRequest?.getIdentity_card_number())
            && TextUtils.isEmpty(publishRequest?.getIdentity_card_name())
            && TextUtils.isEmpty(publishRequest?.getHouse_special())) {
            findViewById<TextView>(R.id.tv_housepublish_detai_more).text = ""
            return
        }
        findViewById<TextView>(R.id.tv_housepublish_detai_more).text = "已选择"
    }

    /**
     * 添加图片
     */
    private fun addImage(path: String, position: Int, requestCode: Int, picPath: ArrayList<String>, urlMaps: HashMap<String, String>, gridLayout: GridLayout, maxNum: Int, isUpload: Boolean) {
        // Inflated without a parent; the layout params are set before addView below.
        val view = LayoutInflater.from(this@ReleaseRentActivity).inflate(R.layout.view_uploadgridview, null, false) as UploadGridView
        view.setListener(object : UploadGridView.OnUIControllListener {
            override fun deleteImageClick() {
                // Removes the first entry equal to this cell's path. If nothing matched, the grid
                // and upload state are left untouched.
                val remove = picPath.remove(view.getImgPath())
                if (remove) {
                    // The cell is switched to the error state while its upload is still running,
                    // before the task is cancelled.
                    if (getUpload().isUploading(OtherUtils.getPicTag(view.getImgPath()))) {
                        view.uploadError()
                    }

                    getUpload().cancelTask(OtherUtils.getPicTag(view.getImgPath()))
                    urlMaps.remove(view.getImgPath())
                    gridLayout.removeView(view)
                    // Re-renders the remaining cells from picPath by index, so the grid's child
                    // order must match picPath order and its size. A child with no matching entry
                    // makes picPath.get(i) throw.
                    for (i in 0..gridLayout.getChildCount() - 1) {
                        val imageView = gridLayout.getChildAt(i) as UploadGridView
                        // The tag is cleared while loading and then set to the path, because
                        // refreshPic and updateCover find a cell by tag == path.
                        imageView.setTag(null)
                        imageView.loadPic(i, picPath.get(i), false, false)
                        imageView.setTag(picPath.get(i))
                    }
                    // Any deletion shows the group's add button again, whatever the remaining
                    // count.
                    when (requestCode) {
                        105, 108 -> findViewById<ImageView>(R.id.iv_upload1).visibility = View.VISIBLE
                        106, 109 -> findViewById<ImageView>(R.id.iv_upload2).visibility = View.VISIBLE
                        107, 110 -> findViewById<ImageView>(R.id.iv_upload3).visibility = View.VISIBLE
                        141, 142 -> findViewById<ImageView>(R.id.iv_upload_hy_qrcode_rent).visibility = View.VISIBLE
                    }

                    // Uses the position and path captured when this cell was added, not its
                    // current index.
                    when (requestCode) {
                        105, 108 ->
                            deleteRoomPic(position, path)
                        106, 109 ->
                            deleteOutDoorPic(position, path)
                        107, 110 ->
                            deleteHouseStylePic(position, path)
                        141, 142 ->
                            deleteHyQrcodePic(position, path)
                    }
                } else {
                    ToastUtils.showShort("图片不存在")
                }
            }

            override fun setCoverClick(isDefaultCover: Boolean) {
                when (requestCode) {
                    105, 108 -> {
                        // Toggling only happens when this group currently holds the cover. The
                        // loop below then clears the cover mark from every other cell in this
                        // grid.
                        if (isSetCoverRoom && gridLayout.findViewById<View>(view.getId()) is UploadGridView) {
                            val uploadGridView = gridLayout.findViewById<View>(view.getId()) as UploadGridView
                            uploadGridView.updateCover(!isDefaultCover)
                            isSetCoverRoom = !isDefaultCover
                        }
                    }

                    106, 109 -> {
                        if (isSetCoverOut && gridLayout.findViewById<View>(view.getId()) is UploadGridView) {
                            val uploadGridView = gridLayout.findViewById<View>(view.getId()) as UploadGridView
                            uploadGridView.updateCover(!isDefaultCover)
                            isSetCoverOut = !isDefaultCover
                        }
                    }

                    107, 110 -> {
                        if (isSetCoverStyle && gridLayout.findViewById<View>(view.getId()) is UploadGridView) {
                            val uploadGridView = gridLayout.findViewById<View>(view.getId()) as UploadGridView
                            uploadGridView.updateCover(!isDefaultCover)
                            isSetCoverStyle = !isDefaultCover
                        }
                    }
                    141, 142 -> if (isSetCoverHyQrcode && gridLayout.findViewById<View>(view.getId()) is UploadGridView) {
                        val uploadGridView = gridLayout.findViewById<View>(view.getId()) as UploadGridView
                        uploadGridView.updateCover(!isDefaultCover)
                        isSetCoverHyQrcode = !isDefaultCover
                    }
                }
                for (i in 0 until gridLayout.childCount) {
                    if ((gridLayout.getChildAt(i) as UploadGridView).getImgPath() != view.getImgPath()) {
                        (gridLayout.getChildAt(i) as UploadGridView).updateCover(false)
                    }
                }
            }

            // The first argument to getImgList is 0, 1 or 2. It is raised for 106 only when room
            // pictures exist, and for 107 only when room or outdoor pictures exist.
            override fun clickImage() {
                when (requestCode) {
                    141, 142, 143 -> getImgList(0, requestCode, maxNum, true)
                    105, 106, 107 -> {
                        if (requestCode == 106 && !roomPicPath.isEmpty()) {
                            getImgList(1, requestCode, maxNum, true)
                        } else if (requestCode == 107 && (!roomPicPath.isEmpty() || !outdoorPicPath.isEmpty())) {
                            getImgList(2, requestCode, maxNum, true)
                        } else {
                            getImgList(0, requestCode, maxNum, true)
                        }
                    }
                    108, 109, 110 -> getImgList(1, requestCode, maxNum, true)
                    111, 112, 113 -> getImgList(2, requestCode, maxNum, true)
                }
            }

            override fun retryUpload() {
                retryPic(view.getImgPath(), requestCode)
            }

            // The cell's upload is cancelled when the cell is destroyed, if one is still running.
            override fun onDestroy() {
                if (getUpload().isUploading(OtherUtils.getPicTag(view.getImgPath()))) {
                    getUpload().cancelTask(OtherUtils.getPicTag(view.getImgPath()))
                }
            }

        })
        // QR code pictures never become the cover, and each add resets their flag.
        if (requestCode == 141 || requestCode == 142) {
            isSetCoverHyQrcode = false
            view.loadPic(position, path, isUpload, false)
        } else {
            // Only when none of the three photo groups holds the cover does the new picture become
            // the cover. This keeps at most one of those flags true.
            if (!isSetCoverOut && !isSetCoverRoom && !isSetCoverStyle) {
                when (requestCode) {
                    105, 108 -> isSetCoverRoom = true
                    106, 109 -> isSetCoverOut = true
                    107, 110 -> isSetCoverStyle = true
                }
                view.loadPic(position, path, isUpload, true)
            } else {
                view.loadPic(position, path, isUpload, false)
            }
        }

        if (!TextUtils.isEmpty(path) && isUpload) {
            // Posted so the upload task starts after addView below has put the cell in the grid,
            // letting progress callbacks find it by tag.
            view.post({
                getUpload().addTask(path, OtherUtils.getPicTag(path), requestCode)
            })
        }

        val params = GridLayout.LayoutParams()
        // Four cells per row, each with 4dp on left and right, so 32dp is taken from the width
        // before dividing. With a 1080px grid and 4dp = 12px: (1080 - 96) / 4 = 246px. This relies
        // on the grid already being measured, since measuredWidth is 0 before layout.
        params.width = (gridLayout.measuredWidth - SizeUtils.dp2px(4f) * 4 * 2) / 4
        params.height = (gridLayout.measuredWidth - SizeUtils.dp2px(4f) * 4 * 2) / 4
        params.leftMargin = SizeUtils.dp2px(4f)
        params.topMargin = SizeUtils.dp2px(4f)
        params.rightMargin = SizeUtils.dp2px(4f)
        params.bottomMargin = SizeUtils.dp2px(4f)
        // position must not exceed the grid's child count, otherwise addView throws
        // IndexOutOfBoundsException.
        gridLayout.addView(view, position, params as ViewGroup.LayoutParams)
        // The add button is hidden after every add, whatever the count.
        if (requestCode == 141 || requestCode == 142) {
            findViewById<ImageView>(R.id.iv_upload_hy_qrcode_rent).visibility = View.GONE
        } else {
            when (requestCode) {
                105, 108 -> findViewById<ImageView>(R.id.iv_upload1).visibility = View.GONE
                106, 109 -> findViewById<ImageView>(R.id.iv_upload2).visibility = View.GONE
                107, 110 -> findViewById<ImageView>(R.id.iv_upload3).visibility = View.GONE
            }
        }
    }

    /**
     * 设置封面
     */
    private fun setCover(requestCode: Int) {
        // When the group holding the cover becomes empty, the cover moves to the first picture of
        // the next non-empty group. Room falls back to outdoor, then house type. Outdoor falls
        // back to room, then house type. House type falls back to room, then outdoor.
        when (requestCode) {
            105, 108 -> if (isSetCoverRoom) {
                updateCover(105, 0, true)
                if (roomPicPath.size == 0) {
                    // updateCover set this flag to true even though the list is empty, so it is
                    // cleared here before handing the cover on.
                    isSetCoverRoom = false
                    if (outdoorPicPath.size > 0) {
                        updateCover(106, 0, true)
                    } else if (houseTypePicPath.size > 0) {
                        updateCover(107, 0, true)
                    }
                }
            }

            106, 109 -> if (isSetCoverOut) {
                updateCover(106, 0, true)
                if (outdoorPicPath.size == 0) {
                    isSetCoverOut = false
                    if (roomPicPath.size > 0) {
                        updateCover(105, 0, true)
                    } else if (houseTypePicPath.size > 0) {
                        updateCover(107, 0, true)
                    }
                }
            }

            107, 110 -> if (isSetCoverStyle) {
                updateCover(107, 0, true)
                if (houseTypePicPath.size == 0) {
                    isSetCoverStyle = false
                    if (roomPicPath.size > 0) {
                        updateCover(105, 0, true)
                    } else if (outdoorPicPath.size > 0) {
                        updateCover(106, 0, true)
                    }
                }
            }
        }
    }

    /**
     * 重新点击上传图片
     */
    fun retryPic(path: String, type: Int) {
        getUpload().addTask(path, OtherUtils.getPicTag(path), type)
    }


    /**
     * 刷新页面图片上传状态
     */
    fun refreshPic(path: String, percent: Int, statue: UploadTaskModel.UploadState, url: String, type: Int) {
        val gridLayout: GridLayout
        val urlMaps: HashMap<String, String>
        when (type) {
            105, 108 -> {
                urlMaps = roomUrlMaps
                gridLayout = findViewById<GridLayout>(R.id.gl_indoor)
            }
            106, 109 -> {
                urlMaps = outdoorUrlMaps
                gridLayout = findViewById<GridLayout>(R.id.gl_outdoor)
            }
            107, 110 -> {
                gridLayout = findViewById<GridLayout>(R.id.gl_house_style_rent)
                urlMaps = houseTypeUrlMaps
            }
            else -> {
                gridLayout = findViewById<GridLayout>(R.id.gl_hy_qrcode_rent)
                urlMaps = hyQrcodeUrlMaps
            }
        }

        for (i in 0 until gridLayout.childCount) {
            if (gridLayout.getChildAt(i).tag != null && gridLayout.getChildAt(i).tag == path) {
                when (statue) {
                    UploadTaskModel.UploadState.UPLOADFAIL -> {
                        val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                        vgv_add_pic.uploadError()
                    }
                    UploadTaskModel.UploadState.UPLOADSUCCESS -> {
                        val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                        vgv_add_pic.uploadSuccess()
                        val pathLoad = path
                        // The uploaded URL is stored only on success, keyed by the local path.
                        urlMaps[pathLoad] = url
                    }
                    else -> {
                        val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                        vgv_add_pic.uploadMaskPercent(percent)
                    }
                }
            }
        }
    }


    /**
     * 更新是否封面的标识
     */
    private fun updateCover(requestCode: Int, selPosition: Int, isDefaultCover: Boolean) {
        val gridLayout: GridLayout
        val picPath: ArrayList<String>
        when (requestCode) {
            105, 108 -> {
                picPath = roomPicPath
                isSetCoverRoom = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_indoor)
            }
            106, 109 -> {
                picPath = outdoorPicPath
                isSetCoverOut = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_outdoor)
            }
            107, 110 -> {
                picPath = houseTypePicPath
                isSetCoverStyle = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_house_style_rent)
            }
            141, 142 -> {
                picPath = hyQrcodePicPath
                isSetCoverHyQrcode = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_hy_qrcode_rent)
            }
            else -> {
                picPath = hyQrcodePicPath
                isSetCoverHyQrcode = isDefaultCover
                gridLayout = findViewById<GridLayout>(R.id.gl_hy_qrcode_rent)
            }
        }

        if (picPath.size > selPosition) {
            val path = picPath[selPosition]
            for (i in 0 until gridLayout.childCount) {
                if (gridLayout.getChildAt(i).tag != null && gridLayout.getChildAt(i).tag == path) {
                    val vgv_add_pic = gridLayout.getChildAt(i) as UploadGridView
                    vgv_add_pic.updateCover(isDefaultCover)
                }
            }
        }
    }

    private fun setHouseStyleCover(data: Intent?) {
        // A null Intent gives a null type, so neither branch runs.
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                // 删除图片返回结果
                val position = data!!.getIntExtra("position", -1)
                val url = data.getStringExtra("url")
                getUpload().cancelTask(OtherUtils.getPicTag(url))
                // Throws if the result carries no "url" extra. Deletions use codes 111–113 and
                // 143, not the add codes.
                deletePicPath(position, url!!, 113)

                setCover(107)
            }
            2 -> {
                // Type 2 replaces the whole group with the returned list. Clearing both the list
                // and the grid first keeps them in the same order.
                val cancelableUrlList = data!!.getStringArrayListExtra("urls")

                houseTypePicPath.clear()

                val picLayout = findViewById<GridLayout>(R.id.gl_house_style_rent)
                picLayout?.removeAllViews()

                // After this block all three cover flags are false, so the next addImage call
                // marks its picture as the cover.
                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }
                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                isSetCoverStyle = false

                addPicPath(cancelableUrlList, 107, false)
            }
        }
    }

    private fun setOutDoorCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data!!.getIntExtra("position", -1)
                val url = data.getStringExtra("url")
                getUpload().cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position, url!!, 112)
                setCover(106)
            }
            2 -> {
                val cancelableUrlList = data!!.getStringArrayListExtra("urls")

                outdoorPicPath.clear()

                val picLayout = findViewById<GridLayout>(R.id.gl_outdoor)
                picLayout?.removeAllViews()

                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }

                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }

                isSetCoverOut = false

                addPicPath(cancelableUrlList, 106, false)
            }
        }
    }

    private fun setRoomCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data!!.getIntExtra("position", -1)
                val url = data.getStringExtra("url")
                getUpload().cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position, url!!, 111)
                setCover(105)
            }
            2 -> {
                val cancelableUrlList = data!!.getStringArrayListExtra("urls")
                roomPicPath.clear()

                val picLayout = findViewById<GridLayout>(R.id.gl_indoor)
                picLayout?.removeAllViews()

                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }
                isSetCoverRoom = false

                addPicPath(cancelableUrlList, 105, false)
            }
        }
    }

    private fun deletePicPath(position: Int, url: String, requestCode: Int) {
        when (requestCode) {
            111 -> {
                deleteRoomPic(position, url)
            }
            112 -> {
                deleteOutDoorPic(position, url)
            }
            113 -> {
                deleteHouseStylePic(position, url)
            }
            143 -> {
                deleteHyQrcodePic(position, url)
            }

        }
    }

    override fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this, requestCode, false)
    }

    override fun choosePhoto(view: View, chooseSize: Int, requestCode: Int) {
        Utils.choicePic(this, chooseSize, requestCode)
    }
}
