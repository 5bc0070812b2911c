/*
 * Wraps calls on an injected RetrofitKtImpl as suspend functions or as LiveData streams of
 * Resource. The constructor fills retrofitImpl through the app's dependency component. The request
 * methods all dereference that field with !!, so injection must finish before any of them runs.
 * Most methods pass back the raw RentResponse or only its data or result code. cptCouponList
 * merges two requests into one response and reports loading, success or error through
 * httpRequestWithLiveData. The companion object lazily creates one shared instance.
 */
package com.jalrarix.rent.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.Utils
import com.jalrarix.rent.RentApp
import com.jalrarix.rent.api.RetrofitKtImpl
import com.jalrarix.rent.beans.CepCustomerInfo
import com.jalrarix.rent.beans.CollectHouseAuth
import com.jalrarix.rent.beans.CptCouponListOuterResponse
import com.jalrarix.rent.beans.CptCouponListRequest
import com.jalrarix.rent.beans.EditHouseCert
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.HouseCertificate
import com.jalrarix.rent.beans.IMReply
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.beans.RentResponse
import com.jalrarix.rent.beans.RentResponseList
import com.jalrarix.rent.beans.StreetResponse
import com.jalrarix.rent.beans.UploadResponse
import com.jalrarix.rent.beans.UploadVideoResponse
import com.jalrarix.rent.beans.VPhone
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.NetworkException
import com.lanberen.commonlibrary.network.other.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CoroutineRepos {

    /**
     * Null until the init block's inject call assigns it; each request method throws a
     * NullPointerException if it is still null.
     */
    @JvmField
    @Inject
    var retrofitImpl: RetrofitKtImpl? = null

    /**
     * Requires the application returned by Utils.getApp() to be a RentApp, because the cast fails
     * for any other application class.
     */
    init {
        (Utils.getApp() as RentApp).appComponent.plusCoroutineRepos().inject(this)
    }

    /**
     * Emits loading first, then runs funApi on the IO dispatcher and emits exactly one success or
     * error Resource, or nothing if the job was cancelled.
     */
    private suspend fun <T> LiveDataScope<Resource<T>>.httpRequestWithLiveData(
        funApi: suspend () -> RentResponse<T>
    ) {
        emit(Resource.loading(null))
        kotlin.runCatching {
            withContext(Dispatchers.IO) {
                funApi()
            }
        }.onSuccess {
            // A response that arrives but carries a non-success code still counts as a failure: a
            // result of 401 becomes an error whose NetworkException has result 401 and the
            // server's message.
            if (it.result == Retrofit2Utils.sucessedCode) {
                // EmptyResponse has no payload of its own, so the server message is copied into
                // it, letting observers of the success Resource still read the message.
                if (it.data is EmptyResponse) {
                    (it.data as EmptyResponse).message = it.message
                }
                emit(Resource.sucess(it.data))
            } else {
                emit(Resource.error(NetworkException().apply {
                    message = it.message
                    result = it.result
                }))
            }
        }.onFailure {
            // A cancelled job emits nothing, since the LiveData scope that would receive the value
            // is being torn down.
            if (it is CancellationException) {
                //job has been cancelled
            } else {
                // NetworkException instances are forwarded unchanged. Any other throwable is
                // wrapped with result -1, so observers can tell a local failure from a server
                // result code.
                if (it is NetworkException) {
                    emit(Resource.error(it))
                } else {
                    emit(
                        Resource.error(NetworkException().apply {
                            message = it.message
                            result = -1
                        })
                    )
                }
            }
        }
    }

    /**
     * Runs two coupon list requests in sequence, type 1 then type 2, and puts their data into
     * canUsevalues and canNotUsevalues respectively. The combined response is built with the
     * success code and an empty message, so on this path the success check always passes and
     * errors arrive only as thrown exceptions.
     */
    fun cptCouponList(context: CoroutineContext, request: CptCouponListRequest): LiveData<Resource<CptCouponListOuterResponse>> =
        liveData<Resource<CptCouponListOuterResponse>>(context = context) {
            httpRequestWithLiveData {
                val result: RentResponse<CptCouponListOuterResponse> =
                    CptCouponListOuterResponse().let {
                        val list = retrofitImpl!!.cptCouponList(
                            HashMap<String, String>().apply {
                                put("hash_key", request.hash_key)
                                put("cpt_id", request.cpt_id)
                                put("type", "1")
                            }
                        ).data

                        // Starts only after the first call returns. An exception from either call
                        // aborts the block and reaches the helper's onFailure branch.
                        val list2 = retrofitImpl!!.cptCouponList(
                            HashMap<String, String>().apply {
                                put("hash_key", request.hash_key)
                                put("cpt_id", request.cpt_id)
                                put("type", "2")
                            }
                        ).data
                        it.canUsevalues.addAll(list)
                        it.canNotUsevalues.addAll(list2)
                        RentResponse<CptCouponListOuterResponse>()
                            .apply {
                                this.data = it
                                this.result = Retrofit2Utils.sucessedCode
                                this.message = ""
                            }
                    }
                result
            }
        }

    suspend fun getHomeData(): HomeResponse? {
        return retrofitImpl!!.getHomeData().data
    }

    suspend fun getHomeTips(): MutableList<PopupTipsResponse>? {
        return retrofitImpl!!.getHomeTips().data
    }

    suspend fun mobileAdClick(id: String): RentResponse<EmptyResponse> {
        return retrofitImpl!!.mobileAdClick(
            hashMapOf(
                "id" to id
            )
        )
    }

    suspend fun checkPublish(tab: String): RentResponse<EmptyResponse> {
        return retrofitImpl!!.checkPublish(
            hashMapOf(
                "tab" to tab
            )
        )
    }

    /**
     * Every key is always sent. dist and street_id go as empty strings when omitted, and limit
     * defaults to "10" per page.
     */
    suspend fun getCepCustomers(
        tab: String,
        status: String,
        dist: String = "",
        street_id: String = "",
        page: String,
        limit: String = "10",
    ): MutableList<CepCustomerInfo>? {
        val map = hashMapOf<String, String>()
        map["tab"] = tab
        map["status"] = status
        map["dist"] = dist
        map["street_id"] = street_id
        map["page"] = page
        map["limit"] = limit
        return retrofitImpl!!.getCepCustomers(map).data
    }

    suspend fun getVPhone(id: String): VPhone? {
        return retrofitImpl!!.getVPhone(id).data
    }

    /**
     * Only the result code is returned and any data is dropped, so callers compare it against the
     * success code themselves.
     */
    suspend fun setRemark(id: String, remark: String): Int {
        return retrofitImpl!!.setRemark(id, remark).result
    }

    suspend fun getStreets(district: String): MutableList<StreetResponse>? {
        return retrofitImpl!!.getStreets(district).data
    }

    suspend fun getHouseCert(house_id: String): RentResponse<HouseCertificate> {
        return retrofitImpl!!.getHouseCert(house_id)
    }

    /**
     * Casts the response data to UploadResponse and returns its url. If the response or its data
     * is null, the method returns an empty string instead.
     */
    suspend fun uploadFile(token: String, version: String, filePart: MultipartBody.Part): String {
        return retrofitImpl!!.uploadFile(token, version, filePart)?.data?.run {
            this as UploadResponse
            this.url
        } ?: ""
    }

    /**
     * Returns null when either the response or its data is null. Otherwise the data is cast to
     * UploadVideoResponse.
     */
    suspend fun uploadVideo(filePart: MultipartBody.Part): UploadVideoResponse? {
        return retrofitImpl!!.uploadVideo(filePart)?.data?.run {
            this as UploadVideoResponse
        }
    }

    suspend fun editHouseCert(
        houseId: String, images: String, content: String, video: String
    ): RentResponse<EditHouseCert> {
        return retrofitImpl!!.editHouseCert(houseId, images, content, video)
    }

    suspend fun getUserPrefsByAccid(cAccid: String): RentResponse<Any> {
        return retrofitImpl!!.getUserPrefsByAccid(cAccid)
    }

    suspend fun getRaidSysByAccid(cAccid: String): RentResponse<Any> {
        return retrofitImpl!!.getRaidSysByAccid(cAccid)
    }

    suspend fun getClueByAccid(cAccid: String): RentResponse<Any> {
        return retrofitImpl!!.getClueByAccid(cAccid)
    }

    suspend fun getCollectHouseAuth(): RentResponse<CollectHouseAuth> {
        return retrofitImpl!!.getCollectHouseAuth()
    }

    suspend fun setCollectHouseAuth(status: String): RentResponse<EmptyResponse> {
        return retrofitImpl!!.setCollectHouseAuth(status)
    }

    suspend fun getInviteCallCardTip(bAccid: String): RentResponseList<IMReply> {
        return retrofitImpl!!.getInviteCallCardTip(bAccid)
    }

    suspend fun checkCanSendWechatCard(bAccid: String, cAccid: String): RentResponseList<EmptyResponse> {
        return retrofitImpl!!.checkCanSendWechatCard(bAccid, cAccid)
    }

    companion object {
        @Volatile
        private var instance: CoroutineRepos? = null

        fun instance(): CoroutineRepos {
            if (instance == null) {
                synchronized(CoroutineRepos::class) {
                    if (instance == null) {
                        instance = CoroutineRepos()
                    }
                }
            }
            return instance!!
        }
    }
}
