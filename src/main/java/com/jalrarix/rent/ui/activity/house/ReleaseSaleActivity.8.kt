package com.jalrarix.rent.ui.activity.house

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.SizeUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.UploadTaskModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.UploadGridView
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.commonlibrary.views.wheelview.LoopView
import com.lanberen.imagelibrary.commonutils.Utils

/**
 * 描述: 发布售房
 */

class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter, HouseUtils.OnAddImageListener {


    override fun updatUI(view: View?) {

    }

    private lateinit var viewModel: ReleaseViewModel

    /**
     * Index 0 means the first tag of each list is preselected the first time the taxation sheet
     * opens.
     */
    private var pricetermIndex = 0
    private var pricetypeIndex = 0
    private var taxonlytypeIndex = 0

    /**
     * 房源图片
     */
    private var roomPicPath = ArrayList<String>()//室内图
    private val outdoorPicPath = ArrayList<String>()//室外图
    private val houseTypePicPath = ArrayList<String>()//户型图
    private val hyQrcodePicPath = ArrayList<String>()//二维码图
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    @JvmField
    var isSetCoverRoom = false
    @JvmField
    var isSetCoverOut = false
    @JvmField
    var isSetCoverStyle = false
    @JvmField
    var isSetCoverHyQrcode = false

    @JvmField
    var publishRequest: PublishSellRequest? = null

    /**
     * 税费承担
     */
    private fun HouseTaxation(tv_taxation_info: TextView,
                              pricetermList: List<Tag_val>,
                              pricetypeList: List<Tag_val>,
                              taxonlytypeList: List<Tag_val>) {
        // These start at -1, but the confirm callback overwrites them with each wheel's
        // selectedItem before use, so a wheel the user never scrolled still gives its shown
        // position.
        var selectIndex1 = -1
        var selectIndex2 = -1
        var selectIndex3 = -1
        val v = LayoutInflater.from(this@ReleaseSaleActivity).inflate(R.layout.custom_three_floor_loop_view, null, false)
        val mloopView1 = v.findViewById<LoopView>(R.id.loop_view1)
        mloopView1.setListener { index -> selectIndex1 = index }
        val mloopView2 = v.findViewById<LoopView>(R.id.loop_view2)
        mloopView2.setListener { index -> selectIndex2 = index }
        val mloopView3 = v.findViewById<LoopView>(R.id.loop_view3)
        mloopView3.setListener { index -> selectIndex3 = index }
        //设置面板数据显示
        val pricetermListItem = HouseUtils.getTagNames(pricetermList)
        val pricetypeListItem = HouseUtils.getTagNames(pricetypeList)
        val taxonlytypeListItem = HouseUtils.getTagNames(taxonlytypeList)
        initLooper(mloopView1, pricetermListItem, pricetermIndex)
        initLooper(mloopView2, pricetypeListItem, pricetypeIndex)
        initLooper(mloopView3, taxonlytypeListItem, taxonlytypeIndex)
        ActionSheetFactory.createCustomActionSheetFragment(this, "", "", -1,
                "确定",
                ContextCompat.getColor(this@ReleaseSaleActivity, R.color.textColorOrange),
                "取消", ContextCompat.getColor(this@ReleaseSaleActivity, R.color.textColor_666666),
                true,
                v,
                { selectIndex1 = mloopView1.selectedItem
                    selectIndex2 = mloopView2.selectedItem
                    selectIndex3 = mloopView3.selectedItem
                    // The chosen positions are kept so that reopening the sheet starts each wheel
                    // where the user left it.
                    pricetermIndex = selectIndex1
                    pricetypeIndex = selectIndex2
                    taxonlytypeIndex = selectIndex3
                    if (publishRequest != null) {
                        // Stored as the three tag_ids joined by "|", in the order term, type,
                        // tax-only. For example, ids "1", "3" and "2" become "1|3|2".
                        publishRequest!!.taxation = pricetermList[selectIndex1].tag_id + "|" +
                                pricetypeList[selectIndex2].tag_id + "|" +
                                taxonlytypeList[selectIndex3].tag_id
                    }
                    // The label uses the same three selections joined by "/", so the text always
                    // matches the stored taxation value.
                    tv_taxation_info.text = pricetermListItem[selectIndex1] + "/" +
                            pricetypeListItem[selectIndex2] + "/" +
                            taxonlytypeListItem[selectIndex3]
                },
                { })

    }

