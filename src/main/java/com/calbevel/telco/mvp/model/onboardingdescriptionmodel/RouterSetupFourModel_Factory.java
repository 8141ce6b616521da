package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class RouterSetupFourModel_Factory implements Factory<RouterSetupFourModel> {
  private static final RouterSetupFourModel_Factory INSTANCE = new RouterSetupFourModel_Factory();

  @Override
  public RouterSetupFourModel get() {
    return new RouterSetupFourModel();
  }

  public static RouterSetupFourModel_Factory create() {
    return INSTANCE;
  }

  public static RouterSetupFourModel newInstance() {
    return new RouterSetupFourModel();
  }
}
