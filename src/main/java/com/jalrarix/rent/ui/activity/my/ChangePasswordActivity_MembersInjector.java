/*
 * Dagger members injector for ChangePasswordActivity. On every call, injectMembers asks the MMKV
 * provider for an instance and writes it straight into the activity's mmkv field, so that field
 * must not be private. create and the static injectMmkv let callers inject with or without holding
 * an injector object.
 */
package com.jalrarix.rent.ui.activity.my;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<MMKV> mmkvProvider;

  public ChangePasswordActivity_MembersInjector(Provider<MMKV> mmkvProvider) {
    this.mmkvProvider = mmkvProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(Provider<MMKV> mmkvProvider) {
    return new ChangePasswordActivity_MembersInjector(mmkvProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectMmkv(instance, mmkvProvider.get());
  }

  public static void injectMmkv(ChangePasswordActivity instance, MMKV mmkv) {
    instance.mmkv = mmkv;
  }
}
