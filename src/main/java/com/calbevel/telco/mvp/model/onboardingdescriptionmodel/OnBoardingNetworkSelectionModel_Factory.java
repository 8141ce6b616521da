package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class OnBoardingNetworkSelectionModel_Factory implements Factory<OnBoardingNetworkSelectionModel> {
  private static final OnBoardingNetworkSelectionModel_Factory INSTANCE = new OnBoardingNetworkSelectionModel_Factory();

  @Override
  public OnBoardingNetworkSelectionModel get() {
    return new OnBoardingNetworkSelectionModel();
  }

  public static OnBoardingNetworkSelectionModel_Factory create() {
    return INSTANCE;
  }

  public static OnBoardingNetworkSelectionModel newInstance() {
    return new OnBoardingNetworkSelectionModel();
  }
}
