package com.calbevel.telco.mvp.model.extendermodel;

import dagger.internal.Factory;

public final class AddMaxModel_Factory implements Factory<AddMaxModel> {
  private static final AddMaxModel_Factory INSTANCE = new AddMaxModel_Factory();

  @Override
  public AddMaxModel get() {
    return new AddMaxModel();
  }

  public static AddMaxModel_Factory create() {
    return INSTANCE;
  }

  public static AddMaxModel newInstance() {
    return new AddMaxModel();
  }
}
