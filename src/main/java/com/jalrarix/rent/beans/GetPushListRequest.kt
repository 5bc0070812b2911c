/*
 * String-typed paging request with a chat flag, where every field defaults to empty.
 */
package com.jalrarix.rent.beans

class GetPushListRequest {
    //是否发起聊天
    var is_chat:String = ""
    var page:String = ""
    var pageSize:String = ""
}
