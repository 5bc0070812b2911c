package com.jalrarix.rent.repository

import androidx.lifecycle.MutableLiveData
import com.jalrarix.rent.api.RetrofitImpl
import com.jalrarix.rent.beans.AliCertificationRequest
import com.jalrarix.rent.beans.AliCertificationResonse
import com.jalrarix.rent.beans.AliCertificationSearchRequest
import com.jalrarix.rent.beans.BeanConfigResponse
import com.jalrarix.rent.beans.BeanLogRequest
import com.jalrarix.rent.beans.BeanLogResponse
import com.jalrarix.rent.beans.ChangePhoneRequest
import com.jalrarix.rent.beans.ChangePwdRequest
import com.jalrarix.rent.beans.CodeRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.FreeMealResonse
import com.jalrarix.rent.beans.HouseOptionRequest
import com.jalrarix.rent.beans.HouseOptionResponse
import com.jalrarix.rent.beans.OtherMessageRequest
import com.jalrarix.rent.beans.OtherMessageResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PushSetRequest
import com.jalrarix.rent.beans.RealIndexResponse
import com.jalrarix.rent.beans.RealOpenResponse
import com.jalrarix.rent.beans.RentPayRequest
import com.jalrarix.rent.beans.SearchRequest
import com.jalrarix.rent.beans.SearchResultModel
import com.jalrarix.rent.beans.StudyResponse
import com.jalrarix.rent.beans.TagOptionRequest
import com.jalrarix.rent.beans.TagOptionResponse
import com.jalrarix.rent.beans.VRAddBeforeRequest
import com.jalrarix.rent.beans.VRAddBeforeResponse
import com.jalrarix.rent.beans.VRAddRequest
import com.jalrarix.rent.beans.VRAddResponse
import com.jalrarix.rent.beans.VRDateResponse
import com.jalrarix.rent.beans.VRScoreRequest
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.network.Retrofit2Utils
import com.lanberen.commonlibrary.network.other.AllInfoListResponse
import com.lanberen.commonlibrary.network.other.AllInfoResponse
import com.lanberen.commonlibrary.network.other.EmptyResponse
import com.lanberen.commonlibrary.network.other.Resource
import javax.inject.Inject

/**
 * Each method returns its LiveData at once, before the request finishes. rentObserver(response)
 * fills it in later. retrofitImpl must be injected before any method runs, or the `!!` throws a
 * NullPointerException.
 */
class Repos {
    @JvmField
    @Inject
    var retrofitImpl: RetrofitImpl? = null

