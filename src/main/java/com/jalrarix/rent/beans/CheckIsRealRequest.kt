package com.jalrarix.rent.beans

/**
 * @des 是否核验过
 */
class CheckIsRealRequest {
    /**
     * Fields are non-null Strings defaulting to empty, so an unset field is empty, never null.
     */
    var house_id=""
    var tab=""    //rent sale
}
