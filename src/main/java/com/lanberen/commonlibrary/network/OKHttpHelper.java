/*
 * Builds, on first request and under a lock, one OKHttpUtils over a client with a 15 s connect
 * timeout and 30 s read and write timeouts, and gives the same one to every caller.
 */
package com.lanberen.commonlibrary.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one OKHttpUtils of the app.
 */
public class OKHttpHelper {
    private static OKHttpHelper instance;

    private final OKHttpUtils okHttpUtils;

    private OKHttpHelper() {
        okHttpUtils = new OKHttpUtils(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build());
    }

    public static synchronized OKHttpHelper getInstance() {
        if (instance == null) {
            instance = new OKHttpHelper();
        }
        return instance;
    }

    public OKHttpUtils getOkHttpUtils() {
        return okHttpUtils;
    }
}
