package com.calbevel.telco.ui.activity;

import com.calbevel.telco.utils.locationutils.LocationReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for BaseActivity. Only mLocationServices is set.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LocationReceiver> mLocationServicesProvider;

  public BaseActivity_MembersInjector(Provider<LocationReceiver> mLocationServicesProvider) {
    this.mLocationServicesProvider = mLocationServicesProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<LocationReceiver> mLocationServicesProvider) {
    return new BaseActivity_MembersInjector(mLocationServicesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMLocationServices(instance, mLocationServicesProvider.get());
  }

  public static void injectMLocationServices(BaseActivity instance,
      LocationReceiver mLocationServices) {
    instance.mLocationServices = mLocationServices;
  }
}
