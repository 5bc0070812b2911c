/*
 * Runs blocking OkHttp GET and form-encoded POST calls with the caller's client and headers.
 * execute turns an IOException into a printed stack trace and a null return, so callers must check
 * for null. Calls block the calling thread, so they belong off the main thread. getInstance offers
 * one shared client.
 */
package com.lanberen.nimlibrary.util

import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 同步请求；网络异常时返回null（须在子线程调用）
 */
class OKHttpUtils private constructor() {

    val okHttpClient = OkHttpClient()

    companion object {
        private val instance = OKHttpUtils()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun syncGet(client: OkHttpClient, url: String, headers: Map<String, String>): Response? {
            return execute(client, Request.Builder().url(url).headers(Headers.of(headers)).build())
        }

        @JvmStatic
        fun syncPost(client: OkHttpClient, url: String, params: Map<String, String>, headers: Map<String, String>): Response? {
            val body = FormBody.Builder()
            // Each map entry becomes one form field; an empty map sends an empty form body.
            params.forEach { (key, value) -> body.add(key, value) }
            return execute(client, Request.Builder().url(url).headers(Headers.of(headers)).post(body.build()).build())
        }

        private fun execute(client: OkHttpClient, request: Request): Response? {
            return try {
                client.newCall(request).execute()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }
}
