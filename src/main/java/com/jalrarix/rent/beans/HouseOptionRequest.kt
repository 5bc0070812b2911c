package com.jalrarix.rent.beans

/**
 * 我的房源操作请求数据实体类
 */
class HouseOptionRequest {

    /**
     * 页面分类, 非必传
     * 0: 获取全部 (默认)，
     * 1 : 出租待审核，
     * 2 : 出租正常，
     * 3 : 出租下架，
     * 4: 求租待审核
     * 5: 求租有合作
     * 6: 求租有推荐
     * 7: 求租下架
     */
    var tab: String = ""

    /**
     * 房源操作类型
     * 0：删除，-1：下架，1：提交审核,2:上架, -2:独家
     */
    var type: String = ""

    /**
     * 房源id，多个用逗号分割，如：123456,323
     */
    var ids: String = ""

    /**
     * 是否刷新到列表的第一条（独家、已出租、已下架房源无效)
     */
    var refresh_mode = "0"
}
