/*
 * Holds the state and requests behind a sign-up screen. Sign-up and verification-code calls are
 * made by setting private request LiveData, which switchMap turns into repository LiveData that
 * the screen observes. Three image slots, numbered 1 to 3, pass through choicePic, then
 * uploadImage, then refreshImage, which matches each upload callback to the view whose tag equals
 * the task path and records the returned url in signUpImages. The city list is filled by
 * startLocated and posted on RxBus, and hasCityData picks the displayed city from it.
 */
package com.jalrarix.rent.viewmodel

import android.net.Uri
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.R
import com.jalrarix.rent.beans.CityResponse
import com.jalrarix.rent.beans.CodeRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.SignUpRequest
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.ui.activity.sign.SignUpActivity
import com.jalrarix.rent.ui.view.UploadView
import com.jalrarix.rent.utils.AppealUploadManager
import com.lanberen.commonlibrary.commonutils.RxBus
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import com.lanberen.commonlibrary.views.actionsheet.ActionSheetFactory
import com.lanberen.imagelibrary.bean.UploadTaskBean
import com.lanberen.imagelibrary.commonutils.Utils

import java.util.concurrent.ConcurrentHashMap

class SignUpViewModel : ViewModel() {
    private val signUpRequest: MutableLiveData<SignUpRequest> = MutableLiveData()
    private val getCodeRequest: MutableLiveData<CodeRequest> = MutableLiveData()

    /**
     * Each new signUpRequest value triggers a fresh repository call, and the previous source is
     * dropped; a null value maps to an empty LiveData that never emits.
     */
    var signUpResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(signUpRequest) {
        if (it == null) {
            return@switchMap MutableLiveData<Resource<EmptyResponse>>()
        }
        return@switchMap Repos.getReposInstance().signUp(it)
    }

    /**
     * Same pattern as signUpResonse, driven by getCode.
     */
    var getCodeResonse: LiveData<Resource<EmptyResponse>> = Transformations.switchMap(getCodeRequest) {
        if (it == null) {
            return@switchMap MutableLiveData<Resource<EmptyResponse>>()
        }
        return@switchMap Repos.getReposInstance().getRegisterCode(it)
    }

    /**
     * Keys are "Image" plus the slot position, for example "Image2". Values are written only when
     * an upload succeeds and removed when the picture is deleted.
     */
    val signUpImages: ConcurrentHashMap<String, String> by lazy { ConcurrentHashMap<String, String>() }

    val upload: AppealUploadManager by lazy { AppealUploadManager() }

    var currentLocationCity: String? = null
    var currentChoiceCity: CityResponse? = null

    var agentcode = ""
    var companyname = ""

    /**
     * LiveData.value must be set on the main thread.
     */
    fun signUp(request: SignUpRequest) {
        signUpRequest.value = request
    }

    fun getCode(phone: String) {
        val request = CodeRequest()
        request.phone = phone
        getCodeRequest.value = request
    }

    /**
     * 选择分站
     */
    private val cityRequest: MutableLiveData<EmptyRequest> = MutableLiveData()
    fun requestCityList() {
        // Cleared before each new city request is triggered.
        endCityRequest = false
        cityRequest.value = EmptyRequest()
    }

    var cityResonse: LiveData<Resource<List<CityResponse>>> = Transformations.switchMap(cityRequest) {
        if (it == null) {
            return@switchMap MutableLiveData<Resource<List<CityResponse>>>()
        }
        return@switchMap Repos.getReposInstance().getCityList(it) as LiveData<Resource<List<CityResponse>>>
    }
    val cityList: ArrayList<CityResponse> by lazy { arrayListOf<CityResponse>() }
    var endCityRequest = false

    /**
     * Appends every city from the resource without clearing cityList, so a second call duplicates
     * the entries. A null resource or null data still posts the current list.
     */
    fun startLocated(tv_ss_city: TextView, layout_signup_othercity: LinearLayout, layout_signup_othercity2: LinearLayout, tResource: Resource<List<CityResponse>>?) {
        tResource?.data?.let {
            it.forEach {
                cityList.add(it)
            }
        }
        RxBus.getDefault().post(cityList)
    }

    fun hasCityData(tv: TextView) {
        cityList.forEach {
            // Matches when no location is known or the location string contains city_name. The
            // text shows currentChoiceCity, which keeps the first match.
            if (!(currentLocationCity != null && currentLocationCity?.indexOf(it.city_name) == -1)) {
                if (currentChoiceCity == null) {
                    currentChoiceCity = it
                }
                tv.text = currentChoiceCity?.city_name
            }
        }
    }

