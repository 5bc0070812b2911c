/*
 * Extends CptPrepareDetailResponse.PromotionTypeBean, so it can be used wherever that type is
 * expected.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 推广类型：self 为类型，child 为其下的推广页面
 */
class PromotionTypeResponse : CptPrepareDetailResponse.PromotionTypeBean() {
    var self = SelfBean()
    var child: List<ChildBean> = arrayListOf()

    class SelfBean : Serializable {
        var id = 0
        var name = ""
    }

    /**
     * A promotion page under the type; id and category_id are ints here.
     */
    class ChildBean : Serializable {
        var id = 0
        var category_id = 0
        var configure_name = ""
    }
}
