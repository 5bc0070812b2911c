/*
 * Dagger field injector for Repos with the same shape as the coroutine variant: injectMembers asks
 * the provider for a RetrofitImpl and assigns it to repos.retrofitImpl through the static helper.
 */
package com.jalrarix.rent.repository;

import com.jalrarix.rent.api.RetrofitImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Repos_MembersInjector implements MembersInjector<Repos> {
    private final Provider<RetrofitImpl> retrofitImplProvider;

    public Repos_MembersInjector(Provider<RetrofitImpl> provider) {
        this.retrofitImplProvider = provider;
    }

    public static MembersInjector<Repos> create(Provider<RetrofitImpl> provider) {
        return new Repos_MembersInjector(provider);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(Repos repos) {
        injectRetrofitImpl(repos, this.retrofitImplProvider.get());
    }

    /**
     * Static, so an existing Repos can be filled without an injector instance; the field it writes
     * must be visible from this package.
     */
    public static void injectRetrofitImpl(Repos repos, RetrofitImpl retrofitImpl) {
        repos.retrofitImpl = retrofitImpl;
    }
}
