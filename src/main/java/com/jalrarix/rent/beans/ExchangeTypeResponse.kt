/*
 * Nesting runs data, cpt, position_app; each inner level defaults to a fresh object, so only data
 * is nullable by declaration.
 */
package com.jalrarix.rent.beans

/**
 * 推广可用的兑换方式
 */
class ExchangeTypeResponse {
    var data: List<DataBean>? = null

    class DataBean {
        var cpt = CptBean()

        class CptBean {
            var position_app = PositionAppBean()

            // One exchange option; position_count and operate_value_discount are ints, the other
            // values strings.
            class PositionAppBean {
                var exchange_id = ""
                var category = ""
                var category_id = ""
                var name = ""
                var child_name = ""
                var level = ""
                var dates = ""
                var position_count = 0
                var operate_value = ""
                var operate_value_discount = 0
            }
        }
    }
}
