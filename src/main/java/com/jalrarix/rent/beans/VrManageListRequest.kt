/*
 * Paging request whose tab, page and limit are all sent as strings.
 */
package com.jalrarix.rent.beans

class VrManageListRequest {
    var tab: String = ""
    var page: String = ""//页码
    var limit: String = ""
}
