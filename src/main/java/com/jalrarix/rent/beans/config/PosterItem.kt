/*
 * Describes one poster entry: user ID, name, count and avatar, all as strings.
 */
package com.jalrarix.rent.beans.config

data class PosterItem(val user_id:String,val username:String,val count:String,val avatar:String)
