/*
 * Dagger members injector for SettingActivity. Every injectMembers call pulls an OKHttpUtils from
 * its provider and assigns it directly to the activity's okHttpUtils field, so that field must
 * stay visible to this package. Whether activities share one OKHttpUtils depends on the provider's
 * scope, not on this class.
 */
package com.jalrarix.rent.ui.activity.my;

import com.lanberen.commonlibrary.network.OKHttpUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<OKHttpUtils> okHttpUtilsProvider;

  public SettingActivity_MembersInjector(Provider<OKHttpUtils> okHttpUtilsProvider) {
    this.okHttpUtilsProvider = okHttpUtilsProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<OKHttpUtils> okHttpUtilsProvider) {
    return new SettingActivity_MembersInjector(okHttpUtilsProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    injectOkHttpUtils(instance, okHttpUtilsProvider.get());
  }

  public static void injectOkHttpUtils(SettingActivity instance, OKHttpUtils okHttpUtils) {
    instance.okHttpUtils = okHttpUtils;
  }
}
