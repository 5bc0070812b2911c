/*
 * Dagger factory for the OkHttpClient. get() fetches RentApp from its provider and passes it to
 * ApiModule.provideOkHttpClientBuilder, and the static form lets callers that already hold both
 * values skip the factory.
 */
package com.jalrarix.rent.di.module;

import com.jalrarix.rent.RentApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<RentApp> applicationProvider;

  public ApiModule_ProvideOkHttpClientBuilderFactory(ApiModule module,
      Provider<RentApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // The factory itself keeps nothing, so each get() builds a new client with a new interceptor
    // chain. Having a single client depends on the singleton scoping around this factory.
    return provideOkHttpClientBuilder(module, applicationProvider.get());
  }

  public static ApiModule_ProvideOkHttpClientBuilderFactory create(ApiModule module,
      Provider<RentApp> applicationProvider) {
    return new ApiModule_ProvideOkHttpClientBuilderFactory(module, applicationProvider);
  }

  public static OkHttpClient provideOkHttpClientBuilder(ApiModule instance, RentApp application) {
    // A null client from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(application));
  }
}
