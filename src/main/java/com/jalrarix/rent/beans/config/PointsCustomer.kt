/*
 * Every field is nullable, so callers must handle a missing clue list or ID.
 */
package com.jalrarix.rent.beans.config

data class PointsCustomer(val qkh_clue_list:List<String>?,val xcx_exchange_customer_page_url:String?,val points_customer_page_appId:String?)
