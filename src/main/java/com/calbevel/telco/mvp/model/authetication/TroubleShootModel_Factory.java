/*
 * Dagger factory for TroubleShootModel: get() and newInstance() each return a new model, and
 * create() always returns one shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class TroubleShootModel_Factory implements Factory<TroubleShootModel> {
  private static final TroubleShootModel_Factory INSTANCE = new TroubleShootModel_Factory();

  @Override
  public TroubleShootModel get() {
    return new TroubleShootModel();
  }

  public static TroubleShootModel_Factory create() {
    return INSTANCE;
  }

  public static TroubleShootModel newInstance() {
    return new TroubleShootModel();
  }
}
