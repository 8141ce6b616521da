/*
 * Dagger factory that builds LocationReceiver from two providers. Each get() reads the current
 * BaseActivityView and Activity from them and passes both to newInstance, which calls the
 * constructor. create wraps the providers in a new factory.
 */
package com.calbevel.telco.utils.locationutils;

import android.app.Activity;

import com.calbevel.telco.mvp.view.BaseActivityView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationReceiver_Factory implements Factory<LocationReceiver> {
  private final Provider<BaseActivityView> baseActivityViewProvider;

  private final Provider<Activity> activityProvider;

  public LocationReceiver_Factory(Provider<BaseActivityView> baseActivityViewProvider,
      Provider<Activity> activityProvider) {
    this.baseActivityViewProvider = baseActivityViewProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public LocationReceiver get() {
    // The providers are read on every call and nothing is cached, so each get() returns a new
    // LocationReceiver.
    return newInstance(baseActivityViewProvider.get(), activityProvider.get());
  }

  public static LocationReceiver_Factory create(Provider<BaseActivityView> baseActivityViewProvider,
      Provider<Activity> activityProvider) {
    return new LocationReceiver_Factory(baseActivityViewProvider, activityProvider);
  }

  /**
   * Lets callers build one directly when both dependencies are already at hand.
   */
  public static LocationReceiver newInstance(BaseActivityView baseActivityView,
      Activity activity) {
    return new LocationReceiver(baseActivityView, activity);
  }
}
