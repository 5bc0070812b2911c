package com.jalrarix.rent.beans

class CheckRealResponse {
    var hid=""
    /**
     * state is a String, so test it against "1", not integer 1.
     */
    var state=""  //0 异常 1 正常
}
