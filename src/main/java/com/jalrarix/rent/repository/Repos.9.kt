package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AccidPhoneRequest
import com.jalrarix.rent.beans.AgreeSendHouseInfoRequest
import com.jalrarix.rent.beans.BrokerConf
import com.jalrarix.rent.beans.CVirtualPhone
import com.jalrarix.rent.beans.ChatHelp
import com.jalrarix.rent.beans.ChatHelpRequest
import com.jalrarix.rent.beans.CheckIsAgreedSendHouseInfoRequest
import com.jalrarix.rent.beans.CodeLoginRequest
import com.jalrarix.rent.beans.CodeLoginResponse
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetAuthorityRequest
import com.jalrarix.rent.beans.GetBrokerConfRequest
import com.jalrarix.rent.beans.GetCVirtualPhoneRequest
import com.jalrarix.rent.beans.GetConfigRequest
import com.jalrarix.rent.beans.GetHouseInfoCardStatusRequest
import com.jalrarix.rent.beans.GetLoginCodeRequest
import com.jalrarix.rent.beans.GrantPhoneRequest
import com.jalrarix.rent.beans.HouseInfoCardStatus
import com.jalrarix.rent.beans.ImAnalysisResponse
import com.jalrarix.rent.beans.MiddlePhoneRequest
import com.jalrarix.rent.beans.MiddlePhoneResponse
import com.jalrarix.rent.beans.PosTitleResponse
import com.jalrarix.rent.beans.PosterMusicResponse
import com.jalrarix.rent.beans.PosterVideoRequest
import com.jalrarix.rent.beans.PosterVideoResponse
import com.jalrarix.rent.beans.SchoolBannerBean
import com.jalrarix.rent.beans.SchoolClickRequest
import com.jalrarix.rent.beans.ShareExtraInfoRequest
import com.jalrarix.rent.beans.ShareExtraInfoResponse
import com.jalrarix.rent.beans.ShopHistoryResponse
import com.jalrarix.rent.beans.ShowHouseInfoCard
import com.jalrarix.rent.beans.ShowHouseInfoCardRequest
import com.jalrarix.rent.beans.TaoSchoolRequest
import com.jalrarix.rent.beans.TaoSchoolResponse
import com.jalrarix.rent.beans.UploadVideoRequest
import com.jalrarix.rent.beans.UploadVideoResponse
import com.jalrarix.rent.beans.VisitAnalysisResponse
import com.jalrarix.rent.beans.VisitorMapRequest
import com.jalrarix.rent.beans.config.ConfigRootBean
import com.jalrarix.rent.beans.config.ShopHistoryRequest
import com.jalrarix.rent.utils.OtherUtils
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import javax.inject.Inject

/**
 * Repository for the app's network calls. Each call method builds its parameters, starts the
 * request and returns a MutableLiveData at once. rentObserver fills it when the call completes, so
 * callers must observe it rather than read its value right away.
 */
class Repos {

    companion object {
        @Volatile
        private var instance: Repos? = null

        fun getReposInstance(): Repos {
            // The outer check skips the lock once the instance exists. The inner check stops two
            // threads that both passed the outer check from creating two instances.
            if(instance==null) {
                synchronized(Repos::class) {
                    if(instance==null) {
                        instance = Repos()
                    }
                }
            }
            // Non-null here, because both paths above either found an instance or assigned one.
            return instance!!
        }
    }

    @Inject
    @JvmField
    var retrofitImpl: RetrofitImpl? = null

