/*
 * Subcomponent that fills a SplashViewModel's injected fields from the graph.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.viewmodel.SplashViewModel;

import dagger.Subcomponent;

@Subcomponent
public interface ViewModelComponenet {

    void inject(SplashViewModel viewModel);
}
