package com.jalrarix.rent.beans

/**
 * 房豆收支记录的一条，由 AdapterHousebeanrechargelistBinding 显示
 */
class BeanLogResponse
