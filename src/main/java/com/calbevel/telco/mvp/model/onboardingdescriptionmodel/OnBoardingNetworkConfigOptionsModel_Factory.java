package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class OnBoardingNetworkConfigOptionsModel_Factory implements Factory<OnBoardingNetworkConfigOptionsModel> {
  private static final OnBoardingNetworkConfigOptionsModel_Factory INSTANCE = new OnBoardingNetworkConfigOptionsModel_Factory();

  @Override
  public OnBoardingNetworkConfigOptionsModel get() {
    return new OnBoardingNetworkConfigOptionsModel();
  }

  public static OnBoardingNetworkConfigOptionsModel_Factory create() {
    return INSTANCE;
  }

  public static OnBoardingNetworkConfigOptionsModel newInstance() {
    return new OnBoardingNetworkConfigOptionsModel();
  }
}
