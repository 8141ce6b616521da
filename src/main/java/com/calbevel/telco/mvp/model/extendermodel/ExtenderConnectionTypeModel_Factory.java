package com.calbevel.telco.mvp.model.extendermodel;

import dagger.internal.Factory;

public final class ExtenderConnectionTypeModel_Factory implements Factory<ExtenderConnectionTypeModel> {
  private static final ExtenderConnectionTypeModel_Factory INSTANCE = new ExtenderConnectionTypeModel_Factory();

  @Override
  public ExtenderConnectionTypeModel get() {
    return new ExtenderConnectionTypeModel();
  }

  public static ExtenderConnectionTypeModel_Factory create() {
    return INSTANCE;
  }

  public static ExtenderConnectionTypeModel newInstance() {
    return new ExtenderConnectionTypeModel();
  }
}
