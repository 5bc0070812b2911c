/*
 * Declares the backend's HTTP calls as suspend functions, so callers must invoke them from a
 * coroutine, and each result comes wrapped in RentResponse or RentResponseList. Form-encoded calls
 * take either single named fields or a whole FieldMap built by the caller, and the two upload
 * calls send multipart bodies. Relative paths resolve against the Retrofit base URL. The upload
 * and IM calls use absolute URLs that replace the base URL entirely. Fixed query parameters
 * written into a path, such as source=android or identity=2, are sent together with the ones
 * passed as arguments.
 */
package com.jalrarix.rent.api

import com.jalrarix.rent.beans.CepCustomerInfo
import com.jalrarix.rent.beans.CollectHouseAuth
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
import com.jalrarix.rent.beans.UseCouponListResponse
import com.jalrarix.rent.beans.VPhone
import com.lanberen.commonlibrary.network.other.EmptyResponse
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface RetrofitKtImpl {
    /**
     * 广播房源查询客户列表
     */
    @FormUrlEncoded
    @POST("zsbapi/cep/list")
    suspend fun getCepCustomers(@FieldMap params: Map<String, String>): RentResponseList<CepCustomerInfo>

    /**
     * 上传图片文件
     */
    @Multipart
    @POST("https://api.rentservice.example/zsbapi/commen/upload-file?source=android")
    suspend fun uploadFile(
        @Query("token") token: String,
        @Query("version") version: String,
        @Part filePart: MultipartBody.Part,
        @Part("position") position: String = "RB",
        @Part("water_type") waterType: String = "1"
    ): RentResponse<UploadResponse>

    /**
     * 上传视频文件
     */
    @Multipart
    @POST("https://api.rentservice.example/api/common/upload-video")
    suspend fun uploadVideo(
        @Part filePart: MultipartBody.Part
    ): RentResponse<UploadVideoResponse>

    /**
     * 经纪人提交房源证书接口
     */
    @FormUrlEncoded
    @POST("/zsbapi/house-certificate/edit-house-certificate")
    suspend fun editHouseCert(
        @Field("house_id") houseId: String,
        @Field("images") images: String,
        @Field("content") content: String,
        @Field("video") video: String
    ): RentResponse<EditHouseCert>


    /**
     * 获取房源证书详情接口
     */
    @GET("/zsbapi/house-certificate/house-certificate")
    suspend fun getHouseCert(
        @Query("house_id") house_id: String
    ): RentResponse<HouseCertificate>

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("zsb/cpt-api/cpt-coupon-list")
    suspend fun cptCouponList(@FieldMap params: MutableMap<String, String>): RentResponse<List<UseCouponListResponse>>

    /**
     * 广告点击上报
     */
    @FormUrlEncoded
    @POST("zsbapi/commen/mobile-ad-click")
    suspend fun mobileAdClick(@FieldMap params: MutableMap<String, String>): RentResponse<EmptyResponse>

    /** 房源刊登检测 */
    @FormUrlEncoded
    @POST("zsbapi/house/publish-able")
    suspend fun checkPublish(@FieldMap params: MutableMap<String, String>): RentResponse<EmptyResponse>

    /** 查询区域下的街道信息 */
    @GET("zsbapi/commen/get-street")
    suspend fun getStreets(@Query("district") district: String): RentResponseList<StreetResponse>

    /** 获取vPhone */
    @FormUrlEncoded
    @POST("zsbapi/cep/get-phone")
    suspend fun getVPhone(@Field("id") id: String): RentResponse<VPhone>

    /** 设置收藏房源授权状态 */
    @FormUrlEncoded
    @POST("zsbapi/activity/set-auth")
    suspend fun setCollectHouseAuth(@Field("status") status: String): RentResponse<EmptyResponse>

    /** 获取收藏房源授权状态 */
    @GET("zsbapi/activity/get-auth")
    suspend fun getCollectHouseAuth(): RentResponse<CollectHouseAuth>

    /**
     * 检查能否发送微信名片
     */
    @FormUrlEncoded
    @POST("https://im.rentservice.example/api/657138db43d3f")
    suspend fun checkCanSendWechatCard(
        @Field("b_accid") bAccid: String,
        @Field("c_accid") cAccid: String
    ): RentResponseList<EmptyResponse>

    /**
     * 获取邀请通话名片提示
     */
    @GET("https://im.rentservice.example/api/5cdb86bba486c?identity=2&phoneConfig=1")
    suspend fun getInviteCallCardTip(
        @Query("accid") bAccid: String,
    ): RentResponseList<IMReply>


    /**
     * 根据accid获取线索数据
     */
    @GET("zsbapi/clue/get-clue-by-accid")
    suspend fun getClueByAccid(
        @Query("c_accid") cAccid: String,
    ): RentResponse<Any>


    /**
     * Fetches the user preferences for a customer accid under the zsbapinj prefix rather than
     * zsbapi, like getRaidSysByAccid, and leaves the body untyped as Any.
     */
    @GET("zsbapinj/clue/get-user-preference-by-accid")
    suspend fun getUserPrefsByAccid(
        @Query("c_accid") cAccid: String,
    ): RentResponse<Any>

    /**
     * 根据accid获取raidsys
     */
    @GET("zsbapinj/clue/get-raidsys-by-accid")
    suspend fun getRaidSysByAccid(
        @Query("c_accid") cAccid: String,
    ): RentResponse<Any>


    /**
     * 设置客户备注
     */
    @FormUrlEncoded
    @POST("zsbapi/cep/set-remark")
    suspend fun setRemark(
        @Field("id") id: String,
        @Field("remark") remark: String
    ): RentResponse<EmptyResponse>

    /**
     * 获取首页数据
     */
    @GET("zsbapi/broker/welcome")
    suspend fun getHomeData(): RentResponse<HomeResponse>

    /**
     * 获取经纪人浮层状态
     */
    @GET("zsbapi/broker/popup-tips")
    suspend fun getHomeTips(): RentResponseList<PopupTipsResponse>
}
