/*
 * Dagger factory that supplies OKHttpUtils by delegating to ApiModule.provideOKHttpUtils on the
 * module it holds.
 */
package com.jalrarix.rent.di.module;

import com.lanberen.commonlibrary.network.OKHttpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideOKHttpUtilsFactory implements Factory<OKHttpUtils> {
  private final ApiModule module;

  public ApiModule_ProvideOKHttpUtilsFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OKHttpUtils get() {
    return provideOKHttpUtils(module);
  }

  public static ApiModule_ProvideOKHttpUtilsFactory create(ApiModule module) {
    return new ApiModule_ProvideOKHttpUtilsFactory(module);
  }

  public static OKHttpUtils provideOKHttpUtils(ApiModule instance) {
    // A null result from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOKHttpUtils());
  }
}
