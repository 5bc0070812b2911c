package com.jalrarix.rent.beans

// 套餐到期
class Tab1Bean {
    //  套餐时间
    var expiredate=""
    //  是否购买
    var isbuy=""
}
