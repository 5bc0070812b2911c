/*
 * Holds two nullable Tag_val lists, valid and novalid, both null until assigned.
 */
package com.jalrarix.rent.beans

import com.jalrarix.rent.beans.config.Tag_val

import java.util.ArrayList

class SellBlock {
    var valid: ArrayList<Tag_val>? = null
    var novalid: ArrayList<Tag_val>? = null
}
