package com.jalrarix.rent.beans

/**
 * 使用概况的一组：同一 id 的连续几组显示在同一块下
 */
class UsageSurveyResponse {
    var id = 0
    var title = ""
    var subtitle = ""
    var item: List<ItemBean>? = null

    /**
     * value 形如 "数值/单位" 时分两种字号显示
     */
    class ItemBean {
        var name = ""
        var value = ""
        var peer = ""
    }
}
