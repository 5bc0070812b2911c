/*
 * Holds the UI state for a chat screen between two account ids, covering house cards, phone
 * authorization, virtual numbers and a profile of the other user's preferences. Most operations
 * follow one pattern: a public method writes a request object into a private MutableLiveData, and
 * a matching switchMap field turns each new request into the LiveData returned by Repos. The
 * profile, raidsys, clue, call-tip and WeChat-card checks instead run in viewModelScope through
 * CoroutineRepos and write their results straight into public LiveData. Derived fields map those
 * results into display text, colors and flags. Every setter uses .value, so callers must be on the
 * main thread.
 */
package com.jalrarix.rent.viewmodel

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jalrarix.rent.beans.AccidClue
import com.jalrarix.rent.beans.AccidPhoneRequest
import com.jalrarix.rent.beans.AgreeSendHouseInfoRequest
import com.jalrarix.rent.beans.ChatHelpRequest
import com.jalrarix.rent.beans.CheckIsAgreedSendHouseInfoRequest
import com.jalrarix.rent.beans.EmptyRequest
import com.jalrarix.rent.beans.GetAuthorityRequest
import com.jalrarix.rent.beans.GetBrokerConfRequest
import com.jalrarix.rent.beans.GetCVirtualPhoneRequest
import com.jalrarix.rent.beans.GetHouseInfoCardStatusRequest
import com.jalrarix.rent.beans.GrantPhoneRequest
import com.jalrarix.rent.beans.RaidSys
import com.jalrarix.rent.beans.SendHouseCardRequest
import com.jalrarix.rent.beans.ShowHouseInfoCardRequest
import com.jalrarix.rent.beans.UserPreference
import com.jalrarix.rent.repository.CoroutineRepos
import com.jalrarix.rent.repository.Repos
import com.jalrarix.rent.utils.ToastUtils
import com.jalrarix.rent.utils.UserConfig
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SendHouseCardModel : ViewModel() {
    /**
     * Each request holder is read only through its switchMap below. Setting one starts a
     * repository call only while the matching response LiveData has an active observer; otherwise
     * the latest request is applied once observation starts.
     */
    private val sendHouseRequest = MutableLiveData<SendHouseCardRequest>()
    private val accidPhoneRequest = MutableLiveData<AccidPhoneRequest>()
    private val imAnalysisRequest = MutableLiveData<AccidPhoneRequest>()
    private val brokerConfRequest = MutableLiveData<GetBrokerConfRequest>()
    private val showHouseInfoCardRequest = MutableLiveData<ShowHouseInfoCardRequest>()
    private val checkIsAgreedSendHouseInfoRequest = MutableLiveData<CheckIsAgreedSendHouseInfoRequest>()
    private val getHouseInfoCardStatusRequest = MutableLiveData<GetHouseInfoCardStatusRequest>()
    private val agreeSendHouseInfoRequest = MutableLiveData<AgreeSendHouseInfoRequest>()
    private val getCVirtualPhoneRequest = MutableLiveData<GetCVirtualPhoneRequest>()
    private val getAuthorityRequest = MutableLiveData<GetAuthorityRequest>()
    private val grantPhoneRequest = MutableLiveData<GrantPhoneRequest>()
    private val chatHelpRequest = MutableLiveData<ChatHelpRequest>()
    private val myDataRequest = MutableLiveData<EmptyRequest>()
    
    // 用户画像偏好数据
    val isUserPrefsLoadingLiveData = MutableLiveData(true)
    /**
     * Written only by getUserPrefsByAccid. Every profile-derived field below maps from it, so each
     * one recomputes whenever a new UserPreference arrives, including the fallback one built when
     * the response has no usable data.
     */
    val userPrefsLiveData = MutableLiveData<UserPreference>()
    /**
     * Set by getRaidSysByAccid, and set to a bare RaidSys() when the response is null or its
     * result is not 1.
     */
    val raidSysLiveData = MutableLiveData<RaidSys>()
    /**
     * Set by getClueByAccid, and set to a bare AccidClue() when the response is null or its result
     * is not 1.
     */
    val accidClueLiveData = MutableLiveData<AccidClue>()
    
    // 邀约通话提示语
    val inviteCallTipLiveData = MutableLiveData<String>()
    /**
     * checkCanSendWechatCard only ever writes true here, so observers receive nothing when the
     * check is rejected.
     */
    val canSendWechatCardLiveData = MutableLiveData<Boolean>()
    
    val clickedCheckPrefDetailLiveData = MutableLiveData(true)
    
    // 用户画像数据转换为展示格式
    val clfPlateLiveData = Transformations.map(userPrefsLiveData) {
        // List variants cap the text at 8 characters. For example, a 10-character value shows its
        // first 8 characters plus "...". The dialog variants below pass no limit and show the full
        // text.
        formatString(it?.clf_plate, 8)
    }
    val dialogClfPlateLiveData = Transformations.map(userPrefsLiveData) {
        formatString(it?.clf_plate)
    }
    
    /**
     * A null or empty field picks the first color and a filled one the second, matching the case
     * where formatString shows its placeholder text.
     */
    val dialogClfPlateTextColorLiveData = Transformations.map(userPrefsLiveData) {
        if (it?.clf_plate.isNullOrEmpty()) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#2b2b2b")
        }
    }
    
    val priceLiveData = Transformations.map(userPrefsLiveData) {
        formatString(it?.price, 8)
    }
    val dialogPriceLiveData = Transformations.map(userPrefsLiveData) {
        formatString(it?.price)
    }
    
    val dialogPriceTextColorLiveData = Transformations.map(userPrefsLiveData) {
        if (it?.price.isNullOrEmpty()) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#2b2b2b")
        }
    }
    
    val roomLiveData = Transformations.map(userPrefsLiveData) {
        formatString(it?.room, 8)
    }
    val dialogRoomLiveData = Transformations.map(userPrefsLiveData) {
        formatString(it?.room)
    }
    
    val dialogRoomTextColorLiveData = Transformations.map(userPrefsLiveData) {
        if (it?.room.isNullOrEmpty()) {
            Color.parseColor("#999999")
        } else {
            Color.parseColor("#2b2b2b")
        }
    }
    
    /**
     * The first tip is chosen only when all three profile fields are null or empty; one filled
     * field is enough to get the second.
     */
    val dialogTipLiveData = Transformations.map(userPrefsLiveData) {
        // 画像数据均为空
        if (it?.clf_plate.isNullOrEmpty() &&
            it?.price.isNullOrEmpty() &&
            it?.room.isNullOrEmpty()
        ) {
            "该用户近期浏览行为较少，或为平台新用户，请您及时回复或发送资料引导用户电话授权"
        } else {
            "用户画像随用户行为、意向调整会产生变化，请您及时回复用户信息，了解用户核心诉求"
        }
    }

    /**
     * Emits nothing until accidClueLiveData has a value. Each new clue re-subscribes to
     * userPrefsLiveData. The result is true when ce_id is null or empty, or when clf_plate, price
     * and room are all empty.
     */
    val shouldShowDefinedTextLiveData = Transformations.switchMap(accidClueLiveData) { clue ->
        Transformations.map(userPrefsLiveData) { prefs ->
            // ce_id 为空，或客源画像没有数据
            clue?.ce_id.isNullOrEmpty() || (prefs?.clf_plate.isNullOrEmpty() &&
                    prefs?.price.isNullOrEmpty() &&
                    prefs?.room.isNullOrEmpty())
        }
    }

    /**
     * 是否可以呼叫客源
     */
    val callableLiveData = Transformations.map(raidSysLiveData) {
        // A null RaidSys, or any raidsys value other than 1, gives false.
        it?.raidsys == 1
    }

    val shouldShowClfPlateLiveData = Transformations.map(userPrefsLiveData) {
        // The comparison is exact and case-sensitive, so a null profile or a null or differently
        // spelled switch gives false.
        it?.switch_clf_plate == "on"
    }

    /**
     * Read from UserConfig once, when the ViewModel is created.
     */
    val cityLiveData = MutableLiveData(UserConfig.readCity())

    /**
     * Each setter below only builds a request and stores it; the network call happens in the
     * corresponding response switchMap. A new request replaces the previous source, so a reply to
     * an earlier request is no longer delivered.
     */
    fun checkChatHelpRelation(c_accid: String, b_accid: String) {
        chatHelpRequest.value = ChatHelpRequest(c_accid, b_accid)
    }

    fun grantPhone(selfAccid: String, contactorAccid: String, selfPhone: String) {
        grantPhoneRequest.value = GrantPhoneRequest(selfAccid, contactorAccid, selfPhone)
    }

    fun getAuthority(selfAccid: String, contactorAccid: String) {
        getAuthorityRequest.value = GetAuthorityRequest(selfAccid, contactorAccid)
    }

    fun getCVirtualPhone(accid: String, telno: String) {
        getCVirtualPhoneRequest.value = GetCVirtualPhoneRequest(accid, telno)
    }

    fun clickAgreeSendHouseInfoCard(id: String) {
        agreeSendHouseInfoRequest.value = AgreeSendHouseInfoRequest(id)
    }

    fun getHouseInfoCardStatus(datum_id: String, city: String) {
        getHouseInfoCardStatusRequest.value = GetHouseInfoCardStatusRequest(datum_id, city)
    }

    fun checkIsAgreedSendHouseInfo(id: String) {
        checkIsAgreedSendHouseInfoRequest.value = CheckIsAgreedSendHouseInfoRequest(id)
    }

    fun getShowHouseInfoCard(accid: String) {
        showHouseInfoCardRequest.value = ShowHouseInfoCardRequest(accid)
    }

    /**
     * The caller-built request is stored as is.
     */
    fun getBrokerConf(request: GetBrokerConfRequest) {
        brokerConfRequest.value = request
    }

    fun sendHouseCard(request: SendHouseCardRequest) {
        sendHouseRequest.value = request
    }

    fun getAccidPhone(accids: String) {
        // An empty id list returns without touching accidPhoneRequest, so accidPhoneResonse keeps
        // its last value.
        if (TextUtils.isEmpty(accids)) {
            return
        }

        val request = AccidPhoneRequest()
        request.accids = accids
        accidPhoneRequest.value = request
    }

    var myDataResonse = Transformations.switchMap(myDataRequest) {
        // A null request maps to a LiveData that never emits. In that case the repository is not
        // called and observers receive nothing. All the response fields below follow this pattern.
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getMyData(it)
    }

    var chatHelpResponse = Transformations.switchMap(chatHelpRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.checkChatHelpRelation(it)
    }

    var grantPhoneResponse = Transformations.switchMap(grantPhoneRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.grantPhone(it)
    }

    var getAuthorityResponse = Transformations.switchMap(getAuthorityRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getAuthority(it)
    }

    var getCVirtualPhoneResponse = Transformations.switchMap(getCVirtualPhoneRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getCVirtualPhone(it)
    }

    /**
     * 获取用户画像数据
     */
    fun getUserPrefsByAccid(cAccid: String?) {
        // Null or empty ids return before the loading flag is touched, so the flag keeps whatever
        // value it had.
        if (cAccid.isNullOrEmpty()) {
            return
        }

        // The flag is raised before the coroutine starts so observers see loading for the whole
        // request. It is cleared after either branch below has written a profile.
        isUserPrefsLoadingLiveData.value = true
        try {
            viewModelScope.launch {
                val userPrefsResponse = CoroutineRepos.instance().getUserPrefsByAccid(cAccid)
                
                if (userPrefsResponse != null && userPrefsResponse.result == 1) {
                    // The data is round-tripped through JSON so that whatever shape the response
                    // holds is parsed by Gson into a UserPreference by field name.
                    val data = Gson().toJson(userPrefsResponse.data)
                    val userPreference = Gson().fromJson(data, UserPreference::class.java)
                    userPrefsLiveData.value = userPreference
                } else {
                    // 如果没有数据，创建默认的UserPreference
                    val calendar = Calendar.getInstance()
                    calendar.time = Date()
                    // Subtracting a day through Calendar handles month and year boundaries. For
                    // example, the first day of a month yields the last day of the previous month.
                    calendar.add(Calendar.DAY_OF_YEAR, -1)
                    val oneDayAgo = calendar.time
                    val formattedDate = SimpleDateFormat(
                        "yyyy.MM.dd",
                        Locale.getDefault()
                    ).format(oneDayAgo)
                    val defaultPreference = UserPreference(formattedDate)
                    userPrefsLiveData.value = defaultPreference
                }
                isUserPrefsLoadingLiveData.value = false
            }
        } catch (e: Exception) {
            // 处理异常
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow as the profile load but without a loading flag; the result feeds
     * callableLiveData.
     */
    fun getRaidSysByAccid(cAccid: String?) {
        if (cAccid.isNullOrEmpty()) {
            return
        }

        try {
            viewModelScope.launch {
                val response = CoroutineRepos.instance().getRaidSysByAccid(cAccid)
                if (response != null && response.result == 1) {
                    val data = Gson().toJson(response.data)
                    val raidSys = Gson().fromJson(data, RaidSys::class.java)
                    raidSysLiveData.value = raidSys
                } else {
                    // 如果没有数据，创建一个默认的RaidSys
                    raidSysLiveData.value = RaidSys()
                }
            }
        } catch (e: Exception) {
            // 处理异常
            e.printStackTrace()
        }
    }

    var imAnalysisResponse = Transformations.switchMap(imAnalysisRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getImAnalysis(it)
    }

    var brokerConfResponse = Transformations.switchMap(brokerConfRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getBrokerConf(it)
    }

    var showHouseInfoCardResponse = Transformations.switchMap(showHouseInfoCardRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getShowHouseInfoCard(it)
    }

    var checkIsAgreedSendHouseInfoResponse =
        Transformations.switchMap(checkIsAgreedSendHouseInfoRequest) {
            if (it == null) MutableLiveData() else
                Repos.reposInstance.checkIsAgreedSendHouseInfo(it)
        }

    var getHouseInfoCardStatusResponse =
        Transformations.switchMap(getHouseInfoCardStatusRequest) {
            if (it == null) MutableLiveData() else
                Repos.reposInstance.getHouseInfoCardStatus(it)
        }
    var agreeSendHouseInfoCardResponse =
        Transformations.switchMap(agreeSendHouseInfoRequest) {
            if (it == null) MutableLiveData() else
                Repos.reposInstance.clickAgreeSendHouseInfoCard(it)
        }
    var sendHouseResponse = Transformations.switchMap(sendHouseRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.sendHouseCard(it)
    }

    var accidPhoneResonse = Transformations.switchMap(accidPhoneRequest) {
        if (it == null) MutableLiveData() else
            Repos.reposInstance.getAccidPhone(it)
    }

    /**
     * Loads the clue that drives shouldShowDefinedTextLiveData. When the response is null or its
     * result is not 1, a bare AccidClue is stored so that flag is still computed.
     */
    fun getClueByAccid(cAccid: String?) {
        if (cAccid.isNullOrEmpty()) {
            return
        }
        try {
            viewModelScope.launch {
                val userPrefsResponse = CoroutineRepos.instance().getClueByAccid(cAccid)
                if (userPrefsResponse != null && userPrefsResponse.result == 1) {
                    val data = Gson().toJson(userPrefsResponse.data)
                    val accidClue = Gson().fromJson(data, AccidClue::class.java)
                    accidClueLiveData.value = accidClue
                } else {
                    accidClueLiveData.value = AccidClue()
                }
            }
        } catch (e: Exception) {
            // 处理异常
            e.printStackTrace()
        }
    }

    /**
     * Null or empty input returns the placeholder text. Truncation happens only when maxLength is
     * positive and exceeded: with a limit of 8, a 9-character string becomes 8 characters plus
     * "...", while an 8-character string is returned unchanged. The default of 0 disables
     * truncation.
     */
    private fun formatString(s: String?, maxLength: Int = 0): String {
        return if (s.isNullOrEmpty()) {
            "测算中..."
        } else if (maxLength > 0 && s.length > maxLength) {
            s.substring(0, maxLength) + "..."
        } else {
            s
        }
    }

    fun getInviteCallCardTip(bAccid: String) {
        viewModelScope.launch {
            runCatching {
                CoroutineRepos.instance().getInviteCallCardTip(bAccid)
            }.onSuccess {
                // Uses the reply of the first entry whose is_system equals "3". A null response,
                // null data, no matching entry or a null reply all fall back to the built-in text.
                val replyStr = it?.data?.firstOrNull { item -> item.is_system == "3" }?.reply
                    ?: "您好，您这边的买房需求是什么? 我可以为您推荐，可以直接拨打电话联系我。"
                inviteCallTipLiveData.value = replyStr
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Triggers myDataResonse by storing a new EmptyRequest.
     */
    fun getMyData() {
        myDataRequest.value = EmptyRequest()
    }

    /**
     * 是否允许中介微信邀约客源
     */
    fun checkCanSendWechatCard(bAccid: String, cAccid: String) {
        viewModelScope.launch {
            runCatching {
                CoroutineRepos.instance().checkCanSendWechatCard(bAccid, cAccid)
            }.onSuccess {
                // Only a result of 1 sets the flag. Any other response shows the server message as
                // a toast, or a fixed text when the response or its message is null, and leaves
                // the flag unchanged.
                if (it != null && it.result == 1) {
                    canSendWechatCardLiveData.value = true
                } else {
                    val msg = it?.message ?: "请求失败"
                    ToastUtils.showShort(msg)
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }
}
