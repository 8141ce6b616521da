package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class OnBoardingDescriptionModel_Factory implements Factory<OnBoardingDescriptionModel> {
  private static final OnBoardingDescriptionModel_Factory INSTANCE = new OnBoardingDescriptionModel_Factory();

  @Override
  public OnBoardingDescriptionModel get() {
    return new OnBoardingDescriptionModel();
  }

  public static OnBoardingDescriptionModel_Factory create() {
    return INSTANCE;
  }

  public static OnBoardingDescriptionModel newInstance() {
    return new OnBoardingDescriptionModel();
  }
}
