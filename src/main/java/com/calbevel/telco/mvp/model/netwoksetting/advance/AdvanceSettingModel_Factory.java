package com.calbevel.telco.mvp.model.netwoksetting.advance;

import dagger.internal.Factory;

public final class AdvanceSettingModel_Factory implements Factory<AdvanceSettingModel> {
  private static final AdvanceSettingModel_Factory INSTANCE = new AdvanceSettingModel_Factory();

  @Override
  public AdvanceSettingModel get() {
    return new AdvanceSettingModel();
  }

  public static AdvanceSettingModel_Factory create() {
    return INSTANCE;
  }

  public static AdvanceSettingModel newInstance() {
    return new AdvanceSettingModel();
  }
}
