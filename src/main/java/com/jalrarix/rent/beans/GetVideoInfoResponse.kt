/*
 * Every nested level defaults to a fresh object, so chains like data.security.credential do not
 * hit null unless the reply sets them to null.
 */
package com.jalrarix.rent.beans

/**
 * 视频上传凭证：云点播的媒资 id、上传位置与临时密钥
 */
class GetVideoInfoResponse {
    var code = 0
    var data = DataBean()

    class DataBean {
        var video = Video()
        var security = Security()
    }

    class Video {
        var asset_id = ""
        var target = Target()
    }

    class Target {
        var bucket = ""
        /**
         * Backquoted because object is a Kotlin keyword; the name still matches the JSON key.
         */
        var `object` = ""
    }

    class Security {
        var projectId = ""
        var endPoint = ""
        var obsPoint = ""
        var credential = Credential()
    }

    class Credential {
        var access = ""
        var secret = ""
        var securitytoken = ""
    }
}
