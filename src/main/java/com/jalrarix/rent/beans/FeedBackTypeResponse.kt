/*
 * One question type: an int id and its typename.
 */
package com.jalrarix.rent.beans

/**
 * 建议的问题类型
 */
class FeedBackTypeResponse {
    var id = 0
    var typename = ""
}
