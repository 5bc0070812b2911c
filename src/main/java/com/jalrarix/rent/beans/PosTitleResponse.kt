package com.jalrarix.rent.beans

class PosTitleResponse {
    var id: String = "" //发布广告id
    var title: String = "" //发布标题
    var poster_img: String = "" //海报地址
    /**
     * ctime has second precision, so it is not a millisecond time value.
     */
    var ctime: String = "" //系统时间（精确到秒）
}
