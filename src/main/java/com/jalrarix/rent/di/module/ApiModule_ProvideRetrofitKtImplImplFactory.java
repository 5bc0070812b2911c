/*
 * Dagger factory that creates the RetrofitKtImpl API interface from the shared Retrofit. It
 * mirrors the RetrofitImpl factory, but calls ApiModule.provideRetrofitKtImplImpl.
 */
package com.jalrarix.rent.di.module;

import com.jalrarix.rent.api.RetrofitKtImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRetrofitKtImplImplFactory implements Factory<RetrofitKtImpl> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRetrofitKtImplImplFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitKtImpl get() {
    // Each get() asks the provider for the Retrofit again, and any reuse comes from that
    // provider's scoping.
    return provideRetrofitKtImplImpl(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRetrofitKtImplImplFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRetrofitKtImplImplFactory(module, retrofitProvider);
  }

  public static RetrofitKtImpl provideRetrofitKtImplImpl(ApiModule instance, Retrofit retrofit) {
    // A null interface from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitKtImplImpl(retrofit));
  }
}
