package com.calbevel.telco.mvp.model.dashboard;

import dagger.internal.Factory;

public final class GetStartedDashBoardModel_Factory implements Factory<GetStartedDashBoardModel> {
  private static final GetStartedDashBoardModel_Factory INSTANCE = new GetStartedDashBoardModel_Factory();

  @Override
  public GetStartedDashBoardModel get() {
    return new GetStartedDashBoardModel();
  }

  public static GetStartedDashBoardModel_Factory create() {
    return INSTANCE;
  }

  public static GetStartedDashBoardModel newInstance() {
    return new GetStartedDashBoardModel();
  }
}
