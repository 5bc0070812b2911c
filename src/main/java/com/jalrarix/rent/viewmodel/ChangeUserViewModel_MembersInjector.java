/*
 * Dagger members injector for ChangeUserViewModel: it keeps one OkHttpClient provider and, on each
 * injectMembers call, gets a client from it and assigns that client to the view model's
 * okHttpClient field.
 */
package com.jalrarix.rent.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ChangeUserViewModel_MembersInjector implements MembersInjector<ChangeUserViewModel> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ChangeUserViewModel_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<ChangeUserViewModel> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new ChangeUserViewModel_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(ChangeUserViewModel instance) {
    // Calls get() once per injection, so whether two view models share a client depends on the
    // provider's scope.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(ChangeUserViewModel instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
