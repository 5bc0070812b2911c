/*
 * Request that pairs an agent account with a merchant account in order to look up permissions.
 */
package com.jalrarix.rent.beans

data class GetAuthorityRequest(
    /**
     * 经纪人账号
     */
    val c_accid: String,
    /**
     * 商家的账号
     */
    val b_accid: String
)
