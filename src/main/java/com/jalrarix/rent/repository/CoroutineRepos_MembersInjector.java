/*
 * Dagger field injector for CoroutineRepos: injectMembers takes a RetrofitKtImpl from the provider
 * and passes it to the static injectRetrofitImpl, which writes it straight into the repository's
 * retrofitImpl field.
 */
package com.jalrarix.rent.repository;

import com.jalrarix.rent.api.RetrofitKtImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoroutineRepos_MembersInjector implements MembersInjector<CoroutineRepos> {
    private final Provider<RetrofitKtImpl> retrofitImplProvider;

    public CoroutineRepos_MembersInjector(Provider<RetrofitKtImpl> provider) {
        this.retrofitImplProvider = provider;
    }

    public static MembersInjector<CoroutineRepos> create(Provider<RetrofitKtImpl> provider) {
        return new CoroutineRepos_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(CoroutineRepos coroutineRepos) {
        // The provider is asked on every call, so whether repositories share one instance depends
        // on how the provider is bound.
        injectRetrofitImpl(coroutineRepos, this.retrofitImplProvider.get());
    }

    public static void injectRetrofitImpl(CoroutineRepos coroutineRepos, RetrofitKtImpl retrofitKtImpl) {
        coroutineRepos.retrofitImpl = retrofitKtImpl;
    }
}
