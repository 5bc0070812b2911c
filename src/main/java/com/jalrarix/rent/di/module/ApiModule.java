/*
 * Dagger module that wires the app's networking and key-value storage. It builds one OkHttpClient
 * with a chain of interceptors and 10-second timeouts, hands that client to a Retrofit built
 * through Retrofit2Helper, and creates both API interfaces from that Retrofit. Singleton scope
 * keeps one of each per component, so every API call shares the same client and interceptor chain.
 * The RentApp it needs comes from another binding in the graph. OKHttpUtils and MMKV are obtained
 * from their own helpers and do not go through the client built here.
 */
package com.jalrarix.rent.di.module;

import com.jalrarix.rent.RentApp;
import com.jalrarix.rent.api.RetrofitImpl;
import com.jalrarix.rent.api.RetrofitKtImpl;
import com.jalrarix.rent.utils.ParamsEncryptionInterceptor;
import com.jalrarix.rent.utils.TokenInterceptor;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.lanberen.commonlibrary.network.OKHttpHelper;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.lanberen.commonlibrary.network.Retrofit2Helper;
import com.tencent.mmkv.MMKV;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@dagger.Module
public class ApiModule {

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClientBuilder(RentApp application){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The setting rent.backend (e.g. http://127.0.0.1:8080), read per call, points every host the API interfaces name at it
        builder.addInterceptor(chain -> {
            String backend = System.getProperty("rent.backend");
            // With the property unset, the request passes on untouched.
            if (backend == null) return chain.proceed(chain.request());
            HttpUrl to = HttpUrl.get(backend);
            return chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build());
        });
        // Application interceptors run in the order they are added, so the token, logging and
        // encryption interceptors all see the already rewritten URL.
        builder.addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new ChuckInterceptor(application));
        builder.addInterceptor(new ParamsEncryptionInterceptor());
        // Read, write and connect each time out after 10 seconds.
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.connectTimeout(10, TimeUnit.SECONDS);
        return builder.build();
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClientBuilder) {
        // This base URL applies unless the rent.backend rewrite in the client redirects the host.
        Retrofit2Helper retrofit2Helper = Retrofit2Helper.getInstance("https://api.example/");
        retrofit2Helper.addBaseOKHttpClient(okHttpClientBuilder);
        retrofit2Helper.baseBuild();
        return retrofit2Helper.getBaseRetrofit();
    }

    @Provides
    @Singleton
    public RetrofitImpl provideRetrofitImpl(Retrofit retrofit){
        // Retrofit.create returns a proxy for the interface, and both API interfaces share this
        // one Retrofit and its client.
        return retrofit.create(RetrofitImpl.class);
    }

    @Provides
    @Singleton
    public RetrofitKtImpl provideRetrofitKtImplImpl(Retrofit retrofit){
        return retrofit.create(RetrofitKtImpl.class);
    }

    @Provides
    @Singleton
    public OKHttpUtils provideOKHttpUtils(){
        return OKHttpHelper.getInstance().getOkHttpUtils();
    }

    @Provides
    @Singleton
    public MMKV provideMMKV() {
        return MMKV.defaultMMKV();
    }
}
