/*
 * Three strings, qrcode, text and link, each empty rather than null by default.
 */
package com.jalrarix.rent.beans

/**
 * 分享房源的小程序码、分享文案与链接
 */
class ShareExtraInfoResponse {
    var qrcode = ""
    var text = ""
    var link = ""
}
