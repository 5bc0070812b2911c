package com.jalrarix.rent.beans

/**
 * Every field starts empty, so an unset url or jump_url is an empty string.
 */
class SchoolBannerBean {

    /**
     * id : 2
     * url : http://t7img.chinanews.com/images/2016/02-22/642544.jpg
     * jump_url : http://www.chinanews.com/
     * android_cname :
     */

    //轮播id
    var id: String = ""
    //轮播图图片位置
    var url: String = ""
    //点击跳转对应的户型页面
    var jump_url: String = ""
    var android_cname: String = ""
}
