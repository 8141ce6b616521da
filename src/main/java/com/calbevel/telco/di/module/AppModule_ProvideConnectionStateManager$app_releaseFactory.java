/*
 * Supplies an InternetConnectStateWatcher by passing an Application to AppModule's provide method.
 * Callers can either use create() and then get(), which pulls the Application from the provider,
 * or call the static method directly with an Application in hand.
 */
package com.calbevel.telco.di.module;

import android.app.Application;

import com.calbevel.arrisconnectionwatcher.InternetConnectStateWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectionStateManager$app_releaseFactory implements Factory<InternetConnectStateWatcher> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideConnectionStateManager$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InternetConnectStateWatcher get() {
    // Each get() reads the provider and calls the module again, and this factory keeps no result
    // between calls.
    return provideConnectionStateManager$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideConnectionStateManager$app_releaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideConnectionStateManager$app_releaseFactory(module, applicationProvider);
  }

  public static InternetConnectStateWatcher provideConnectionStateManager$app_release(
      AppModule instance, Application application) {
    // If the module returns null, this throws a NullPointerException with the message below, so
    // null never reaches the caller.
    return Preconditions.checkNotNull(
        instance.provideConnectionStateManager$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
