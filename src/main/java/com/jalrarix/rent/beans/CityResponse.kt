/*
 * Serializable, so a city entry fits in a Bundle or Intent.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

/**
 * 开通的分站城市，city_py 为城市拼音简称
 */
class CityResponse : Serializable {
    var city_name = ""
    var city_py = ""
}