    /*----------------------------------- Message------------------------*/
    //获取消息列表
    fun getMessageList(request: OtherMessageRequest): MutableLiveData<Resource<List<OtherMessageResponse>>> {
        // Observers see nothing until the subscription below posts a Resource into this LiveData.
        val response = MutableLiveData<Resource<List<OtherMessageResponse>>>()

        // The query map is String to String, so the numeric paging fields are turned into strings.
        val map = HashMap<String, String>()
        map["type"] = request.type
        map["page"] = request.page.toString()
        map["pageNum"] = request.pageNum.toString()

        // The list transformer goes with the List result type. The result transformer is applied
        // first and withSchedulers last, in every method.
        retrofitImpl!!.getMessageList(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 支付------------------------*/
    //服务支付签名
    fun beanPaymentString(request: RentPayRequest): MutableLiveData<Resource<Any>> {
        val response = MutableLiveData<Resource<Any>>()

        val map = HashMap<String, String>()
        map["id"] = request.id
        map["pay_type"] = request.pay_type
        map["qr_param"] = request.qr_param
        // The app_polymer_pay key is added only when the config value is exactly 1. Any other
        // value leaves the key out rather than sending "0".
        if (Params.configResponse.app_polymer_pay == 1) {
            map["app_polymer_pay"]="1"
        }

        retrofitImpl!!.beanPaymentString(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //获取支付配置
    fun payBeanConfig(request: EmptyRequest): MutableLiveData<Resource<BeanConfigResponse>> {
        val response = MutableLiveData<Resource<BeanConfigResponse>>()

        // No fields are sent. The map is passed empty.
        val map = HashMap<String, String>()

        retrofitImpl!!.payBeanConfig(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //赠送明细
    fun beanLog(request: BeanLogRequest): MutableLiveData<Resource<List<BeanLogResponse>>> {
        val response = MutableLiveData<Resource<List<BeanLogResponse>>>()

        val map = HashMap<String, String>()
        map["page"] = request.page.toString()
        // Page size is fixed at 10. The caller chooses only the page number.
        map["perpage"] = "10"

        retrofitImpl!!.beanLog(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- config------------------------*/
    //验证码获取
    fun getCode(request: CodeRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        // These fields go through encryptMapOf instead of a plain HashMap. A null city is sent as
        // "", so the key is always present.
        val map = encryptMapOf(
                "phone" to request.phone,
                "kind" to request.kind,
                "city" to (request.city ?: "")
        )

        // A null token is passed as "" rather than null.
        retrofitImpl!!.getCode(map, request.token ?: "")
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //手机修改
    fun editPhone(request: ChangePhoneRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        // Phone and verification code go through encryptMapOf, like the other phone and code
        // requests here.
        val map = encryptMapOf(
                "phone" to request.phone,
                "tag" to request.tag,
                "code" to request.code
        )

        retrofitImpl!!.editPhone(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    fun editPwd(request: ChangePwdRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        // As in getCode, a null city becomes "" and a null token below becomes "".
        val map = encryptMapOf(
                "phone" to request.phone,
                "code" to request.code,
                "newpwd" to request.newpwd,
                "city" to (request.city ?: "")
        )

        retrofitImpl!!.editPwd(map, request.token ?: "")
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- user------------------------*/
    //极光设置
    fun pushSet(request: PushSetRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        // The four push settings are always sent together.
        val map = HashMap<String, String>()
        map["jg_fy"] = request.jg_fy
        map["jg_zfy"] = request.jg_zfy
        map["jg_rw"] = request.jg_rw
        map["jg_jf"] = request.jg_jf

        retrofitImpl!!.pushSet(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 灵活就业------------------------*/
    //经纪人免佣列表
    fun payAccount(request: EmptyRequest): MutableLiveData<Resource<FreeMealResonse>> {
        val response = MutableLiveData<Resource<FreeMealResonse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.payAccount(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //免佣申请认证
    fun aliCertification(request: AliCertificationRequest): MutableLiveData<Resource<AliCertificationResonse>> {
        val response = MutableLiveData<Resource<AliCertificationResonse>>()

        // "from" is always the constant "zsb". City is read from UserConfig at call time, not
        // taken from the request.
        val map = encryptMapOf(
                "cert_name" to request.cert_name,
                "cert_no" to request.cert_no,
                "broker_id" to request.broker_id,
                "from" to "zsb",
                "city" to UserConfig.readCity()
        )

        retrofitImpl!!.aliCertification(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //免佣申请认证查询
    fun aliCertificationSearch(request: AliCertificationSearchRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        val map = HashMap<String, String>()
        map["zmParams"] = request.zmParams

        // This uses emptyBackgroundList, which differs from the other EmptyResponse calls that use
        // background().
        retrofitImpl!!.aliCertificationSearch(map)
                .compose(Retrofit2Utils.emptyBackgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 学习认证------------------------*/
    //学习认证判断
    fun studyCheck(request: EmptyRequest): MutableLiveData<Resource<StudyResponse>> {
        val response = MutableLiveData<Resource<StudyResponse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.studyCheck(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- 真房认证------------------------*/
    //是否真房认证状态
    fun realIndex(request: EmptyRequest): MutableLiveData<Resource<RealIndexResponse>> {
        val response = MutableLiveData<Resource<RealIndexResponse>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.realIndex(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //真房认证开开关快
    fun realOpen(request: EmptyRequest): MutableLiveData<Resource<AllInfoResponse<RealOpenResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<RealOpenResponse>>>()

        val map = HashMap<String, String>()

        retrofitImpl!!.realOpen(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- search------------------------*/
    //楼盘
    fun searchBlock(request: SearchRequest): MutableLiveData<Resource<List<SearchResultModel>>> {
        val response = MutableLiveData<Resource<List<SearchResultModel>>>()

        // All three search fields are sent as given, including empty strings.
        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["keyword"] = request.keyword
        map["infotype"] = request.infotype

        retrofitImpl!!.getSearchBlock(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //小区
    fun searchVillage(request: SearchRequest): MutableLiveData<Resource<List<SearchResultModel>>> {
        val response = MutableLiveData<Resource<List<SearchResultModel>>>()

        val map = HashMap<String, String>()
        // The keyword is sent under the key "blockname". tab and infotype are not sent for this
        // search.
        map["blockname"] = request.keyword

        retrofitImpl!!.getSearchVillage(map)
                .compose(Retrofit2Utils.backgroundList())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    /*----------------------------------- other------------------------*/
    //房源选项
    fun houseOption(request: HouseOptionRequest): MutableLiveData<Resource<AllInfoListResponse<HouseOptionResponse>>> {
        val response = MutableLiveData<Resource<AllInfoListResponse<HouseOptionResponse>>>()

        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["type"] = request.type
        map["ids"] = request.ids
        map["refresh_mode"] = request.refresh_mode

        retrofitImpl!!.houseOption(map)
                .compose(Retrofit2Utils.backgroundListWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //获取VR可预约日期列表
    fun getVRDateTime(request: EmptyRequest): MutableLiveData<Resource<VRDateResponse>> {
        val response = MutableLiveData<Resource<VRDateResponse>>()

        // houseVR takes no map, so nothing from the caller reaches this request.
        retrofitImpl!!.houseVR()
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //房源VR预约之前
    fun addVRBefore(request: VRAddBeforeRequest): MutableLiveData<Resource<AllInfoResponse<VRAddBeforeResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<VRAddBeforeResponse>>>()

        // Both time fields are sent under the same keys that addVR uses below.
        val map = HashMap<String, String>()
        map["build"] = request.build
        map["unit"] = request.unit
        map["room"] = request.room
        map["hid"] = request.hid
        map["order_time"] = request.order_time
        map["order_date"] = request.order_date
        map["shot_type"] = request.shot_type

        retrofitImpl!!.addVRBefore(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //房源VR预约
    fun addVR(request: VRAddRequest): MutableLiveData<Resource<AllInfoResponse<VRAddResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<VRAddResponse>>>()

        // Unlike addVRBefore, this request goes through encryptMapOf and also carries phone, block
        // and coupon_id.
        val map = encryptMapOf(
                "build" to request.build,
                "unit" to request.unit,
                "room" to request.room,
                "hid" to request.hid,
                "order_date" to request.order_date,
                "order_time" to request.order_time,
                "phone" to request.phone,
                "block" to request.block,
                "coupon_id" to request.coupon_id,
                "shot_type" to request.shot_type
        )

        retrofitImpl!!.addVR(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //VR点评
    fun vrScore(request: VRScoreRequest): MutableLiveData<Resource<EmptyResponse>> {
        val response = MutableLiveData<Resource<EmptyResponse>>()

        // vr_id and score are passed through as strings, with no range check here.
        val map = HashMap<String, String>()
        map["vr_id"] = request.vr_id
        map["score"] = request.score

        retrofitImpl!!.vRScore(map)
                .compose(Retrofit2Utils.background())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //标记成交_添加
    fun addTag(request: TagOptionRequest): MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>>()

        // Only tab and hid are sent. cancelTag sends the same two keys, and only the endpoint
        // differs.
        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["hid"] = request.hid

        retrofitImpl!!.addTag(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }

    //标记成交_取消
    fun cancelTag(request: TagOptionRequest): MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>> {
        val response = MutableLiveData<Resource<AllInfoResponse<TagOptionResponse>>>()

        // Same parameters as addTag, sent to the cancel endpoint.
        val map = HashMap<String, String>()
        map["tab"] = request.tab
        map["hid"] = request.hid

        retrofitImpl!!.cancelTag(map)
                .compose(Retrofit2Utils.backgroundWithAllInfo())
                .compose(Retrofit2Utils.withSchedulers())
                .subscribe(rentObserver(response))

        return response
    }
}
