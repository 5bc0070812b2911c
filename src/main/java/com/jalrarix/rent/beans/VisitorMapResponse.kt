/*
 * One entry of display strings plus lables, a list that starts empty rather than null. Each label
 * holds its text and two colour strings.
 */
package com.jalrarix.rent.beans

/**
 * 访客足迹的一条
 */
class VisitorMapResponse {
    var image = ""
    var type_format = ""
    var time_format = ""
    var source = ""
    var title = ""
    var desc = ""
    var lables: List<LablesBean> = arrayListOf()

    class LablesBean {
        var text = ""
        var textcolor = ""
        var bgcolor = ""
    }
}
