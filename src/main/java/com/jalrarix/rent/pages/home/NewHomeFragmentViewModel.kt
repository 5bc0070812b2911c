/*
 * Holds the state of the home screen. Two network results are kept: one home response and one tips
 * list, both fetched through CoroutineRepos. Nearly every other exposed LiveData is a map over one
 * of them, so a single assignment refreshes every view bound to it. Both fetches start from init
 * as soon as the ViewModel is built. Publish checks run only on demand and send their result to a
 * sell or rent LiveData, chosen by type.
 */
package com.jalrarix.rent.pages.home

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.jalrarix.rent.beans.HomeIcons
import com.jalrarix.rent.beans.HomeResponse
import com.jalrarix.rent.beans.Params
import com.jalrarix.rent.beans.PopupTipsResponse
import com.jalrarix.rent.beans.RentResponse
import com.jalrarix.rent.repository.CoroutineRepos
import com.jalrarix.rent.utils.UserConfig
import com.lanberen.commonlibrary.network.other.EmptyResponse

import kotlinx.coroutines.launch

class NewHomeFragmentViewModel : ViewModel() {

    // 首页数据
    private val _homeDataLiveData = MutableLiveData<HomeResponse>()
    val homeDataLiveData = _homeDataLiveData

    // 首页提示
    private val _tipsLiveData = MutableLiveData<List<PopupTipsResponse>>()
    val tipsLiveData = _tipsLiveData

