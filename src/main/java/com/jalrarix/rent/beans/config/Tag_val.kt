package com.jalrarix.rent.beans.config

/**
 * 配置字典中的一项：tag_id 为取值，tag_name 为显示文字。按内容比较相等
 */
data class Tag_val(var tag_id: String = "", var tag_name: String = "")