    /**
     * 获取分析信息
     */
    fun getImAnalysis(request: AccidPhoneRequest): MutableLiveData<Resource<ImAnalysisResponse>> {
        // Each call gets its own LiveData, so results of two calls are never delivered to the same
        // observer.
        val response = MutableLiveData<Resource<ImAnalysisResponse>>()
        // A HashMap keeps one value per key, so assigning the same key twice sends only the last
        // value.
        val map = HashMap<String, String>()
        // The key is the singular "accid" while the value comes from request.accids.
        map["accid"] = request.accids
        retrofitImpl!!.getImAnalysis(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取拍摄海报标题列表
     */
    fun getPosterTitle(request: EmptyRequest): MutableLiveData<Resource<MutableList<PosTitleResponse>>> {
        val response = MutableLiveData<Resource<MutableList<PosTitleResponse>>>()
        // List endpoints are composed with backgroundList and single-object endpoints with
        // background. In every call this step comes before withSchedulers.
        retrofitImpl!!.getPostTitle().compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取访客分析数据
     */
    fun visitAnalysis(request: VisitorMapRequest): MutableLiveData<Resource<MutableList<VisitAnalysisResponse>>> {
        val response = MutableLiveData<Resource<MutableList<VisitAnalysisResponse>>>()
        val map = HashMap<String, String>()
        map["user_id"] = request.user_id
        retrofitImpl!!.visitAnalysis(map).compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 店铺浏览记录
     */
    fun visitHistory(request: ShopHistoryRequest): MutableLiveData<Resource<MutableList<ShopHistoryResponse>>> {
        val response = MutableLiveData<Resource<MutableList<ShopHistoryResponse>>>()
        val map = HashMap<String, String>()
        map["type"] = request.type
        // The parameters are sent as strings, so days is turned into text, e.g. 7 becomes "7".
        map["days"] = "${request.days}"
        retrofitImpl!!.visitHistory(map).compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 生成分享海报二维码
     */
    fun shopQrcode(request: ShareExtraInfoRequest): MutableLiveData<Resource<ShareExtraInfoResponse>> {
        val response = MutableLiveData<Resource<ShareExtraInfoResponse>>()
        val map = HashMap<String, String>()
        map["hid"] = request.hid
        retrofitImpl!!.shopQrcode(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取视频海报音乐列表
     */
    fun posterMusicList(request: EmptyRequest): MutableLiveData<Resource<MutableList<PosterMusicResponse>>> {
        val response = MutableLiveData<Resource<MutableList<PosterMusicResponse>>>()
        retrofitImpl!!.posterMusicList().compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 生成视频海报
     */
    fun posterVideo(request: PosterVideoRequest): MutableLiveData<Resource<PosterVideoResponse>> {
        val response = MutableLiveData<Resource<PosterVideoResponse>>()
        val map = HashMap<String, String>()
        // Each path gets its own indexed key, so two paths give "file_paths[0]" and
        // "file_paths[1]" in list order. An empty list sends no file_paths key at all, only the
        // two fields below.
        request.file_paths.forEachIndexed { index, s ->
            map["file_paths[$index]"] = s
        }
        map["music_list_key"] = request.music_list_key
        // This is sent as the text from toString().
        map["show_broker_info"] = request.show_broker_info.toString()
        retrofitImpl!!.posterVideo(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun getSchoolBannerList(emptyRequest: EmptyRequest): MutableLiveData<Resource<MutableList<SchoolBannerBean>>> {
        val response = MutableLiveData<Resource<MutableList<SchoolBannerBean>>>()
        retrofitImpl!!.schoolBannerList().compose(Retrofit2Utils.backgroundList())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }


    fun getSchoolList(request: TaoSchoolRequest): MutableLiveData<Resource<TaoSchoolResponse?>> {
        val response = MutableLiveData<Resource<TaoSchoolResponse?>>()
        // Unlike the other maps, this one allows null values, so a null category, page or pageSize
        // is stored under its key as null.
        val map = HashMap<String, String?>()
        map["category"] = request.category
        map["page"] = request.page
        map["pageSize"] = request.pageSize
        retrofitImpl!!.schoolList(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    fun schoolClick(request: SchoolClickRequest): MutableLiveData<Resource<String?>> {
        val response = MutableLiveData<Resource<String?>>()
        // Unlike the other calls, this one uses OtherUtils.EmptyDataBackground in place of
        // Retrofit2Utils.background(). Its result type is Resource<String?>.
        retrofitImpl!!.schoolClick(request.id).compose(OtherUtils
            .EmptyDataBackground())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端扫码登录
     */
    fun qrCodeCheck(request: String): MutableLiveData<Resource<EmptyResponse?>> {
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.qrCodeCheck(request).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端扫码登录
     */
    fun userByQrCode(request: String): MutableLiveData<Resource<EmptyResponse?>> {
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.userByQrCode(request).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 隐私保护号码
     */
    fun getMiddlePhone(request: MiddlePhoneRequest): MutableLiveData<Resource<MiddlePhoneResponse?>> {
        val response = MutableLiveData<Resource<MiddlePhoneResponse?>>()
        val map = HashMap<String, String>()
        // type is sent as its toString() text, next to the two id fields.
        map["type"] = request.type.toString()
        map["grab_detail_id"] = request.grab_detail_id
        map["marketing_log_id"] = request.marketing_log_id
        retrofitImpl!!.getMiddlePhone(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 发送登录验证码
     */
    fun getLoginCode(request: GetLoginCodeRequest): MutableLiveData<Resource<EmptyResponse?>> {
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        // The login parameters go through encryptMapOf instead of a plain HashMap. A new field for
        // this request has to be added as a pair here.
        val map = encryptMapOf(
            "telno" to request.telNo,
            "city" to request.city
        )
        retrofitImpl!!.getLoginCode(map).compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 验证码登录
     */
    fun codeLogin(request: CodeLoginRequest): MutableLiveData<Resource<CodeLoginResponse?>> {
        val response = MutableLiveData<Resource<CodeLoginResponse?>>()
        // This map is built with encryptMapOf like the login-code request. All four fields must be
        // passed here as pairs.
        val map = encryptMapOf(
            "telno" to request.telno,
            "code" to request.code,
            "uid" to request.uid,
            "city" to request.city
        )
        retrofitImpl!!.codeLogin(map)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取通用配置
     */
    fun getCommonConfig(request: GetConfigRequest): MutableLiveData<Resource<ConfigRootBean?>> {
        val response = MutableLiveData<Resource<ConfigRootBean?>>()
        // The only parameter is the city, passed straight to the endpoint without a map.
        retrofitImpl!!.getCommonConfig(request.city)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取经纪人配置
     */
    fun getBrokerConf(request: GetBrokerConfRequest): MutableLiveData<Resource<BrokerConf?>> {
        val response = MutableLiveData<Resource<BrokerConf?>>()
        retrofitImpl!!.getBrokerConf(request.source, request.version, request.city)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取B端发送房源信息卡片的内容
     */
    fun getShowHouseInfoCard(request: ShowHouseInfoCardRequest): MutableLiveData<Resource<ShowHouseInfoCard?>> {
        val response = MutableLiveData<Resource<ShowHouseInfoCard?>>()
        retrofitImpl!!.getShowHouseInfoCard(request.accid)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端判断用户是否开启房源推送
     */
    fun checkIsAgreedSendHouseInfo(request: CheckIsAgreedSendHouseInfoRequest): MutableLiveData<Resource<Boolean?>> {
        val response = MutableLiveData<Resource<Boolean?>>()
        retrofitImpl!!.checkIsAgreedSendHouseInfo(request.id)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端获取第一个房源信息卡片和状态
     */
    fun getHouseInfoCardStatus(request: GetHouseInfoCardStatusRequest): MutableLiveData<Resource<HouseInfoCardStatus?>> {
        val response = MutableLiveData<Resource<HouseInfoCardStatus?>>()
        retrofitImpl!!.getHouseInfoCardStatus(request.id, request.city)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端点击同意开启房源推送
     */
    fun clickAgreeSendHouseInfoCard(request: AgreeSendHouseInfoRequest): MutableLiveData<Resource<EmptyResponse?>> {
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.clickAgreeSendHouseInfoCard(request.id)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 获取C/B端双向虚拟号码
     */
    fun getCVirtualPhone(request: GetCVirtualPhoneRequest): MutableLiveData<Resource<CVirtualPhone?>> {
        val response = MutableLiveData<Resource<CVirtualPhone?>>()
        retrofitImpl!!.getCVirtualPhone(request.accid, request.telno)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 视频上传
     */
    fun uploadVideo(request: UploadVideoRequest): MutableLiveData<Resource<UploadVideoResponse?>> {
        val response = MutableLiveData<Resource<UploadVideoResponse?>>()
        // The request carries a prepared file part, which is passed on unchanged.
        retrofitImpl!!.uploadVideo(request.filePart)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 查询C端是否有给B端看房的权限
     */
    fun getAuthority(request: GetAuthorityRequest): MutableLiveData<Resource<Boolean?>> {
        val response = MutableLiveData<Resource<Boolean?>>()
        retrofitImpl!!.getAuthority(request.c_accid, request.b_accid)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * C端授权给B端发送授权
     */
    fun grantPhone(request: GrantPhoneRequest): MutableLiveData<Resource<EmptyResponse?>> {
        val response = MutableLiveData<Resource<EmptyResponse?>>()
        retrofitImpl!!.grantPhone(request.c_accid, request.b_accid, request.phone)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }

    /**
     * 查询C端和B端是否有IM帮看关系
     */
    fun checkChatHelpRelation(request: ChatHelpRequest): MutableLiveData<Resource<ChatHelp?>> {
        val response = MutableLiveData<Resource<ChatHelp?>>()
        retrofitImpl!!.checkChatHelpRelation(request.c_accid, request.b_accid)
            .compose(Retrofit2Utils.background())
            .compose(Retrofit2Utils.withSchedulers())
            .subscribe(rentObserver(response))
        return response
    }
}
