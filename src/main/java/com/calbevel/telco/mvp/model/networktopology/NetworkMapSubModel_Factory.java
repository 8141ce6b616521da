package com.calbevel.telco.mvp.model.networktopology;

import dagger.internal.Factory;

public final class NetworkMapSubModel_Factory implements Factory<NetworkMapSubModel> {
  private static final NetworkMapSubModel_Factory INSTANCE = new NetworkMapSubModel_Factory();

  @Override
  public NetworkMapSubModel get() {
    return new NetworkMapSubModel();
  }

  public static NetworkMapSubModel_Factory create() {
    return INSTANCE;
  }

  public static NetworkMapSubModel newInstance() {
    return new NetworkMapSubModel();
  }
}
