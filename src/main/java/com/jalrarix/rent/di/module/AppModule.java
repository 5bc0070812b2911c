/*
 * Dagger module that holds the RentApp given to its constructor and provides that same instance as
 * the application binding, which the OkHttpClient provider consumes.
 */
package com.jalrarix.rent.di.module;

import com.jalrarix.rent.RentApp;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    private RentApp application;

    public AppModule(RentApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public RentApp provideApplication() {
        return application;
    }
}
