/*
 * All three fields are strings shown as received, bean included.
 */
package com.jalrarix.rent.beans

/**
 * 房豆收支记录的一条，由 AdapterHousebeanrechargelistBinding 显示：用途、时间与房豆数（支出带 "-"）
 */
class BeanLogResponse {
    var remark = ""
    var ctime = ""
    var bean = ""
}
