/*
 * After-sale request body; type, desc and mid all start empty.
 */
package com.jalrarix.rent.beans

/**
 * 售后申请
 */
class AfterSaleRequest {
    var type = ""
    var desc = ""
    var mid = ""
}
