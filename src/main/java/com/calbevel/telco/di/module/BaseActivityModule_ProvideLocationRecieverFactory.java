/*
 * Supplies a LocationReceiver by passing a BaseActivityView to BaseActivityModule's
 * provideLocationReciever. Through get(), the view comes from a provider, while
 * DaggerBaseActivityComponent calls the static method with a view it has already obtained.
 */
package com.calbevel.telco.di.module;

import com.calbevel.telco.mvp.view.BaseActivityView;
import com.calbevel.telco.utils.locationutils.LocationReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ProvideLocationRecieverFactory implements Factory<LocationReceiver> {
  private final BaseActivityModule module;

  private final Provider<BaseActivityView> baseActivityViewProvider;

  public BaseActivityModule_ProvideLocationRecieverFactory(BaseActivityModule module,
      Provider<BaseActivityView> baseActivityViewProvider) {
    this.module = module;
    this.baseActivityViewProvider = baseActivityViewProvider;
  }

  @Override
  public LocationReceiver get() {
    // The view is fetched from its provider on each call, before the module is asked for a
    // receiver.
    return provideLocationReciever(module, baseActivityViewProvider.get());
  }

  public static BaseActivityModule_ProvideLocationRecieverFactory create(BaseActivityModule module,
      Provider<BaseActivityView> baseActivityViewProvider) {
    return new BaseActivityModule_ProvideLocationRecieverFactory(module, baseActivityViewProvider);
  }

  public static LocationReceiver provideLocationReciever(BaseActivityModule instance,
      BaseActivityView bav) {
    // A null receiver from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationReciever(bav), "Cannot return null from a non-@Nullable @Provides method");
  }
}
