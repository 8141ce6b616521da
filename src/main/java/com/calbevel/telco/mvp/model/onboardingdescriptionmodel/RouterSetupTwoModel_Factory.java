package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class RouterSetupTwoModel_Factory implements Factory<RouterSetupTwoModel> {
  private static final RouterSetupTwoModel_Factory INSTANCE = new RouterSetupTwoModel_Factory();

  @Override
  public RouterSetupTwoModel get() {
    return new RouterSetupTwoModel();
  }

  public static RouterSetupTwoModel_Factory create() {
    return INSTANCE;
  }

  public static RouterSetupTwoModel newInstance() {
    return new RouterSetupTwoModel();
  }
}
