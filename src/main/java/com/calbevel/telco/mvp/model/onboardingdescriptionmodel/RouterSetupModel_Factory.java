package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class RouterSetupModel_Factory implements Factory<RouterSetupModel> {
  private static final RouterSetupModel_Factory INSTANCE = new RouterSetupModel_Factory();

  @Override
  public RouterSetupModel get() {
    return new RouterSetupModel();
  }

  public static RouterSetupModel_Factory create() {
    return INSTANCE;
  }

  public static RouterSetupModel newInstance() {
    return new RouterSetupModel();
  }
}
