/*
 * Supplies a NotificationManager by passing an Application to AppModule's provide method. The
 * Application is read from the provider on every get(), and the static method takes one directly.
 */
package com.calbevel.telco.di.module;

import android.app.Application;

import com.calbevel.telco.managers.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationManager$app_releaseFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNotificationManager$app_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // No NotificationManager is kept here, so every get() goes back to the module.
    return provideNotificationManager$app_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideNotificationManager$app_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNotificationManager$app_releaseFactory(module, applicationProvider);
  }

  public static NotificationManager provideNotificationManager$app_release(AppModule instance,
      Application application) {
    // If the module returns null, this throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideNotificationManager$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
