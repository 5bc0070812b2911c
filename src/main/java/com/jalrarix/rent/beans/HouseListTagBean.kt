/*
 * Serializable holder for a list tag's label and its text and background colors.
 */
package com.jalrarix.rent.beans

import java.io.Serializable

class HouseListTagBean : Serializable {

    var test = ""//标签名称
    var textcolor = ""//文字颜色
    var bgcolor = ""//背景颜色


}
