/*
 * Returns a fresh, empty ArrayList of position beans on every invoke, so callers never share one
 * list instance.
 */
package com.jalrarix.rent.ui.activity.popularize

import com.jalrarix.rent.beans.ExchangeTypeResponse

internal object PopularizeActivityExchangeTypeBeansInitializer :
    () -> ArrayList<ExchangeTypeResponse.DataBean.CptBean.PositionAppBean> {
    override fun invoke(): ArrayList<ExchangeTypeResponse.DataBean.CptBean.PositionAppBean> {
        return arrayListOf()
    }
}
