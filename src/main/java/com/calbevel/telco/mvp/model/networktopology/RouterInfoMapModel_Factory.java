package com.calbevel.telco.mvp.model.networktopology;

import dagger.internal.Factory;

public final class RouterInfoMapModel_Factory implements Factory<RouterInfoMapModel> {
  private static final RouterInfoMapModel_Factory INSTANCE = new RouterInfoMapModel_Factory();

  @Override
  public RouterInfoMapModel get() {
    return new RouterInfoMapModel();
  }

  public static RouterInfoMapModel_Factory create() {
    return INSTANCE;
  }

  public static RouterInfoMapModel newInstance() {
    return new RouterInfoMapModel();
  }
}
