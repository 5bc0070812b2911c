package com.jalrarix.rent.beans.config

/**
 * Every field is nullable, so each must be null-checked before use.
 */
data class Fdhd(
        val a_src:String?,//图片url
        val a_abouttype:String?,//文本
        val a_href:String?,//h5链接
        val a_link:String?//是否外链 1是
)
