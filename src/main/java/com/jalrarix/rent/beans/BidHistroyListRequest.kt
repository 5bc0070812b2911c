/*
 * Paging request: page starts at 1 and pageNum defaults to 10.
 */
package com.jalrarix.rent.beans

class BidHistroyListRequest {
    var page = 1
    var pageNum = 10
}
