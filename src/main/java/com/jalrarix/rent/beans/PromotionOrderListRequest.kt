/*
 * Paging request: page from 1, pageSize 10 by default.
 */
package com.jalrarix.rent.beans

class PromotionOrderListRequest {
    var page = 1
    var pageSize = 10
}
