package com.jalrarix.rent.ui.activity.house

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.FileUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.AddInfoModel
import com.jalrarix.rent.beans.GetHouseDetailResponse
import com.jalrarix.rent.beans.HouseModel
import com.jalrarix.rent.beans.PublishRentRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.config.Tag_val
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseRentBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.jalrarix.rent.utils.UserConfig
import com.jalrarix.rent.viewmodel.ReleaseViewModel
import com.lanberen.commonlibrary.dialog.ChoiceDialog
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.commonlibrary.permission.annotation.PermissionDenied
import com.lanberen.imagelibrary.commonutils.Utils
import java.io.File

/**
 * 发布出租
 */
class ReleaseRentActivity : BaseRentDataBindingActivity<ActivityReleaseRentBinding>(), Presenter, HouseUtils.OnAddImageListener{

    // 发布实体
    var publishRequest: PublishRentRequest? = null
    // 楼盘搜索实体
    var searchResultModel: SearchResultModel? = null
    private var infoType: Tag_val? = null

    /**
     * Local file paths in the same order as the image views in the matching grid. Each list starts
     * with the add slot appended after its images.
     */
    private val roomPicPath = ArrayList<String>()
    private val outdoorPicPath = ArrayList<String>()
    private val houseTypePicPath = ArrayList<String>()
    private val hyQrcodePicPath = ArrayList<String>()

    /**
     * Keyed by the local file path, the same key used to remove entries on delete.
     */
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()

    /**
     * Per-category caps. Once a list reaches its cap the add slot is not shown.
     */
    private val roomMaxNum = 20
    private val outDoorMaxNum = 10
    private val houseStyleMaxNum = 100
    private val hyCodeMaxNum = 10

    private var showHyCode = 2

