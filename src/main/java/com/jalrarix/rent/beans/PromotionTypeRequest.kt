/*
 * Request body with tab and id, both empty strings by default.
 */
package com.jalrarix.rent.beans

class PromotionTypeRequest {
    var tab = ""
    var id = ""
}
