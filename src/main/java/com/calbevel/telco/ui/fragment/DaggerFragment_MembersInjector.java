package com.calbevel.telco.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for DaggerFragment. Only viewModelFactory is set.
 */
public final class DaggerFragment_MembersInjector implements MembersInjector<DaggerFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DaggerFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DaggerFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DaggerFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DaggerFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DaggerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
