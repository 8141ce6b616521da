package com.calbevel.telco.mvp.model.netwoksetting;

import dagger.internal.Factory;

public final class WifiSettingModel_Factory implements Factory<WifiSettingModel> {
  private static final WifiSettingModel_Factory INSTANCE = new WifiSettingModel_Factory();

  @Override
  public WifiSettingModel get() {
    return new WifiSettingModel();
  }

  public static WifiSettingModel_Factory create() {
    return INSTANCE;
  }

  public static WifiSettingModel newInstance() {
    return new WifiSettingModel();
  }
}
