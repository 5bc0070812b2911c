/*
 * Supplies the MMKV store to a SignInActivity by writing it into the activity's mmkv field.
 * injectMembers pulls a value from the held provider on each call, and the static injectMmkv
 * assigns a given store directly.
 */
package com.jalrarix.rent.ui.activity.sign;

import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<MMKV> mmkvProvider;

  public SignInActivity_MembersInjector(Provider<MMKV> mmkvProvider) {
    this.mmkvProvider = mmkvProvider;
  }

  public static MembersInjector<SignInActivity> create(Provider<MMKV> mmkvProvider) {
    return new SignInActivity_MembersInjector(mmkvProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    injectMmkv(instance, mmkvProvider.get());
  }

  public static void injectMmkv(SignInActivity instance, MMKV mmkv) {
    instance.mmkv = mmkv;
  }
}