    /**
     * The listener captures position, so each slot reads and writes only its own "Image$position"
     * entry.
     */
    fun addUploadViewListener(uploadView: UploadView, activity: SignUpActivity, position: Int) {
        uploadView.setListener(object : UploadView.OnUIControllListener {
            override fun deletePic() {
                // A non-null tag means a task was queued under that string, so it is cancelled
                // before the view is reset.
                if (uploadView.tag != null) {
                    upload.cancelTask(uploadView.tag.toString())
                }
                uploadView.resetPic()
                if (position == 1) {
                    signUpImages.remove("Image1")
                }
                if (position == 2) {
                    signUpImages.remove("Image2")
                }
                if (position == 3) {
                    signUpImages.remove("Image3")
                }
            }

            override fun clickPic() {
                // With no tag the slot has no picture yet, so a tap opens the chooser; otherwise
                // it shows a preview.
                if (uploadView.tag == null) {
                    choicePic(activity, position)
                } else {
                    // Until the upload succeeds there is no entry for the slot, so the tap does
                    // nothing.
                    if (signUpImages["Image$position"] == null) {
                        return
                    }
                    val list = ArrayList<Uri?>()
                    list.add(Uri.parse(if (signUpImages["Image$position"]!!.startsWith("http")) signUpImages["Image$position"] else "file://" + signUpImages["Image$position"]))
                    Utils.showPreview(activity, 0, list)
                }
            }

            override fun retryUploadPic() {
                val file = uploadView.tag.toString()
                upload.addTask(file, file, null)
            }
        })
    }

    fun uploadImage(imagePath: String, uploadView: UploadView) {
        uploadView.loadPic(imagePath)
        // The same path is passed as both arguments, as in retryUploadPic, so callbacks can be
        // matched by comparing the path to a view's tag.
        upload.addTask(imagePath, imagePath, null)
    }

    fun refreshImage(uploadView1: UploadView, uploadView2: UploadView, uploadView3: UploadView, path: String, percent: Int, statue: UploadTaskBean.UploadState, url: String) {
        // Every state other than fail or success is shown as a progress percent. Each view is
        // checked on its own, so two views tagged with the same path are both updated.
        when (statue) {
            UploadTaskBean.UploadState.UPLOADFAIL -> {
                if (uploadView1.tag != null && uploadView1.tag == path) {
                    uploadView1.uploadError()
                }
                if (uploadView2.tag != null && uploadView2.tag == path) {
                    uploadView2.uploadError()
                }
                if (uploadView3.tag != null && uploadView3.tag == path) {
                    uploadView3.uploadError()
                }
            }
            UploadTaskBean.UploadState.UPLOADSUCCESS -> {
                if (uploadView1.tag != null && uploadView1.tag == path) {
                    uploadView1.uploadSuccess()
                    // The slot key is fixed by which view matched, not by the position given to
                    // the listener.
                    signUpImages["Image1"] = url
                }
                if (uploadView2.tag != null && uploadView2.tag == path) {
                    uploadView2.uploadSuccess()
                    signUpImages["Image2"] = url
                }
                if (uploadView3.tag != null && uploadView3.tag == path) {
                    uploadView3.uploadSuccess()
                    signUpImages["Image3"] = url
                }
            }
            else -> {
                if (uploadView1.tag != null && uploadView1.tag == path) {
                    uploadView1.uploadMaskPercent(percent)
                }
                if (uploadView2.tag != null && uploadView2.tag == path) {
                    uploadView2.uploadMaskPercent(percent)
                }
                if (uploadView3.tag != null && uploadView3.tag == path) {
                    uploadView3.uploadMaskPercent(percent)
                }
            }
        }
    }

    //选择图片
    fun choicePic(activity: SignUpActivity, position: Int) {
        // 添加自定义视图
        val customview = LayoutInflater.from(activity).inflate(com.jalrarix.rent.R.layout.view_actionsheet_button_3, null, false)
        // A titled action sheet whose only content is the inflated three-button view.
        val fragment = ActionSheetFactory.createCustomActionSheetFragment(activity, "", "设置图片", -1, "", -1, "", -1, true, customview, null, null)
        val tv_choice1 = customview.findViewById<TextView>(R.id.pop_three_choice1)
        tv_choice1.text = "拍照"
        tv_choice1.setOnClickListener {
            // The request code tells which slot asked for a picture: camera codes are 102, 103 and
            // 104, so slot 2 gives 103. Any position other than 1 or 2 falls to the last code.
            var position = when (position) {
                1 -> 102
                2 -> 103
                else -> 104
            }
            Utils.takePhoto(activity, position, false)
            fragment.dismiss()
        }

        val tv_choice2 = customview.findViewById<TextView>(R.id.pop_three_choice2)
        tv_choice2.text = "从相册获取"
        tv_choice2.setOnClickListener {
            // Gallery codes follow the same scheme with 105, 106 and 107.
            var position = when (position) {
                1 -> 105
                2 -> 106
                else -> 107
            }
            Utils.choicePic(activity, 1, position)
            fragment.dismiss()
        }
        val tv_cancel = customview.findViewById<TextView>(R.id.pop_three_cancel)
        tv_cancel.text = "取消"
        // Cancel only closes the sheet and starts no capture.
        tv_cancel.setOnClickListener {
            fragment.dismiss()
        }
    }
}
