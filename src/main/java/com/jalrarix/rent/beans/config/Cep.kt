/*
 * Pairs one status map (tag name, key, Tag_val list) with help text.
 */
package com.jalrarix.rent.beans.config

data class Cep(val status_map:StatusMap,val help:String) {
    data class StatusMap(val tag_name:String,val tag_key:String,val tag_val:List<Tag_val>)
}
