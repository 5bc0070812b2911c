/*
 * Mutable tag group with name, key and filter_type strings and two nullable FlowTagModel lists.
 */
package com.jalrarix.rent.beans

import com.jalrarix.rent.ui.view.FlowTagModel

class TagModel {
    // 标签名称
    var tag_name = ""
    // 标签key
    var tag_key = ""
    var tag_val : ArrayList<FlowTagModel>?= null
    var filter_tag_val : ArrayList<FlowTagModel>?= null
    var filter_type=""
}
