package com.jalrarix.rent.beans

/**
 * 营销海报：左侧分类与右侧海报
 */
class MarketingPosterResponse {
    /**
     * Both lists are nullable.
     */
    var new_typelist: List<NewTypelistBean>? = null
    var poster: List<PosterBean>? = null

    /**
     * A category: type_id plus its type_name.
     */
    class NewTypelistBean {
        var type_id = ""
        var type_name = ""
    }

    /**
     * One poster: its id and the image address poster_img.
     */
    class PosterBean {
        var id = ""
        var poster_img = ""
    }
}
