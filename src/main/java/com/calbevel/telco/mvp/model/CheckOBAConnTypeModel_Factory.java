/*
 * Dagger factory for CheckOBAConnTypeModel: get() and newInstance() each return a new model, and
 * create() hands back the single shared factory instance.
 */
package com.calbevel.telco.mvp.model;

import dagger.internal.Factory;

public final class CheckOBAConnTypeModel_Factory implements Factory<CheckOBAConnTypeModel> {
  private static final CheckOBAConnTypeModel_Factory INSTANCE = new CheckOBAConnTypeModel_Factory();

  @Override
  public CheckOBAConnTypeModel get() {
    return new CheckOBAConnTypeModel();
  }

  public static CheckOBAConnTypeModel_Factory create() {
    return INSTANCE;
  }

  public static CheckOBAConnTypeModel newInstance() {
    return new CheckOBAConnTypeModel();
  }
}
