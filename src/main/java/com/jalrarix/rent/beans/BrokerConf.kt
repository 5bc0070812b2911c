/*
 * Wraps one ImRemark, which pairs an xcx_href string with an xcx_appid string.
 */
package com.jalrarix.rent.beans

data class BrokerConf(val im_remark:ImRemark)
    {

    data class ImRemark(val xcx_href: String, val xcx_appid: String)
}
