/*
 * Dagger factory for ResetScreenModel: each get() or newInstance() builds a new model, and
 * create() returns one shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class ResetScreenModel_Factory implements Factory<ResetScreenModel> {
  private static final ResetScreenModel_Factory INSTANCE = new ResetScreenModel_Factory();

  @Override
  public ResetScreenModel get() {
    return new ResetScreenModel();
  }

  public static ResetScreenModel_Factory create() {
    return INSTANCE;
  }

  public static ResetScreenModel newInstance() {
    return new ResetScreenModel();
  }
}
