/*
 * Backs a house-certification screen: it loads one house's certificate record, exposes its parts
 * as LiveData for the view to bind to, and lets the user edit pictures, text and two video slots
 * before sending them back. getHouseCert must run first, because it stores the houseId that submit
 * later reads and seeds the mutable fields from which the derived values are mapped. Edits go
 * through onPicDelete, uploadFile and uploadVideo, which change those same fields. submit
 * serializes pictures and videos to JSON and, on success, leaves edit mode, updates the status and
 * posts a refresh event on RxBus. Network work runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.jalrarix.rent.pages.realCert

import android.text.Html
import android.text.InputType
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jalrarix.rent.R
import com.jalrarix.rent.beans.HouseCertificate
import com.jalrarix.rent.beans.UpdateModel
import com.jalrarix.rent.repository.CoroutineRepos
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.commonutils.RxBus
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class RealCertViewModel : ViewModel() {

    /**
     * Resource URI of the add-picture tile, which is kept as an entry inside certsLiveData; code
     * that counts or sends pictures filters it out by equality.
     */
    val uploadPicUrl = "res:///${R.drawable.ic_realcert_add_pic}"
    val defaultVideoPicUrl = "res:///${R.drawable.ic_realcert_video_default}"
    /**
     * Cap on the picture list: uploadFile drops the add tile once the list grows past this, so
     * nine real pictures leave no add tile.
     */
    val maxPicCount = 9

    private val _houseCertLiveData = MutableLiveData<HouseCertificate>()
    private lateinit var houseId: String

    val actionLiveData = MutableLiveData<Action>()
    val isEditModeLiveData = MutableLiveData<Boolean>()

    /**
     * A null or empty disable_time passes through unchanged; any other value gets a label prefix.
     */
    val disableTimeLiveData = _houseCertLiveData.map {
        it.disable_time.run {
            if (isNullOrEmpty()) {
                this
            } else {
                "房源自动失效时间： $this"
            }
        }
    }
    val houseIdLiveData = _houseCertLiveData.map {
        it.house_id.run {
            if (isNullOrEmpty()) {
                this
            } else {
                // Emits a styled Spanned for a present id, or the raw null or empty value
                // otherwise.
                Html.fromHtml(
                    "<font color='#999999'>房 源 编 号：</font><font color='#333333'>$this</font>"
                )
            }
        }
    }

    val statusLiveData = MutableLiveData("")

    /**
     * Status codes "1", "2" and "3" each map to a label and a colour; for example "2" gives the
     * rejected label in #FD5252. Any other code, including the initial "" and the "0" that
     * getHouseCert stores for a missing status, yields an empty string with no prefix.
     */
    val statusNameLiveData = statusLiveData.map {
        val statusName = when (it) {
            "1" -> {
                "待审核"
            }
            "2" -> {
                "审核不通过"
            }
            "3" -> {
                "审核通过"
            }
            else -> {
                ""
            }
        }
        if (statusName.isEmpty()) {
            statusName
        } else {
            val color = when (it) {
                "1" -> {
                    "#FF8400"
                }
                "2" -> {
                    "#FD5252"
                }
                "3" -> {
                    "#21B853"
                }
                else -> {
                    ""
                }
            }
            Html.fromHtml(
                "<font color='#999999'>审 核 状 态：</font><font color=$color>$statusName</font>"
            )
        }
    }

    /**
     * Unlike the two mappings above, a null or empty reason becomes "" rather than passing
     * through.
     */
    val rejectReasonLiveData = _houseCertLiveData.map {
        it.reject_reason.run {
            if (isNullOrEmpty()) {
                ""
            } else {
                Html.fromHtml(
                    "<font color='#999999'>不通过原因：</font><font color='#333333'>$this</font>"
                )
            }
        }
    }

    val certsLiveData = MutableLiveData<MutableList<String>>()
    val contentLiveData = MutableLiveData("")
    /**
     * Outside edit mode only the multi-line flag is set; in edit mode the TYPE_CLASS_TEXT class
     * bits are added to it.
     */
    val editTextInputTypeLiveData = isEditModeLiveData.map {
        if (it.not()) {
            InputType.TYPE_TEXT_FLAG_MULTI_LINE
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }
    }

    /**
     * Counter against a fixed 200: for example, 57 characters give a dark "57" and a grey "/200",
     * and empty text gives a plain "0/200". Nothing here enforces the limit.
     */
    val indicatorTextLiveData = contentLiveData.map {
        val length = it.length
        if (length > 0) {
            Html.fromHtml(
                "<font color='#333333'>$length</font><font color='#999999'>/200</font>"
            )
        } else {
            "0/200"
        }
    }

    // Disabled only while editing with no real picture (the add-picture placeholder is not counted)
    val isButtonEnableLiveData =
        Transformations.switchMap(isEditModeLiveData) { isEdit ->
            certsLiveData.map { certs ->
                val certsEmpty = (certs?.filter { url -> url != uploadPicUrl }?.size ?: 0) == 0
                // For example, editing with only the add tile in the list gives certsEmpty true,
                // so the result is false; outside edit mode the result is always true.
                !(isEdit && certsEmpty)
            }
        }

    val estaLiveData = MutableLiveData<String>()
    val expImgLiveData = _houseCertLiveData.map { it.exp_img }

    val clickedExpImgUrlLiveData = MutableLiveData("")
    val clickedExpVideoUrlLiveData = MutableLiveData("")

    val video1UrlLiveData = MutableLiveData("")
    val video1UploadingLiveData = MutableLiveData(false)
    val video1PicUrlLiveData = MutableLiveData("")
    /**
     * switchMap re-subscribes to the URL each time the mode changes, so the delete button shows
     * only in edit mode with a non-empty URL.
     */
    val video1DelVisibilityLiveData =
        Transformations.switchMap(isEditModeLiveData) { mode -> video1UrlLiveData.map { if (mode && !it.isNullOrEmpty()) View.VISIBLE else View.GONE } }

    val video2UrlLiveData = MutableLiveData("")
    val video2UploadingLiveData = MutableLiveData(false)
    val video2PicUrlLiveData = MutableLiveData("")
    val video2DelVisibilityLiveData =
        Transformations.switchMap(isEditModeLiveData) { mode -> video2UrlLiveData.map { if (mode && !it.isNullOrEmpty()) View.VISIBLE else View.GONE } }

    fun getHouseCert(houseId: String, isEdit: Boolean) {
        this.houseId = houseId
        viewModelScope.launch {
            // A null response is ignored with no feedback; result 1 means success, and any other
            // result shows the server message.
            CoroutineRepos.instance().getHouseCert(houseId)?.run {
                if (result == 1) {
                    _houseCertLiveData.value = data
                    certsLiveData.value = data.images?.toMutableList() ?: mutableListOf()
                    // Edit mode is forced on when the status is missing or "0", whatever isEdit
                    // says.
                    isEditModeLiveData.value =
                        (data.check_status ?: "0") == "0" || isEdit
                    contentLiveData.value = data.content ?: ""
                    estaLiveData.value = data.esta ?: ""
                    statusLiveData.value = data.check_status ?: "0"

                    val videos = data.video
                    // The video map is keyed by the strings "1" and "2", the same keys that submit
                    // writes back.
                    val video1Url = videos?.get("1") ?: ""
                    val video2Url = videos?.get("2") ?: ""

                    video1UrlLiveData.value = video1Url
                    video2UrlLiveData.value = video2Url

                    // The thumbnail is set only when a URL exists; otherwise the previous value
                    // stays.
                    if (video1Url.isNotEmpty()) {
                        video1PicUrlLiveData.value = defaultVideoPicUrl
                    }

                    if (video2Url.isNotEmpty()) {
                        video2PicUrlLiveData.value = defaultVideoPicUrl
                    }
                } else {
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    /**
     * Changes the list held by certsLiveData in place, then assigns the same instance back so
     * observers are notified. The add tile is re-added when absent, which happens after the list
     * reached the cap. An unknown URL changes nothing.
     */
    fun onPicDelete(picUrl: String) {
        val urls = certsLiveData.value ?: mutableListOf()
        if (urls.contains(picUrl)) {
            urls.remove(picUrl)
            if (!urls.contains(uploadPicUrl)) {
                urls.add(uploadPicUrl)
            }
            certsLiveData.value = urls
        }
    }


    fun onActionChange(action: Action) {
        actionLiveData.value = action
    }

    /**
     * Returns with no feedback on a null file, and later on an empty returned URL.
     */
    fun uploadFile(file: File?) {
        if (file == null) return
        viewModelScope.launch {
            val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val url =
                CoroutineRepos.instance().uploadFile(UserConfig.readToken(), "4.2.55", part)
            if (url.isEmpty()) return@launch
            val imageList = certsLiveData.value ?: mutableListOf()
            // New picture goes in front of the trailing add-picture placeholder
            if (imageList.size == 0) {
                imageList.add(url)
            } else {
                // For example, [a, b, tile] becomes [a, b, url, tile]. An empty list simply
                // receives the url.
                imageList.add(imageList.size - 1, url)
            }
            // For example, 8 pictures plus the tile plus a new upload gives 10 entries, which is
            // over 9, so the tile is removed and 9 real pictures remain.
            if (imageList.size > maxPicCount) {
                imageList.remove(uploadPicUrl)
            }
            certsLiveData.value = imageList
        }
    }

    /**
     * which == 1 selects slot 1 and any other value selects slot 2. The uploading flag is set
     * before launching, so progress shows at once; it is cleared on a null response or on success.
     */
    fun uploadVideo(file: File?, which: Int) {
        if (file == null) return
        if (which == 1) {
            video1UploadingLiveData.value = true
        } else {
            video2UploadingLiveData.value = true
        }
        viewModelScope.launch {
            val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
            val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val imgUrlResponse = CoroutineRepos.instance().uploadVideo(part)
            if (imgUrlResponse == null) {
                if (which == 1) video1UploadingLiveData.value = false else video2UploadingLiveData.value = false
            }
            imgUrlResponse?.run {
                if (which == 1) {
                    // Only the URL changes here; the slot's thumbnail is not updated.
                    video1UrlLiveData.value = this.url
                    video1UploadingLiveData.value = false
                } else {
                    video2UrlLiveData.value = this.url
                    video2UploadingLiveData.value = false
                }
            }
        }
    }

    /**
     * Checks before any network call that at least one real picture is present, with the add tile
     * excluded.
     */
    fun submit() {
        val images = certsLiveData.value?.filter {
            it != uploadPicUrl
        } ?: mutableListOf()
        if (images.isEmpty()) {
            ToastUtils.showShort("请至少上传一张图片！")
            return
        }
        viewModelScope.launch {
            // The slot URLs start as "", so an empty slot is sent as an empty string under its
            // key.
            val videoMap = hashMapOf(
                "1" to video1UrlLiveData.value,
                "2" to video2UrlLiveData.value
            )
            CoroutineRepos.instance().editHouseCert(
                houseId,
                Gson().toJson(images),
                contentLiveData.value ?: "",
                Gson().toJson(videoMap)
            )?.run {
                if (result == 1) {
                    // Leaving edit mode also hides both delete buttons and re-enables the button
                    // through the switchMap mappings above.
                    isEditModeLiveData.value = false
                    val checkStatus = data.check_status ?: ""
                    val checkStatusName = data.check_status_name ?: ""
                    statusLiveData.value = checkStatus
                    // Listeners receive the house id with the new status code and name.
                    RxBus.getDefault().post(UpdateModel().apply {
                        type = UpdateModel.UpdateType.REFRESH_HOUSE_CERT_STATUS
                        this.check_status = checkStatus
                        this.check_status_name = checkStatusName
                        this.house_id = houseId
                    })
                }
                // The server message is shown on both success and failure.
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * Null or empty URLs are ignored, so after the initial "" observers only ever receive real
     * URLs.
     */
    fun onExpImgClick(imgUrl: String?) {
        if (imgUrl.isNullOrEmpty()) return
        clickedExpImgUrlLiveData.value = imgUrl
    }

    fun onExpVideoClick(videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) return
        clickedExpVideoUrlLiveData.value = videoUrl
    }
}
