/*
 * Response carrying the bean count as a string, empty by default.
 */
package com.jalrarix.rent.beans

class AddBeanResponse {
    //添加⾦⾖的数量
    var bean:String=""
}
