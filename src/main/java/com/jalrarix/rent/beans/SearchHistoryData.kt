/*
 * Wraps the saved search list in one nullable ArrayList, which stays null until assigned.
 */
package com.jalrarix.rent.beans

/**
 * 本地保存的房源搜索历史，最新的在前
 */
class SearchHistoryData {
    var history: ArrayList<SearchResultModel>? = null
}
