/*
 * Dagger member injector for MainFragment: each injectMembers call asks the provider for an MMKV
 * instance and assigns it to the fragment's kv field, and injectKv does the same assignment with a
 * caller-supplied value.
 */
package com.jalrarix.rent;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<MMKV> kvProvider;

  public MainFragment_MembersInjector(Provider<MMKV> kvProvider) {
    this.kvProvider = kvProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<MMKV> kvProvider) {
    return new MainFragment_MembersInjector(kvProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectKv(instance, kvProvider.get());
  }

  public static void injectKv(MainFragment instance, MMKV kv) {
    instance.kv = kv;
  }
}
