/*
 * Builds a NotificationManager by calling its constructor with an Application, which get() reads
 * from the provider each time. The static newInstance takes an Application directly.
 */
package com.calbevel.telco.managers;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Factory<NotificationManager> {
  private final Provider<Application> applicationProvider;

  public NotificationManager_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    return newInstance(applicationProvider.get());
  }

  public static NotificationManager_Factory create(Provider<Application> applicationProvider) {
    return new NotificationManager_Factory(applicationProvider);
  }

  public static NotificationManager newInstance(Application application) {
    // This bypasses AppModule and has no null check, unlike the module-based NotificationManager
    // factory.
    return new NotificationManager(application);
  }
}