    /**
     * Shows the important-icon row only when icon_important is a non-empty list; a missing icons
     * block also hides it.
     */
    val iconImportantVisibilityLiveData = _homeDataLiveData.map { if (it.icons?.icon_important.isNullOrEmpty()) View.GONE else View.VISIBLE }
    val analysisVisibilityLiveData = _homeDataLiveData.map { if (it.analysis?.title == null) View.GONE else View.VISIBLE }
    // 仅当开启店铺首页提示 并且 有展示内容时 才显示
    val tipsVisibilityLiveData = _tipsLiveData.map { if (!Params.showShopHomeTip || it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    val iconsListLiveData = _homeDataLiveData.map {
        val businessIcons = it.icons?.icon_business
        val commonIcons = it.icons?.icon_common
        // The section list is all or nothing. If business icons are present but common icons are
        // null or empty, the result is emptyList() and neither section appears.
        if (businessIcons.isNullOrEmpty() || commonIcons.isNullOrEmpty()) {
            emptyList()
        } else {
            listOf(
                HomeIcons("营销获客", businessIcons),
                HomeIcons("常用功能", commonIcons)
            )
        }
    }
    val iconsHsLiveData = _homeDataLiveData.map { it.icons?.icon }
    val iconsImportantLiveData = _homeDataLiveData.map { it.icons?.icon_important }

    /**
     * Name, agent name and avatar are read from UserConfig once at construction; a later home
     * refresh does not update them.
     */
    val nameLiveData = MutableLiveData(UserConfig.readTrueName())
    val agentNameLiveData = MutableLiveData(UserConfig.readAgentShortName())
    val avatarLiveData = MutableLiveData(UserConfig.readSmallPhoto())

    // banner
    val bannerListLiveData = _homeDataLiveData.map { it.banner ?: arrayListOf() }
    /**
     * Carousel index starts at 0; this class never changes it.
     */
    val currentBannerPositionLiveData = MutableLiveData(0)

    // 刷新状态
    val isRefreshingLiveData = MutableLiveData(false)

    val analysisTitleLiveData = _homeDataLiveData.map { it.analysis?.title }
    /**
     * Each of these reads a fixed position 0 to 3 of analysis items; a null analysis or item list
     * yields null for that cell.
     */
    val analysisVal0LiveData = _homeDataLiveData.map { it.analysis?.item?.get(0)?.value }
    val analysisVal1LiveData = _homeDataLiveData.map { it.analysis?.item?.get(1)?.value }
    val analysisVal2LiveData = _homeDataLiveData.map { it.analysis?.item?.get(2)?.value }
    val analysisVal3LiveData = _homeDataLiveData.map { it.analysis?.item?.get(3)?.value }
    val analysisName0LiveData = _homeDataLiveData.map { it.analysis?.item?.get(0)?.name }
    val analysisName1LiveData = _homeDataLiveData.map { it.analysis?.item?.get(1)?.name }
    val analysisName2LiveData = _homeDataLiveData.map { it.analysis?.item?.get(2)?.name }
    val analysisName3LiveData = _homeDataLiveData.map { it.analysis?.item?.get(3)?.name }

    val cepTitleLiveData = _homeDataLiveData.map { it.cep?.title }
    /**
     * Derived from the title LiveData, so a null or empty title hides the whole block.
     */
    val cepVisibilityLiveData = cepTitleLiveData.map { if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    val cepItemsLiveData = _homeDataLiveData.map { it.cep?.item }

    val customerLiveData = _homeDataLiveData.map { it.my_customer }
    val customerTitleLiveData = _homeDataLiveData.map { it.my_customer?.title }
    val customerVisibilityLiveData = customerTitleLiveData.map { if (it.isNullOrEmpty()) View.GONE else View.VISIBLE }
    val customerItemsLiveData = _homeDataLiveData.map { it.my_customer?.item ?: arrayListOf() }
    val taskPointsLiveData = _homeDataLiveData.map { it.task_points ?: arrayListOf() }
    /**
     * Uses the defaulted list above, so a null task_points becomes empty and the section is GONE.
     */
    val taskPointsVisibilityLiveData = taskPointsLiveData.map { if (it.isEmpty()) View.GONE else View.VISIBLE }

    val posterLiveData = _homeDataLiveData.map { it.poster }
    val posterVisibilityLiveData = posterLiveData.map { if (it == null) View.GONE else View.VISIBLE }
    val fdhdLiveData = _homeDataLiveData.map { it.fdhd }

    val packageModuleLiveData = _homeDataLiveData.map { it.package_module }
    val publishTabLiveData = _homeDataLiveData.map { it.package_module?.publish_tab }

    val homeCluesLiveData = _homeDataLiveData.map { it.points_customer?.qkh_clue_list }
    val pointsCustomer = _homeDataLiveData.map { it.points_customer }

    val isLoadedLiveData = MutableLiveData(false)

    /**
     * 获取首页数据
     */
    fun getHomeData() {
        // Set before launching so the refresh indicator turns on at once, not after the coroutine
        // starts.
        isRefreshingLiveData.value = true
        viewModelScope.launch {
            val homeData = CoroutineRepos.instance().getHomeData()
            // A null result keeps the previous response, so all derived LiveData keep showing the
            // last content.
            if (homeData != null) {
                _homeDataLiveData.value = homeData
            }
            // Both flags are set whether or not data arrived; isLoaded marks that the first
            // attempt has finished, not that it succeeded.
            isRefreshingLiveData.value = false
            isLoadedLiveData.value = true
        }
    }

    /**
     * 获取首页提示
     */
    fun getHomeTips() {
        viewModelScope.launch {
            val tips = CoroutineRepos.instance().getHomeTips()
            // Assigned even when null. The visibility mapping treats null like an empty list and
            // also checks Params.showShopHomeTip each time a value arrives.
            _tipsLiveData.value = tips
        }
    }

    /**
     * 提交广告点击事件
     */
    fun mobileAdClick(id: String) {
        viewModelScope.launch {
            // The server result is not read; the call only reports the click.
            CoroutineRepos.instance().mobileAdClick(id)
        }
    }

    val canSellPublishLiveData = MutableLiveData<RentResponse<EmptyResponse>>()
    val canRentPublishLiveData = MutableLiveData<RentResponse<EmptyResponse>>()

    /**
     * Must stay below every property declaration. Kotlin runs initializers in textual order, and
     * getHomeData writes to isRefreshingLiveData and _homeDataLiveData, so they must already
     * exist.
     */
    init {
        getHomeData()
        getHomeTips()
    }

    fun checkPublish(type: String) {
        try {
            viewModelScope.launch {
                val result = CoroutineRepos.instance().checkPublish(type)
                // Any type other than "sell" or "rent" drops the result without updating either
                // LiveData.
                when (type) {
                    "sell" -> canSellPublishLiveData.value = result
                    "rent" -> canRentPublishLiveData.value = result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
