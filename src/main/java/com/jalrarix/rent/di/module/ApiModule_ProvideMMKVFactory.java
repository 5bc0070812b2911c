package com.jalrarix.rent.di.module;

import com.tencent.mmkv.MMKV;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideMMKVFactory implements Factory<MMKV> {
  private final ApiModule module;

  public ApiModule_ProvideMMKVFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public MMKV get() {
    return provideMMKV(module);
  }

  public static ApiModule_ProvideMMKVFactory create(ApiModule module) {
    return new ApiModule_ProvideMMKVFactory(module);
  }

  public static MMKV provideMMKV(ApiModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because a
    // @Provides method may not supply null.
    return Preconditions.checkNotNullFromProvides(instance.provideMMKV());
  }
}
