/*
 * Root singleton Dagger component built from AppModule and ApiModule. Each plus method returns a
 * new subcomponent that shares this component's singleton bindings.
 */
package com.jalrarix.rent.di.component;

import com.jalrarix.rent.di.module.ApiModule;
import com.jalrarix.rent.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        ApiModule.class
})
public interface AppComponent {

    ActivityComponent plusAct();

    ReposComponent plusRepos();

    CoroutineReposComponent plusCoroutineRepos();

    FragmentComponent plusFragment();

    ViewModelComponenet plusViewModel();

}
