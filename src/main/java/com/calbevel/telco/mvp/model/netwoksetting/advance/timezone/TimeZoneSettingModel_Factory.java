package com.calbevel.telco.mvp.model.netwoksetting.advance.timezone;

import dagger.internal.Factory;

public final class TimeZoneSettingModel_Factory implements Factory<TimeZoneSettingModel> {
  private static final TimeZoneSettingModel_Factory INSTANCE = new TimeZoneSettingModel_Factory();

  @Override
  public TimeZoneSettingModel get() {
    return new TimeZoneSettingModel();
  }

  public static TimeZoneSettingModel_Factory create() {
    return INSTANCE;
  }

  public static TimeZoneSettingModel newInstance() {
    return new TimeZoneSettingModel();
  }
}
