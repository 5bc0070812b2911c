package com.jalrarix.rent.beans

class SearchRequest {
    var tab = ""
    var keyword = ""
    /**
     * Stored as a string, so the codes above are written as "1" to "4".
     */
    var infotype = ""//1 : 租房 2 : 二手房 3: 写字 4：商铺
}
