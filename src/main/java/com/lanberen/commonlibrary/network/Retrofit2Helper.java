package com.lanberen.commonlibrary.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of one base url: Gson answers, RxJava 3 Observables, the OkHttp client given.
 */
public class Retrofit2Helper {
    private static Retrofit2Helper instance;

    private final String baseUrl;
    private OkHttpClient okHttpClient;
    private Retrofit baseRetrofit;

    private Retrofit2Helper(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The helper of baseUrl; asking for another url replaces it.
     */
    public static synchronized Retrofit2Helper getInstance(String baseUrl) {
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new Retrofit2Helper(baseUrl);
        }
        return instance;
    }

    public void addBaseOKHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public void baseBuild() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create());
        if (okHttpClient != null) {
            builder.client(okHttpClient);
        }
        baseRetrofit = builder.build();
    }

    /** The Retrofit of the last baseBuild(). */
    public Retrofit getBaseRetrofit() {
        return baseRetrofit;
    }
}
