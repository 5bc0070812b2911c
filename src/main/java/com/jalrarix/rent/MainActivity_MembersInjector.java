/*
 * Dagger member injector for MainActivity: each injectMembers call pulls one OKHttpUtils from the
 * provider and writes it straight into the activity's okHttpUtils field. The static create builds
 * the injector, and injectOkHttpUtils sets the field directly from a supplied value.
 */
package com.jalrarix.rent;

import com.lanberen.commonlibrary.network.OKHttpUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<OKHttpUtils> okHttpUtilsProvider;

  public MainActivity_MembersInjector(Provider<OKHttpUtils> okHttpUtilsProvider) {
    this.okHttpUtilsProvider = okHttpUtilsProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<OKHttpUtils> okHttpUtilsProvider) {
    return new MainActivity_MembersInjector(okHttpUtilsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectOkHttpUtils(instance, okHttpUtilsProvider.get());
  }

  public static void injectOkHttpUtils(MainActivity instance, OKHttpUtils okHttpUtils) {
    instance.okHttpUtils = okHttpUtils;
  }
}
