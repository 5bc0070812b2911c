package com.jalrarix.rent.beans

// 功能展示
class Tab2Bean {
    // 标题
    var name=""
    // 详情
    var value=""
    /**
     * Starts empty, and its non-null type means readers need no null check.
     */
    var xcx_href=""
}
