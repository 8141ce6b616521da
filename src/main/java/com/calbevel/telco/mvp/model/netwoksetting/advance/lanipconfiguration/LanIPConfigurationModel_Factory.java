package com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration;

import dagger.internal.Factory;

public final class LanIPConfigurationModel_Factory implements Factory<LanIPConfigurationModel> {
  private static final LanIPConfigurationModel_Factory INSTANCE = new LanIPConfigurationModel_Factory();

  @Override
  public LanIPConfigurationModel get() {
    return new LanIPConfigurationModel();
  }

  public static LanIPConfigurationModel_Factory create() {
    return INSTANCE;
  }

  public static LanIPConfigurationModel newInstance() {
    return new LanIPConfigurationModel();
  }
}
