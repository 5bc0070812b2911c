/*
 * Holds one city field, which starts as an empty string.
 */
package com.jalrarix.rent.beans

/**
 * 定位完成，city 为所在城市名（未定位到时为空）
 */
class CityInfoSucessBean {
    var city = ""
}