    private fun initLooper(mloopView: LoopView, dataItem: ArrayList<String>, selectIndex: Int) {
        // The wheel is set not to loop, and setInitPosition selects the saved index.
        mloopView.setNotLoop()
        mloopView.setViewPadding(SizeUtils.dp2px(20f), SizeUtils.dp2px(15f), SizeUtils.dp2px(20f), SizeUtils.dp2px(15f))
        mloopView.setItems(dataItem)
        mloopView.setTextSize(15f)
        mloopView.setCenterTextColor(ContextCompat.getColor(this@ReleaseSaleActivity, R.color.text_color))
        mloopView.setOuterTextColor(ContextCompat.getColor(this@ReleaseSaleActivity, R.color.textColor_999999))
        mloopView.setInitPosition(selectIndex)
    }

    /**
     * 获取去掉单位的建筑面积
     */
    private fun getBuildAreaText(): String = findViewById<TextView>(R.id.et_house_area).text.toString().replace("平米", "").trim()

    /**
     * 获取去掉单位的售价
     */
    private fun getPriceText(): String = findViewById<TextView>(R.id.et_house_price).text.toString().replace("万元", "").trim()

    /**
     * 发布售房
     */
    fun publishHouse() {
        // Does nothing while publishRequest is null, so no request is sent.
        if (publishRequest != null) {
            val housetitle = findViewById<TextView>(R.id.et_house_title).text.toString().trim()
            publishRequest!!.tab = "sell"
            publishRequest!!.buildarea = getBuildAreaText()
            publishRequest!!.price = getPriceText()
            publishRequest!!.title = housetitle
            // Only images whose upload has succeeded have a URL in the map, so pending or failed
            // images are left out of the request.
            publishRequest!!.room_pic = getPicUrl(roomUrlMaps, roomPicPath)
            publishRequest!!.outdoor_pic = getPicUrl(outdoorUrlMaps, outdoorPicPath)
            publishRequest!!.house_type_pic = getPicUrl(houseTypeUrlMaps, houseTypePicPath)
            publishRequest!!.pic1 = coverPicPath
            publishRequest!!.hy_code = findViewById<TextView>(R.id.et_sell_check_num_nj).text.toString().trim()
            publishRequest!!.hy_pic = getHyQrcodeUrl(hyQrcodeUrlMaps, hyQrcodePicPath)

            viewModel.publishHouse(publishRequest!!)
        }
    }


    /**
     * 获取房源封面图片路径
     */
    private val coverPicPath: String
        get() {
            // The cover is the first image of the group whose cover flag is set, checked in the
            // order indoor, outdoor, house type. The result is "" when no flag is set or that
            // image has no uploaded URL yet.
            return if (isSetCoverRoom && roomPicPath.size > 0) {
                getCoverPicUrl(roomUrlMaps, roomPicPath[0])
            } else if (isSetCoverOut && outdoorPicPath.size > 0) {
                getCoverPicUrl(outdoorUrlMaps, outdoorPicPath[0])
            } else if (isSetCoverStyle && houseTypePicPath.size > 0) {
                getCoverPicUrl(houseTypeUrlMaps, houseTypePicPath[0])
            }else{
                ""
            }
        }


    /**
     * * 获取封面图片的链接
     */
    private fun getCoverPicUrl(urlMaps: HashMap<String, String>, picPath: String): String {
        if (TextUtils.isEmpty(picPath)) {
            return ""
        }
        val url = urlMaps[picPath]
        return if (!TextUtils.isEmpty(url)) url!! else ""
    }

    /**
     * 获取已上传图片的链接列表
     */
    private fun getPicUrl(urlMaps: HashMap<String, String>, picPath: ArrayList<String>): ArrayList<String> {
        val piclist = ArrayList<String>()
        picPath.forEach {
            val url = urlMaps[it]
            if (!TextUtils.isEmpty(url)) {
                piclist.add(url!!)
            }
        }
        return piclist

    }

    /**
     * * 获取二维码图片的链接
     */
    private fun getHyQrcodeUrl(urlMaps: HashMap<String, String>, picPath: ArrayList<String>): String {
        // Only the first QR-code image is sent.
        if (picPath.isEmpty()) {
            return ""
        }
        val picPath = picPath[0]
        if (TextUtils.isEmpty(picPath)) {
            return ""
        }
        val url = urlMaps[picPath]
        return if (!TextUtils.isEmpty(url)) url!! else ""
    }

