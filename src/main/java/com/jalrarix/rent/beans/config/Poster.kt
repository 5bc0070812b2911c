/*
 * Holds optional poster entries plus a path and app ID, each nullable.
 */
package com.jalrarix.rent.beans.config

data class Poster(
        val poster_list:List<PosterItem>?,
        val xcx_poster_path:String?,
        val appId:String?
)
