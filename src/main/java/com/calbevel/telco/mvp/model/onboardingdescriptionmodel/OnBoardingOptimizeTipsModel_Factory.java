package com.calbevel.telco.mvp.model.onboardingdescriptionmodel;

import dagger.internal.Factory;

public final class OnBoardingOptimizeTipsModel_Factory implements Factory<OnBoardingOptimizeTipsModel> {
  private static final OnBoardingOptimizeTipsModel_Factory INSTANCE = new OnBoardingOptimizeTipsModel_Factory();

  @Override
  public OnBoardingOptimizeTipsModel get() {
    return new OnBoardingOptimizeTipsModel();
  }

  public static OnBoardingOptimizeTipsModel_Factory create() {
    return INSTANCE;
  }

  public static OnBoardingOptimizeTipsModel newInstance() {
    return new OnBoardingOptimizeTipsModel();
  }
}
