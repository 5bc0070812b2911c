/*
 * Wraps a page_data list of VrManageBean entries that stays null until set.
 */
package com.jalrarix.rent.beans

import java.util.ArrayList

class VrManageListResponse {
    var page_data: ArrayList<VrManageBean>? = null
}
