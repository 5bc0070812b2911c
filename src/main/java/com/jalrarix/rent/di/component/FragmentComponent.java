/*
 * Subcomponent that fills a MainFragment's injected fields from the graph.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.MainFragment;

import dagger.Subcomponent;

@Subcomponent
public interface FragmentComponent {

    void inject(MainFragment view);

}
