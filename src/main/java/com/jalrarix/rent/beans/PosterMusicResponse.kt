/*
 * All three fields are nullable strings, unlike most beans here.
 */
package com.jalrarix.rent.beans

/**
 * 海报视频可选的背景音乐；key 为空时表示不加音乐
 */
class PosterMusicResponse {
    var key: String? = null
    var file_name: String? = null
    var file_path: String? = null
}
