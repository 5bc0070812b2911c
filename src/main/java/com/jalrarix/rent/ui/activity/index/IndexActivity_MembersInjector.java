/*
 * Dagger members injector that fills the okHttpUtils, retrofitImpl and kv fields of an
 * IndexActivity from three providers, one field at a time, in that order.
 */
package com.jalrarix.rent.ui.activity.index;

import com.jalrarix.rent.api.RetrofitImpl;
import com.lanberen.commonlibrary.network.OKHttpUtils;
import com.tencent.mmkv.MMKV;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexActivity_MembersInjector implements MembersInjector<IndexActivity> {
  private final Provider<OKHttpUtils> okHttpUtilsProvider;

  private final Provider<RetrofitImpl> retrofitImplProvider;

  private final Provider<MMKV> kvProvider;

  public IndexActivity_MembersInjector(Provider<OKHttpUtils> okHttpUtilsProvider, Provider<RetrofitImpl> retrofitImplProvider, Provider<MMKV> kvProvider) {
    this.okHttpUtilsProvider = okHttpUtilsProvider;
    this.retrofitImplProvider = retrofitImplProvider;
    this.kvProvider = kvProvider;
  }

  public static MembersInjector<IndexActivity> create(Provider<OKHttpUtils> okHttpUtilsProvider, Provider<RetrofitImpl> retrofitImplProvider, Provider<MMKV> kvProvider) {
    return new IndexActivity_MembersInjector(okHttpUtilsProvider, retrofitImplProvider, kvProvider);
  }

  @Override
  public void injectMembers(IndexActivity instance) {
    // Each injection asks every provider for a value again; whether that yields a new object
    // depends on how the provider is scoped.
    injectOkHttpUtils(instance, okHttpUtilsProvider.get());
    injectRetrofitImpl(instance, retrofitImplProvider.get());
    injectKv(instance, kvProvider.get());
  }

  /**
   * These static setters write the fields directly, so those fields on IndexActivity must stay
   * accessible from this package.
   */
  public static void injectOkHttpUtils(IndexActivity instance, OKHttpUtils okHttpUtils) {
    instance.okHttpUtils = okHttpUtils;
  }

  public static void injectRetrofitImpl(IndexActivity instance, RetrofitImpl retrofitImpl) {
    instance.retrofitImpl = retrofitImpl;
  }

  public static void injectKv(IndexActivity instance, MMKV kv) {
    instance.kv = kv;
  }
}
