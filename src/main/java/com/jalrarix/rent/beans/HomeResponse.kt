/*
 * Carries the home page payload for both layouts in one object. Which fields are set decides what
 * can be drawn: tab, analysis and my_customer default to an empty list or empty objects, while
 * icon, news, banner, icons, cep, task_points and the config sections are nullable and may be
 * missing. Section, MyCustomer and TabBean.tab2 share the Tab2Bean item type.
 */
package com.jalrarix.rent.beans

import com.jalrarix.rent.beans.config.Fdhd
import com.jalrarix.rent.beans.config.PackageModule
import com.jalrarix.rent.beans.config.PointsCustomer
import com.jalrarix.rent.beans.config.Poster
import java.io.Serializable

/**
 * 首页数据：旧首页用 tab、icon、news，新首页用 icons、analysis、cep、my_customer、task_points 等
 */
class HomeResponse {
    var tab: List<TabBean> = arrayListOf()
    var icon: IconBean? = null
    var news: List<NewsBean>? = null
    var banner: List<BannerBean>? = null
    var shop = ""
    var shop_img = ""
    /**
     * show_login_active and buy_btn are int flags, 0 by default.
     */
    var show_login_active = 0
    var buy_btn = 0
    var icons: Icons? = null
    /**
     * analysis starts as an empty Section, while cep, with the same shape, starts null.
     */
    var analysis = Section()
    var cep: Section? = null
    var my_customer = MyCustomer()
    var task_points: List<TaskPoint>? = null
    var poster: Poster? = null
    var fdhd: Fdhd? = null
    var package_module: PackageModule? = null
    var points_customer: PointsCustomer? = null

    /**
     * 出售或出租的业务卡片：tab1 为激活与新增数，tab2 为各项数据
     */
    class TabBean {
        var type = ""
        var publish_num = 0
        var tab1 = Tab1()
        var tab2: List<Tab2Bean> = arrayListOf()

        /**
         * Counts for the card; all three start at 0.
         */
        class Tab1 {
            var active = 0
            var active_total = 0
            var add = 0
        }
    }

    class IconBean {
        var img = ""
        var txt = ""
        var jump = ""
    }

    class NewsBean {
        var title = ""
        var img = ""
        var date = ""
        var jump = ""
    }

    /**
     * 轮播图：jump_type 1、2 打开小程序（appid），3 打开网页；jump 为空时按 android_cname 跳转
     */
    class BannerBean {
        var id = ""
        var img = ""
        var jump = ""
        var jump_type = ""
        var appid = ""
        var android_cname = ""
    }

    /**
     * Four icon groups, each nullable on its own.
     */
    class Icons {
        var icon: List<Icon>? = null
        var icon_important: List<Icon>? = null
        var icon_business: List<Icon>? = null
        var icon_common: List<Icon>? = null
    }

    /**
     * Shared by analysis and cep; items are Tab2Bean, the same type as tab2.
     */
    class Section {
        var title: String? = null
        var days = ""
        var item: List<Tab2Bean>? = null
    }

    /**
     * Like Section, plus xcx_appId and xcx_href, the same pair TaskPoint uses.
     */
    class MyCustomer {
        var title: String? = null
        var xcx_appId = ""
        var xcx_href = ""
        var item: List<Tab2Bean>? = null
    }

    /**
     * 积分任务的一页：点击打开小程序 xcx_appId 的 xcx_href 页面
     */
    class TaskPoint : Serializable {
        var title = ""
        var all_btn = ""
        var xcx_appId = ""
        var xcx_href = ""
        /**
         * item is nullable; PointItem is also Serializable, so a whole task page fits in a Bundle.
         */
        var item: List<PointItem>? = null
    }

    /**
     * 积分任务的一项，由 ItemTaskPointBinding 显示
     */
    class PointItem : Serializable {
        var title = ""
    }
}