    // 删除室内图
    private fun deleteRoomPic(position: Int, path: String) {
        // 删除picPath
        roomPicPath.remove(path)
        roomUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_indoor).removeViewAt(position)
        // With no pictures left the add slot is cleared too, and the standalone upload button
        // takes its place.
        if (roomPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_indoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload1).visibility = View.VISIBLE
        } else if (roomPicPath.size == roomMaxNum - 1) {
            addImage("", -1, 105, roomPicPath, roomUrlMaps, findViewById(R.id.gl_indoor), roomMaxNum, false)
        }
    }

    //删除外景图
    private fun deleteOutDoorPic(position: Int, path: String) {
        // 删除picPath
        outdoorPicPath.remove(path)
        outdoorUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_outdoor).removeViewAt(position)
        if (outdoorPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_outdoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload2).visibility = View.VISIBLE
        } else if (outdoorPicPath.size == outDoorMaxNum - 1) {
            addImage("", -1, 106, outdoorPicPath, outdoorUrlMaps, findViewById(R.id.gl_outdoor), outDoorMaxNum, false)
        }
    }

    //删除户型图
    private fun deleteHouseStylePic(position: Int, path: String) {
        // 删除picPath
        houseTypePicPath.remove(path)
        houseTypeUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_house_style_rent).removeViewAt(position)
        if (houseTypePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_house_style_rent).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload3).visibility = View.VISIBLE
        } else if (houseTypePicPath.size == houseStyleMaxNum - 1) {
            addImage("", -1, 107, houseTypePicPath, houseTypeUrlMaps, findViewById(R.id.gl_house_style_rent), houseStyleMaxNum, false)
        }
    }

    //删除荟园码
    private fun deleteHyQrcodePic(position: Int, path: String) {
        // 删除picPath
        hyQrcodePicPath.remove(path)
        hyQrcodeUrlMaps.remove(path)
        // 删除布局中的View
        findViewById<GridLayout>(R.id.gl_hy_qrcode_rent).removeViewAt(position)
        if (hyQrcodePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_hy_qrcode_rent).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload_hy_qrcode_rent).visibility = View.VISIBLE
        }
    }

    lateinit var viewModel: ReleaseViewModel

    @PermissionDenied(permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
    fun albumDenied() {
    }

    @PermissionDenied(permissions = arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"))
    fun cameraDenied() {
    }

    private fun addPicPath(requestCode: Int, data: Intent?) {
        var picPath: ArrayList<Uri>? = null
        if (data != null && data.extras != null) {
            picPath = data.extras!!.getParcelableArrayList<Uri>("choiceImages")
        }
        val list = ArrayList<String>()
        if (picPath != null) {
            for (i in picPath.indices) {
                val file = File(picPath[i].path)
                // Missing or zero-length files are skipped.
                if (file.exists() && file.length() > 0) {
                    // 取文件后缀，取不到则跳过该图片
                    var suffix = ""
                    try {
                        // A path with no "." makes lastIndexOf return -1 and substring throw. The
                        // suffix then stays empty and the image is skipped.
                        suffix = picPath[i].path!!.substring(picPath[i].path!!.lastIndexOf("."), picPath[i].path!!.length)
                    } catch (e: Exception) {
                    }

                    if (!TextUtils.isEmpty(suffix)) {
                        // Picked images are copied under InitParams.IMAGE_PATH with a millisecond
                        // timestamp name, keeping the original suffix. Only non-empty copies are
                        // kept.
                        val s = InitParams.IMAGE_PATH + File.separator + System.currentTimeMillis() + suffix
                        FileUtils.copy(File(picPath[i].path!!), File(s))
                        if (File(s).length() > 0) {
                            list.add(s)
                        }
                    }
                }
            }
            // If nothing usable was picked, return before the grid's add slot is touched.
            if (list.size == 0) {
                return
            }
            addPicPath(list, requestCode, true)
        }
    }

    internal fun addPicPath(filePaths: ArrayList<String>?, requestCode: Int, isUpload: Boolean) {
        if (filePaths == null || filePaths.size <= 0) {
            return
        }
        var maxNum = 10
        var picPath :java.util.ArrayList<String> = arrayListOf()
        var urlMaps :java.util.HashMap<String, String> = hashMapOf()
        var gridLayout: GridLayout? = null
        // Codes 105/106/107/141 are album picks and 108/109/110/142 are crop results. Each pair
        // targets the same list, map, grid and cap.
        when(requestCode) {
            105-> {
                picPath = roomPicPath
                urlMaps = roomUrlMaps
                gridLayout = findViewById(R.id.gl_indoor)
                maxNum = roomMaxNum
            }
            106 -> {
                picPath = outdoorPicPath
                urlMaps = outdoorUrlMaps
                gridLayout = findViewById(R.id.gl_outdoor)
                maxNum = outDoorMaxNum
            }
            107-> {
                picPath = houseTypePicPath
                urlMaps = houseTypeUrlMaps
                gridLayout = findViewById(R.id.gl_house_style_rent)
                maxNum = houseStyleMaxNum
            }
            141->{
                picPath = hyQrcodePicPath
                urlMaps = hyQrcodeUrlMaps
                gridLayout = findViewById(R.id.gl_hy_qrcode_rent)
                maxNum = hyCodeMaxNum
            }
            108 -> {
                picPath = roomPicPath
                urlMaps = roomUrlMaps
                gridLayout = findViewById(R.id.gl_indoor)
                maxNum = roomMaxNum
            }
            109 -> {
                picPath = outdoorPicPath
                urlMaps = outdoorUrlMaps
                gridLayout = findViewById(R.id.gl_outdoor)
                maxNum = outDoorMaxNum
            }
            110-> {
                picPath = houseTypePicPath
                urlMaps = houseTypeUrlMaps
                gridLayout = findViewById(R.id.gl_house_style_rent)
                maxNum = houseStyleMaxNum
            }
            142-> {
                picPath = hyQrcodePicPath
                urlMaps = hyQrcodeUrlMaps
                gridLayout = findViewById(R.id.gl_hy_qrcode_rent)
                maxNum = hyCodeMaxNum
            }
        }

        // Drops the trailing add slot so new images land before it. It is appended again below
        // only while the list stays under maxNum.
        gridLayout?.removeView(gridLayout.getChildAt(gridLayout.childCount - 1))
        picPath.addAll(filePaths)

        for (i in filePaths.indices) {
            var position= i
            // New paths were already appended, so they start at index picPath.size -
            // filePaths.size. Example: 3 existing plus 2 new gives size 5 and positions 3 and 4.
            // On an empty list this equals i.
            if (picPath.size > filePaths.size) {
                position = picPath.size - filePaths.size + i
            }
            addImage(filePaths[i], position, requestCode, picPath, urlMaps, gridLayout!!
                    , maxNum, isUpload)
        }

        if (picPath.size < maxNum) {
            addImage("", -1, requestCode, picPath, urlMaps, gridLayout!!, maxNum, isUpload)
        }
    }

    var houseDetailResponse : GetHouseDetailResponse? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Camera results 102/103/104/140 go to cropping, which returns under 108/109/110/142.
        when (requestCode) {
            102 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 108, 0.toFloat())
            }
            103 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 109, 0.toFloat())
            }
            104 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 110, 0.toFloat())
            }
            140 -> {
                val path = data?.extras!!.getString("path")
                Utils.cropImage(path!!, this, 142, 0.toFloat())
            }
            105, 106, 107, 141 -> addPicPath(requestCode, data)
            108, 109, 110, 142 -> {
                val path = data?.extras!!.getString("path")
                // An empty crop path adds nothing.
                if (!TextUtils.isEmpty(path)) {
                    addPicPath(arrayListOf(path!!), requestCode, true)
                }
            }
            111 -> setRoomCover(data)
            112 -> setOutDoorCover(data)
            113 -> setHouseStyleCover(data)
            114 -> {
                val serializableExtra = data?.getSerializableExtra("addinfo_model_key")
                // A missing or wrongly typed extra falls back to an empty AddInfoModel, so the
                // label shows "请输入".
                val addInfoModel = if (serializableExtra != null && serializableExtra is AddInfoModel) {
                    serializableExtra
                } else {
                    AddInfoModel()
                }
                // 显示第一项非空的补充信息
                val text = when {
                    !TextUtils.isEmpty(addInfoModel.contract_number) -> addInfoModel.contract_number
                    !TextUtils.isEmpty(addInfoModel.land_right_number) -> addInfoModel.land_right_number
                    !TextUtils.isEmpty(addInfoModel.identity_card_number) -> addInfoModel.identity_card_number
                    !TextUtils.isEmpty(addInfoModel.identity_card_name) -> addInfoModel.identity_card_name
                    else -> "请输入"
                }
                viewModel.tvRentMoredetailTmp?.text = text
                // The model is kept under "AddInfo" in detailMapsOldTmp.
                viewModel.detailMapsOldTmp?.put("AddInfo", addInfoModel)
            }
            143 -> {
                val type = data?.getIntExtra("type", 0)
                if (type == 1) {
                    // 删除图片
                    val position = data!!.getIntExtra("position", -1)
                    val path2 = data.getStringExtra("url")

                    // The pending upload for this picture is cancelled before its path is removed.
                    upload.cancelTask(OtherUtils.getPicTag(path2))
                    deletePicPath(position, path2!!, 143)
                }
            }
            100 -> {
                val model = data?.getParcelableExtra<SearchResultModel>("data")
                if(model != null){
                    this.searchResultModel = model
                    findViewById<TextView>(R.id.et_house_estate).text = model.name
                    publishRequest?.blockid = model.id
                    //公盘房源显示是否显示编号
                    showCheckNum(infoType)
                    // The building's show_hy_code replaces the default of 2.
                    showHyCode = searchResultModel?.show_hy_code!!
                    showCheckNumNj(searchResultModel?.show_hy_code!!)
                    // The union brand is only fetched for city "nj", tag_id "3" and office_type
                    // "2". These are string comparisons.
                    if (UserConfig.readCity() == "nj") {
                        if (infoType?.tag_id == "3" && publishRequest?.office_type == "2") {
                            viewModel.getUnionBrand(publishRequest!!.blockid)
                        }
                    }
                    setHouseTitle()
                }
            }
        }
    }

    override fun initViews(): Int {
        return R.layout.activity_release_rent
    }

    override fun setStatusBarColor(): Int {
        return Color.WHITE
    }

    override fun setStatusBarTranslucent(): Int {
        return 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uploads still running are stopped so they do not outlive the screen.
        upload.stopAllTask()
    }

    override fun onBackPressed() {
        // Editing an existing house, shown by a non-empty detail id, exits without offering a
        // draft.
        if (!houseDetailResponse?.id.isNullOrEmpty()) {
            finish()
            return
        }
        // The draft prompt appears only when type, estate, area and price are all non-blank.
        // Otherwise back just finishes.
        if (!TextUtils.isEmpty(findViewById<TextView>(R.id.et_type).text.toString().trim()) && !TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_estate).text.toString().trim()) &&
                !TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_area).text.toString().trim()) && !TextUtils.isEmpty(findViewById<TextView>(R.id.et_house_price).text.toString().trim())) {
            val instanceByChoice = ChoiceDialog.getInstanceByChoice("是否保存至草稿箱", "是", "否")
            instanceByChoice.setOnDialogPosListener { saveDraft() }
            instanceByChoice.setOnDialogNegListener { finish() }
            instanceByChoice.show(this@ReleaseRentActivity)
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("OldData", true)
    }

    companion object {
        /**
         * Both overloads put different types under the same "house_model_key". context must be an
         * Activity, or the cast throws.
         */
        fun startForResult(context: Context, houseModel: HouseModel?, requestCode: Int) {
            val intent = Intent(context, ReleaseRentActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }

        fun startForResult(context: Context, houseModel: GetHouseDetailResponse, requestCode: Int) {
            val intent = Intent(context, ReleaseRentActivity::class.java)
            intent.putExtra("house_model_key", houseModel)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

}
