/*
 * Describes one update event. type picks which refresh or state change is meant, and the other
 * fields carry optional data for it, defaulting to false, empty or zero.
 */
package com.jalrarix.rent.beans

class UpdateModel {
    enum class UpdateType {
        UPDATE_HOUSE_EDIT, REFRESH_HOUSE_LIST, REFRESH_DRAFT_LIST, UPDATE_EDIT_STATE, RESET_EDIT_STATE,
        UPDATE_EDIT_SHEET_STATE,
        REFRESH_HOME_DATA,
        REFRESH_GRAB_HOUSE_NUM, BUY_PACKAGE_SUCCESS, BUY_TKB_SUCCESS, GRAB_HOUSE_SUCCESS, REFRESH_FXK, REFRESH_MAIN_BLOCK, REFRESH_HOUSE_CERT_STATUS
    }

    /**
     * Stays null until assigned, so a receiver can get a model with no type.
     */
    var type: UpdateType? = null
    var isEdit: Boolean = false
    var isShow: Boolean = false
    var grabNum = ""// 抢占房源数量
    var check_status: String = ""
    var check_status_name = ""
    var house_id = ""
    var hasPlate = false
    var beans = 0
}
