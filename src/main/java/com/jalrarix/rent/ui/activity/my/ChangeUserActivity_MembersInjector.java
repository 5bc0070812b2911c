/*
 * Dagger members injector for ChangeUserActivity that fills two MMKV fields from two separate
 * providers, mmkv first and kv second. Each is set by direct field assignment, so both fields must
 * be reachable from this package. Because each field has its own provider, the two fields may
 * receive different MMKV instances, and the static inject methods let a caller set either field
 * alone.
 */
package com.jalrarix.rent.ui.activity.my;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeUserActivity_MembersInjector implements MembersInjector<ChangeUserActivity> {
  private final Provider<MMKV> mmkvProvider;

  private final Provider<MMKV> kvProvider;

  public ChangeUserActivity_MembersInjector(Provider<MMKV> mmkvProvider,
      Provider<MMKV> kvProvider) {
    this.mmkvProvider = mmkvProvider;
    this.kvProvider = kvProvider;
  }

  public static MembersInjector<ChangeUserActivity> create(Provider<MMKV> mmkvProvider,
      Provider<MMKV> kvProvider) {
    return new ChangeUserActivity_MembersInjector(mmkvProvider, kvProvider);
  }

  @Override
  public void injectMembers(ChangeUserActivity instance) {
    injectMmkv(instance, mmkvProvider.get());
    injectKv(instance, kvProvider.get());
  }

  public static void injectMmkv(ChangeUserActivity instance, MMKV mmkv) {
    instance.mmkv = mmkv;
  }

  public static void injectKv(ChangeUserActivity instance, MMKV kv) {
    instance.kv = kv;
  }
}
