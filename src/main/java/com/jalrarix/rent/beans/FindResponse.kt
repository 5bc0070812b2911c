/*
 * banner is nullable; each banner has an image, a jump target and android_cname.
 */
package com.jalrarix.rent.beans

/**
 * 发现页：轮播图
 */
class FindResponse {
    var banner: List<BannerBean>? = null

    class BannerBean {
        var id = ""
        var img = ""
        var jump = ""
        var android_cname = ""
    }
}
