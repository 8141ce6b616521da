package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class RouterSetupThreeModel_Factory implements Factory<RouterSetupThreeModel> {
  private static final RouterSetupThreeModel_Factory INSTANCE = new RouterSetupThreeModel_Factory();

  @Override
  public RouterSetupThreeModel get() {
    return new RouterSetupThreeModel();
  }

  public static RouterSetupThreeModel_Factory create() {
    return INSTANCE;
  }

  public static RouterSetupThreeModel newInstance() {
    return new RouterSetupThreeModel();
  }
}
