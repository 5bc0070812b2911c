/*
 * Subcomponent that fills a CoroutineRepos instance's injected fields.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.repository.CoroutineRepos;

import dagger.Subcomponent;

@Subcomponent
public interface CoroutineReposComponent {

    void inject(CoroutineRepos repository);
}
