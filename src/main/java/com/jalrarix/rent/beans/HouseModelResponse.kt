/*
 * data is a nullable MutableList, and banner reuses HomeResponse.BannerBean.
 */
package com.jalrarix.rent.beans

/**
 * 房源列表的一页与列表顶部的轮播图
 */
class HouseModelResponse {
    var data: MutableList<HouseModel>? = null
    var banner: List<HomeResponse.BannerBean>? = null
}
