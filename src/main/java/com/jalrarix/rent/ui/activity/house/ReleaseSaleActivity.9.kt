package com.jalrarix.rent.ui.activity.house

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.gridlayout.widget.GridLayout
import com.blankj.utilcode.util.FileUtils
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.BuildBean
import com.jalrarix.rent.beans.PublishSellRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.binding.Presenter
import com.jalrarix.rent.databinding.ActivityReleaseSaleBinding
import com.jalrarix.rent.ui.activity.base.BaseRentDataBindingActivity
import com.jalrarix.rent.ui.view.UploadGridView
import com.jalrarix.rent.utils.HouseUtils
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.params.InitParams
import com.lanberen.imagelibrary.commonutils.Utils
import java.io.File

/**
 * Each picture category keeps a path list, a URL map and a grid in step. The request-code pairs
 * 105/108, 106/109, 107/110 and 141/142 pick indoor, outdoor, house-style and hy-qrcode.
 */
class ReleaseSaleActivity : BaseRentDataBindingActivity<ActivityReleaseSaleBinding>(), Presenter,
    HouseUtils.OnAddImageListener {

    var buildBeans: ArrayList<BuildBean>? = null
    var isSetCoverHyQrcode = false
    var isSetCoverOut = false
    var isSetCoverRoom = false
    var isSetCoverStyle = false
    var publishRequest: PublishSellRequest? = null
    var searchResultModel: SearchResultModel? = null
    private var showHyCode = 0
    /**
     * Path lists hold the local paths in grid order, so a path's index matches its cell, except
     * for the trailing add cell.
     */
    private var roomPicPath = ArrayList<String>()
    private val outdoorPicPath = ArrayList<String>()
    private val houseTypePicPath = ArrayList<String>()
    private val hyQrcodePicPath = ArrayList<String>()
    /**
     * Keyed by the same strings held in the matching path list, so deleting by path clears both.
     */
    private val roomUrlMaps = HashMap<String, String>()
    private val outdoorUrlMaps = HashMap<String, String>()
    private val houseTypeUrlMaps = HashMap<String, String>()
    private val hyQrcodeUrlMaps = HashMap<String, String>()
    private val roomMaxNum: Int
    private val hyCodeMaxNum: Int
    private val outDoorMaxNum: Int
    private val houseStyleMaxNum: Int

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                100 -> {
                    val searchResultModel = data?.getParcelableExtra<SearchResultModel>("data")
                    searchResultModel?.let {
                        this.searchResultModel = it
                        findViewById<TextView>(R.id.et_house_estate).text = it.name
                        this.publishRequest?.blockid = it.id
                        findViewById<TextView>(R.id.et_house_price).setHint(this.searchResultModel?.aver_text ?: "")
                        // The building list belongs to the previously chosen estate, so it is
                        // dropped before showBuildInfo runs again.
                        buildBeans = null
                        showBuildInfo()
                        setHouseTitle()
                        // Kept so the hy-code section follows the estate just picked.
                        showHyCode = it.show_hy_code
                        showCheckNumNj(it.show_hy_code)
                    }

                }
                // Album picks: the chosen files are copied before being added and uploaded.
                105, 106, 107, 141 -> {
                    this.addPicPath(requestCode, data)

                }
                // The returned path is sent to cropping, and the crop result comes back as
                // 108/109/110/142 for the same category. A missing "path" extra throws here.
                102 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 108, 0f)
                }
                103 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 109, 0f)
                }
                104 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 110, 0f)
                }
                140 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    Utils.cropImage(cameraPath1!!, this@ReleaseSaleActivity, 142, 0f)
                }
                // Crop results: an empty path is ignored. Otherwise the single picture is added
                // and uploaded.
                108, 109, 110, 142 -> {
                    val bundle = data?.extras
                    val cameraPath1 = bundle!!.getString("path")
                    if (!TextUtils.isEmpty(cameraPath1)) {
                        this.addPicPath(arrayListOf(cameraPath1!!), requestCode, true)
                    }
                }
                111 -> {
                    setRoomCover(data)
                }
                112 -> {
                    setOutDoorCover(data)
                }
                113 -> {
                    setHouseStyleCover(data)
                }
                // Type 1 means delete. The pending upload for that picture is cancelled before its
                // cell and entries are removed.
                143 -> {
                    val cameraPath = data?.getIntExtra("type", 0)
                    if (cameraPath == 1) {
                        val position = data?.getIntExtra("position", -1)
                        val url = data?.getStringExtra("url")
                        upload.cancelTask(OtherUtils.getPicTag(url))
                        deletePicPath(position!!, url!!, requestCode)
                    }
                }
                else -> {

                }

            }

        }
    }

    /**
     * Type 1 deletes one house-style picture. Type 2 replaces the whole category with the "urls"
     * list, which is added without uploading again.
     */
    private fun setHouseStyleCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data?.getIntExtra("position", -1)
                val url = data?.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position!!, url!!, 113)
                setCover(107)
            }
            2 -> {
                // The other two categories lose their cover mark, looked up at index 0 of each
                // list, and their flags are reset.
                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }
                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                val pics = data?.getStringArrayListExtra("urls")
                houseTypePicPath.clear()
                findViewById<GridLayout>(R.id.gl_house_style)?.removeAllViews()
                // The flag is reset before the grid is rebuilt, so no cover is marked until one is
                // set again.
                isSetCoverStyle = false
                addPicPath(pics, 107, false)
            }
        }
    }

    private fun setOutDoorCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data?.getIntExtra("position", -1)
                val url = data?.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position!!, url!!, 112)
                setCover(106)
            }
            2 -> {
                if (isSetCoverRoom) {
                    updateCover(105, 0, false)
                }
                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }
                val pics = data?.getStringArrayListExtra("urls")
                outdoorPicPath.clear()
                findViewById<GridLayout>(R.id.gl_outdoor)?.removeAllViews()
                isSetCoverOut = false
                addPicPath(pics, 106, false)
            }
        }
    }

    private fun setRoomCover(data: Intent?) {
        val type = data?.getIntExtra("type", 0)
        when (type) {
            1 -> {
                val position = data?.getIntExtra("position", -1)
                val url = data?.getStringExtra("url")
                upload.cancelTask(OtherUtils.getPicTag(url))
                deletePicPath(position!!, url!!, 111)
                setCover(105)
            }
            2 -> {
                if (isSetCoverOut) {
                    updateCover(106, 0, false)
                }
                if (isSetCoverStyle) {
                    updateCover(107, 0, false)
                }
                val pics = data?.getStringArrayListExtra("urls")
                roomPicPath.clear()
                findViewById<GridLayout>(R.id.gl_indoor)?.removeAllViews()
                isSetCoverRoom = false
                addPicPath(pics, 105, false)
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

    /**
     * The QR grid gets no add cell back when it drops below its maximum. Only the emptied case
     * restores the standalone upload icon.
     */
    private fun deleteHyQrcodePic(position: Int, url: String) {
        hyQrcodePicPath.remove(url)
        this.hyQrcodeUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_hy_qrcode).removeViewAt(position)
        if (hyQrcodePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_hy_qrcode).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload_hy_qrcode).visibility = View.VISIBLE
        }
    }

    private fun deleteHouseStylePic(position: Int, url: String) {
        houseTypePicPath.remove(url)
        this.houseTypeUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_house_style).removeViewAt(position)
        // With no pictures left, the grid is cleared and the standalone upload icon takes its
        // place.
        if (houseTypePicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_house_style).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload3).visibility = View.VISIBLE
        } else if (houseTypePicPath.size == houseStyleMaxNum - 1) {
            this.addImage(
                "",
                -1,
                107,
                houseTypePicPath,
                houseTypeUrlMaps,
                findViewById<GridLayout>(R.id.gl_house_style),
                houseStyleMaxNum,
                false
            )
        }
    }

    private fun deleteOutDoorPic(position: Int, url: String) {
        outdoorPicPath.remove(url)
        this.outdoorUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_outdoor).removeViewAt(position)
        if (outdoorPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_outdoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload2).visibility = View.VISIBLE
        } else if (outdoorPicPath.size == outDoorMaxNum - 1) {
            this.addImage(
                "",
                -1,
                106,
                outdoorPicPath,
                outdoorUrlMaps,
                findViewById<GridLayout>(R.id.gl_outdoor),
                outDoorMaxNum,
                false
            )
        }
    }

    private fun deleteRoomPic(position: Int, url: String) {
        roomPicPath.remove(url)
        this.roomUrlMaps.remove(url)
        findViewById<GridLayout>(R.id.gl_indoor).removeViewAt(position)
        if (roomPicPath.size == 0) {
            findViewById<GridLayout>(R.id.gl_indoor).removeAllViews()
            findViewById<ImageView>(R.id.iv_upload1).visibility = View.VISIBLE
        } else if (roomPicPath.size == roomMaxNum - 1) {
            this.addImage(
                "",
                -1,
                105,
                roomPicPath,
                roomUrlMaps,
                findViewById<GridLayout>(R.id.gl_indoor),
                roomMaxNum,
                false
            )
        }
    }

    // Copies the chosen album images into the image folder before adding them to the grid
    private fun addPicPath(requestCode: Int, data: Intent?) {
        // Files that are missing, empty or have no extension are skipped.
        val images = data?.extras?.getParcelableArrayList<Uri>("choiceImages")
        val filePaths = ArrayList<String>()
        images?.let {
            for (index in 0 until it.size) {
                val file = File(it[index].path!!)
                if (file.exists() && file.length() > 0) {
                    // With no '.', lastIndexOf gives -1 and substring throws, so the suffix falls
                    // back to empty and the file is skipped.
                    val suffix = try {
                        it[index].path!!.substring(
                            it[index].path!!.lastIndexOf("."),
                            it[index].path!!.length
                        )
                    } catch (ex: Exception) {
                        ""
                    }
                    if (!TextUtils.isEmpty(suffix)) {
                        val copyPath =
                            "${InitParams.IMAGE_PATH}${File.separator}${System.currentTimeMillis()}$suffix"
                        FileUtils.copy(File(it[index].path!!), File(copyPath))
                        // Only copies that actually received data are kept.
                        if (File(copyPath).length() > 0) {
                            filePaths.add(copyPath)
                        }
                    }
                }
            }
            // Nothing usable was copied, so the grid is left untouched.
            if (filePaths.size == 0) {
                return
            }
            addPicPath(filePaths, requestCode, true)
        }

    }

    /**
     * Appends pictures to the category chosen by requestCode. When isUpload is false, the paths
     * are shown without being sent for upload. A null or empty list does nothing.
     */
    fun addPicPath(filePaths: ArrayList<String>?, requestCode: Int, isUpload: Boolean) {
        if (filePaths != null && filePaths.size > 0) {
            val picPath = when (requestCode) {
                105, 108 -> {
                    roomPicPath
                }
                106, 109 -> {
                    outdoorPicPath
                }
                107, 110 -> {
                    houseTypePicPath
                }
                141, 142 -> {
                    hyQrcodePicPath
                }
                else -> ArrayList<String>()
            }
            val urlMaps = when (requestCode) {
                105, 108 -> {
                    roomUrlMaps
                }
                106, 109 -> {
                    outdoorUrlMaps
                }
                107, 110 -> {
                    houseTypeUrlMaps
                }
                141, 142 -> {
                    hyQrcodeUrlMaps
                }
                else -> HashMap<String, String>()
            }
            val gridLayout = when (requestCode) {
                105, 108 -> {
                    findViewById<GridLayout>(R.id.gl_indoor)
                }
                106, 109 -> {
                    findViewById<GridLayout>(R.id.gl_outdoor)
                }
                107, 110 -> {
                    findViewById<GridLayout>(R.id.gl_house_style)
                }
                141, 142 -> {
                    findViewById<GridLayout>(R.id.gl_hy_qrcode)
                }
                else -> null
            }
            val maxNum = when (requestCode) {
                105, 108 -> {
                    roomMaxNum
                }
                106, 109 -> {
                    outDoorMaxNum
                }
                107, 110 -> {
                    houseStyleMaxNum
                }
                141, 142 -> {
                    hyCodeMaxNum
                }
                else -> 10
            }
            // Drops the trailing "add" cell before the new pictures are appended
            if (gridLayout != null) {
                gridLayout.removeView(gridLayout.getChildAt(gridLayout.childCount - 1))
            }
            picPath.addAll(filePaths)
            for (index in 0 until filePaths.size) {
                // This is the index of the new path after addAll. With 3 existing and 2 new
                // pictures, the positions are 3 and 4. On an empty list it equals index.
                var position = if (picPath.size > filePaths.size) {
                    picPath.size - filePaths.size + index
                } else {
                    index
                }
                addImage(filePaths[index], position, requestCode, picPath, urlMaps, gridLayout!!, maxNum, isUpload)
            }
            // The add cell comes back only while there is room. Reaching the maximum leaves the
            // grid without it.
            if (picPath.size < maxNum) {
                addImage("", -1, requestCode, picPath, urlMaps, gridLayout!!, maxNum, isUpload)
            }
        }
    }

    /**
     * Sets or clears the cover mark on the cell whose tag equals the path at position, and records
     * the flag for that category. Codes outside the three listed pairs fall to the hy-qrcode
     * category.
     */
    private fun updateCover(requestCode: Int, position: Int, isCover: Boolean) {
        val picPath: ArrayList<String>
        val grid: GridLayout
        when (requestCode) {
            105, 108 -> {
                picPath = roomPicPath
                isSetCoverRoom = isCover
                grid = findViewById(R.id.gl_indoor)
            }
            106, 109 -> {
                picPath = outdoorPicPath
                isSetCoverOut = isCover
                grid = findViewById(R.id.gl_outdoor)
            }
            107, 110 -> {
                picPath = houseTypePicPath
                isSetCoverStyle = isCover
                grid = findViewById(R.id.gl_house_style)
            }
            else -> {
                picPath = hyQrcodePicPath
                isSetCoverHyQrcode = isCover
                grid = findViewById(R.id.gl_hy_qrcode)
            }
        }
        // Nothing happens when position is past the end of the list, though the flag is still
        // updated.
        if (picPath.size > position) {
            val path = picPath[position]
            for (index in 0 until grid.childCount) {
                // Cells are matched by tag rather than index, so the trailing add cell and any
                // reordering do not matter.
                if (grid.getChildAt(index).tag != null && grid.getChildAt(index).tag == path) {
                    (grid.getChildAt(index) as UploadGridView).updateCover(isCover)
                }
            }
        }
    }
}
