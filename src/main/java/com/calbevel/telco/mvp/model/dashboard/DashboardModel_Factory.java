package com.calbevel.telco.mvp.model.dashboard;

import dagger.internal.Factory;

public final class DashboardModel_Factory implements Factory<DashboardModel> {
  private static final DashboardModel_Factory INSTANCE = new DashboardModel_Factory();

  @Override
  public DashboardModel get() {
    return new DashboardModel();
  }

  public static DashboardModel_Factory create() {
    return INSTANCE;
  }

  public static DashboardModel newInstance() {
    return new DashboardModel();
  }
}
