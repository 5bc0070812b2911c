package com.jalrarix.rent.beans.config

/**
 * 记录 IM 联系人的来源（抢客户、抢房源、淘客包等）
 */
class UploadIMFromRequest {
    var accid = ""
    var from = ""
}
