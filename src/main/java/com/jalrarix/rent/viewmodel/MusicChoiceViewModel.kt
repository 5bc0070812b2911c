/*
 * Fetches the poster music list and submits poster image paths with a chosen music key so a video
 * is generated. It also downloads a file through VideoDownloader while a loading dialog is shown.
 * The two network calls use the request-LiveData plus switchMap pattern. A call to posterMusicList
 * or posterVideo therefore reaches the repository only once the matching response field is
 * observed.
 */
package com.jalrarix.rent.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.PosterMusicResponse
import com.jalrarix.rent.beans.PosterVideoRequest
import com.jalrarix.rent.beans.PosterVideoResponse
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.VideoDownloader
import com.lanberen.commonlibrary.dialog.NetworkLoadingDialog
import com.lanberen.commonlibrary.network.other.Resource

class MusicChoiceViewModel : ViewModel() {

    private var posterMusicRequest = MutableLiveData<EmptyRequest>()
    private var posterVideoRequest = MutableLiveData<PosterVideoRequest>()

    var posterMusicResponse: LiveData<Resource<MutableList<PosterMusicResponse>>> = Transformations.switchMap(posterMusicRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.posterMusicList(request)
    }
    var posterVideoResponse: LiveData<Resource<PosterVideoResponse>> = Transformations.switchMap(posterVideoRequest) { request ->
        if (request == null) MutableLiveData() else Repos.reposInstance.posterVideo(request)
    }

    // 获取音乐列表
    fun posterMusicList() {
        // Each call sets a new value, which re-runs the switchMap and replaces the earlier list
        // request.
        posterMusicRequest.value = EmptyRequest()
    }

    // 提交海报图生成视频
    fun posterVideo(file_paths: ArrayList<String>, music_list_key: String, show_broker_info: Int) {
        // Every field of the request is filled straight from the arguments; nothing is validated
        // before it is set.
        val request = PosterVideoRequest()
        request.file_paths = file_paths
        request.music_list_key = music_list_key
        request.show_broker_info = show_broker_info
        posterVideoRequest.value = request
    }

    // 下载图片
    fun downloadImage(downloadUrl: String, activity: AppCompatActivity, onComp: () -> Unit) {
        // The dialog is closed inside the download callback, or by the user, since a failed
        // download never calls back.
        val dialog = NetworkLoadingDialog.getInstance("正在下载")
        dialog.isCancelable = true
        dialog.show(activity.supportFragmentManager, "NetworkLoadingDialog")
        // onComp runs inside the download callback, only after the dialog is closed and the toast
        // is shown.
        VideoDownloader(activity).downloadVideo(downloadUrl) {
            dialog.close()
            ToastUtils.showShort("下载完成")
            onComp()
        }
    }
}
