/*
 * Dagger factory that creates the RetrofitImpl API interface. It resolves the Retrofit from its
 * provider on each get() and hands it to ApiModule.provideRetrofitImpl.
 */
package com.jalrarix.rent.di.module;

import com.jalrarix.rent.api.RetrofitImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideRetrofitImplFactory implements Factory<RetrofitImpl> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideRetrofitImplFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitImpl get() {
    // The Retrofit is looked up at call time, not at construction, so building the factory never
    // triggers building the client.
    return provideRetrofitImpl(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideRetrofitImplFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideRetrofitImplFactory(module, retrofitProvider);
  }

  public static RetrofitImpl provideRetrofitImpl(ApiModule instance, Retrofit retrofit) {
    // A null interface from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitImpl(retrofit));
  }
}
