/*
 * Dagger factory for ErrorHolderModel: every get() or newInstance() makes a new model, and
 * create() returns one shared factory.
 */
package com.calbevel.telco.mvp.model;

import dagger.internal.Factory;

public final class ErrorHolderModel_Factory implements Factory<ErrorHolderModel> {
  private static final ErrorHolderModel_Factory INSTANCE = new ErrorHolderModel_Factory();

  @Override
  public ErrorHolderModel get() {
    return new ErrorHolderModel();
  }

  public static ErrorHolderModel_Factory create() {
    return INSTANCE;
  }

  public static ErrorHolderModel newInstance() {
    return new ErrorHolderModel();
  }
}
