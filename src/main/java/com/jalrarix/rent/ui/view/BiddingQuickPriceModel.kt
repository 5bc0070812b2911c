package com.jalrarix.rent.ui.view

/**
 * One quick price chip of the bidding screen: the price in house beans and whether it is chosen.
 */
class BiddingQuickPriceModel {
    var price: String? = null
    var isSelect = false
}