    /**
     * 添加图片
     */
    override fun addImage(path: String,
                          position: Int,
                          requestCode: Int,
                          picPath: ArrayList<String>,
                          urlMaps: HashMap<String, String>,
                          gridLayout: GridLayout, maxNum: Int,
                          isUpload: Boolean) {
        var childview: UploadGridView = LayoutInflater.from(this).inflate(R.layout.view_uploadgridview, null, false) as UploadGridView

        childview.setListener(AddImageListener(this, path, requestCode, position, picPath, urlMaps, gridLayout, childview, maxNum))
        // QR-code images (141/142) never become the cover, so they are always loaded with the
        // cover marker off.
        if (requestCode == 141 || requestCode == 142) {
            isSetCoverHyQrcode = false
            childview.loadPic(position, path, isUpload, false)
        } else {
            // Only the first image added while no group holds the cover becomes the cover, and its
            // group flag is set. Later images in any group load without the marker.
            if (!(isSetCoverOut || isSetCoverRoom || isSetCoverStyle)) {
                when (requestCode) {
                    105, 108 -> isSetCoverRoom = true
                    106, 109 -> isSetCoverOut = true
                    107, 110 -> isSetCoverStyle = true
                }
                childview.loadPic(position, path, isUpload, true)
            } else {
                childview.loadPic(position, path, isUpload, false)
            }
        }
        if (!TextUtils.isEmpty(path) && isUpload) {
            // refreshPic finds the grid child whose tag equals the path. Posting delays queuing
            // the upload until after addView below has attached this child.
            childview.post { upload.addTask(path, OtherUtils.getPicTag(path), requestCode) }
        }
        val gridparams = GridLayout.LayoutParams()
        // Four square cells per row, each with 4dp margins on both sides, so eight margins come
        // out of the measured width. For example, 1080px at 12px per 4dp gives (1080 - 96) / 4 =
        // 246px.
        gridparams.width = (gridLayout.measuredWidth - SizeUtils.dp2px(4f) * 8) / 4
        gridparams.height = gridparams.width
        gridparams.leftMargin = SizeUtils.dp2px(4f)
        gridparams.topMargin = SizeUtils.dp2px(4f)
        gridparams.rightMargin = SizeUtils.dp2px(4f)
        gridparams.bottomMargin = SizeUtils.dp2px(4f)
        gridLayout.addView(childview, position, gridparams)
        // The add button for a group is hidden once that group has an image.
        when (requestCode) {
            105, 108 -> findViewById<ImageView>(R.id.iv_upload1).visibility = View.GONE
            106, 109 -> findViewById<ImageView>(R.id.iv_upload2).visibility = View.GONE
            107, 110 -> findViewById<ImageView>(R.id.iv_upload3).visibility = View.GONE
            141, 142 -> findViewById<ImageView>(R.id.iv_upload_hy_qrcode).visibility = View.GONE
        }
    }

    /**
     * * 设置是否是图片频道的封面图片
     */
    override fun setCover(requestCode: Int) {
        // If the group named by requestCode held the cover and is now empty, its flag is cleared.
        // The cover then passes to the first image of another non-empty group: indoor first, then
        // outdoor, then house type.
        when (requestCode) {
            105, 108 -> if (isSetCoverRoom) {
                updateCover(105, 0, true)
                if (roomPicPath.size == 0) {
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
     * 重新上传图片
     */
    fun retryPic(path: String, type: Int) {
        upload.addTask(path, OtherUtils.getPicTag(path), type)

    }

    /**
     * 刷新图片上传状态
     */
    override fun refreshPic(path: String, percent: Int, statue: UploadTaskModel.UploadState, url: String, type: Int) {
        val urlMaps: HashMap<String, String>
        val layout: GridLayout
        // 105/108 map to indoor, 106/109 to outdoor and 107/110 to house type. Every other type,
        // including 141/142, goes to the QR-code map and grid.
        when (type) {
            105, 108 -> {
                urlMaps = roomUrlMaps
                layout = findViewById(R.id.gl_indoor)
            }
            106, 109 -> {
                urlMaps = outdoorUrlMaps
                layout = findViewById(R.id.gl_outdoor)
            }
            107, 110 -> {
                urlMaps = houseTypeUrlMaps
                layout = findViewById(R.id.gl_house_style)
            }
            else -> {
                urlMaps = hyQrcodeUrlMaps
                layout = findViewById(R.id.gl_hy_qrcode)
            }
        }

        for (i in 0 until layout.childCount) {
            if (layout.getChildAt(i).tag != null && layout.getChildAt(i).tag == path) {
                when (statue) {
                    UploadTaskModel.UploadState.UPLOADFAIL -> (layout.getChildAt(i) as UploadGridView).uploadError()
                    UploadTaskModel.UploadState.UPLOADSUCCESS -> {
                        (layout.getChildAt(i) as UploadGridView).uploadSuccess()
                        // Only a successful upload records the URL. A failure marks the cell, and
                        // any other state updates the progress mask.
                        urlMaps[path] = url
                    }
                    else -> (layout.getChildAt(i) as UploadGridView).uploadMaskPercent(percent)
                }
            }
        }
    }

    /**
     * 选择照片方法
     */
    fun choosePhoto(view: View, requestCode: Int, count: Int) {
        Utils.choicePic(this, requestCode, count)
    }

    fun takePhoto(view: View, requestCode: Int) {
        Utils.takePhoto(this, requestCode, false)
    }
}
