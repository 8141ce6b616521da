/*
 * Dagger factory for WelcomeScreenModel: get() and newInstance() each return a new model, and
 * create() always returns one shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class WelcomeScreenModel_Factory implements Factory<WelcomeScreenModel> {
  private static final WelcomeScreenModel_Factory INSTANCE = new WelcomeScreenModel_Factory();

  @Override
  public WelcomeScreenModel get() {
    return new WelcomeScreenModel();
  }

  public static WelcomeScreenModel_Factory create() {
    return INSTANCE;
  }

  public static WelcomeScreenModel newInstance() {
    return new WelcomeScreenModel();
  }
}
