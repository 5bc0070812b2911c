/*
 * Supplies the RentApp instance held by AppModule to the dependency graph; get() and the static
 * provideApplication both end in AppModule.provideApplication.
 */
package com.jalrarix.rent.di.module;

import com.jalrarix.rent.RentApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApplicationFactory implements Factory<RentApp> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RentApp get() {
    return provideApplication(module);
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }

  public static RentApp provideApplication(AppModule instance) {
    // Throws instead of returning null when the module yields no application.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
