/*
 * Hands an MMKV store to a SplashActivity by assigning its kv field. injectMembers fetches the
 * value from the held provider each time it runs, while injectKv sets a given store directly.
 */
package com.jalrarix.rent.ui.activity.sign;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MMKV> kvProvider;

  public SplashActivity_MembersInjector(Provider<MMKV> kvProvider) {
    this.kvProvider = kvProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<MMKV> kvProvider) {
    return new SplashActivity_MembersInjector(kvProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectKv(instance, kvProvider.get());
  }

  public static void injectKv(SplashActivity instance, MMKV kv) {
    instance.kv = kv;
  }
}
