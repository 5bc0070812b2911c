/*
 * Dagger members injector for SplashViewModel: injectMembers pulls one OkHttpClient from the
 * stored provider and passes it to the static injectOkHttpClient, which writes the view model's
 * field.
 */
package com.jalrarix.rent.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SplashViewModel_MembersInjector implements MembersInjector<SplashViewModel> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SplashViewModel_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<SplashViewModel> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new SplashViewModel_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(SplashViewModel instance) {
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  /**
   * Static, so a caller that already holds a client can inject it without going through the
   * provider.
   */
  public static void injectOkHttpClient(SplashViewModel instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
