/*
 * Result of a price check: a string code with a message, both empty until the reply fills them.
 */
package com.jalrarix.rent.beans

class CheckPriceResponse {
    var code = ""//0表示异常，1表示正常(网络异常)，2表高了，3表示低了，4表示正常(估算异常)
    var msg = ""
}
