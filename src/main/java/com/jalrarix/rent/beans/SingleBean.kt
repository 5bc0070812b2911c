package com.jalrarix.rent.beans

/**
 * 账号到期等需要退出登录的通知，title 为提示
 */
class SingleBean {
    var title = ""
}
