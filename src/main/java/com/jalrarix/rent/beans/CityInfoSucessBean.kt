package com.jalrarix.rent.beans

/**
 * Posted on RxBus when locating ends: the located city, or "" when none was found.
 */
class CityInfoSucessBean {
    var city: String? = null
}
