/*
 * Subcomponent that fills a Repos instance's injected fields from the graph.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.repository.Repos;

import dagger.Subcomponent;

@Subcomponent
public interface ReposComponent {

    void inject(Repos repository);
}
