/*
 * jump_params starts as a JumpParams built from nine empty strings, so it is not null by default.
 */
package com.jalrarix.rent.beans

/**
 * 系统消息：sign 为跳转标识，jump_params 为跳转参数，creattime 为秒级时间戳
 */
class OtherMessageResponse {
    var id = ""
    var subject = ""
    var message = ""
    var creattime = ""
    var sign = ""
    var address = ""
    var jump_params = JumpParams("", "", "", "", "", "", "", "", "")
}
