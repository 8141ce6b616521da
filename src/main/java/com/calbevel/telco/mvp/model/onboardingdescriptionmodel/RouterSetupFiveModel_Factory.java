package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class RouterSetupFiveModel_Factory implements Factory<RouterSetupFiveModel> {
  private static final RouterSetupFiveModel_Factory INSTANCE = new RouterSetupFiveModel_Factory();

  @Override
  public RouterSetupFiveModel get() {
    return new RouterSetupFiveModel();
  }

  public static RouterSetupFiveModel_Factory create() {
    return INSTANCE;
  }

  public static RouterSetupFiveModel newInstance() {
    return new RouterSetupFiveModel();
  }
}
