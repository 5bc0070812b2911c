/*
 * Supplies a Retrofit instance to the dependency graph by passing the OkHttpClient from its
 * provider to ApiModule.provideRetrofit. get() asks the provider for a client on every call and
 * then delegates to the static provideRetrofit, which rejects a null result.
 */
package com.jalrarix.rent.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientBuilderProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientBuilderProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested only when get() runs, not at construction, so the provider is
    // resolved lazily.
    return provideRetrofit(module, okHttpClientBuilderProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientBuilderProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientBuilderProvider);
  }

  public static Retrofit provideRetrofit(ApiModule instance, OkHttpClient okHttpClientBuilder) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClientBuilder));
  }
}
