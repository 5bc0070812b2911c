/*
 * One entry made of id and streetname, both strings that start empty.
 */
package com.jalrarix.rent.beans

/**
 * 区域下的板块
 */
class StreetResponse {
    var id = ""
    var streetname = ""
}
