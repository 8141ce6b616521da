package com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration;

import dagger.internal.Factory;

public final class WanIPConfigurationModel_Factory implements Factory<WanIPConfigurationModel> {
  private static final WanIPConfigurationModel_Factory INSTANCE = new WanIPConfigurationModel_Factory();

  @Override
  public WanIPConfigurationModel get() {
    return new WanIPConfigurationModel();
  }

  public static WanIPConfigurationModel_Factory create() {
    return INSTANCE;
  }

  public static WanIPConfigurationModel newInstance() {
    return new WanIPConfigurationModel();
  }
}
