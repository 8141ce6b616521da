/*
 * Builds a ModelFactory from a map that links each ViewModel class to a provider of that
 * ViewModel. The map is taken from its provider on each get() and handed to ModelFactory's
 * constructor.
 */
package com.calbevel.telco.di.module;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ModelFactory_Factory implements Factory<ModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ModelFactory get() {
    return newInstance(viewModelsProvider.get());
  }

  public static ModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ModelFactory_Factory(viewModelsProvider);
  }

  public static ModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // This calls the constructor directly and does not go through a module method, so no null
    // check is applied to the result or the map here.
    return new ModelFactory(viewModels);
  }
}
