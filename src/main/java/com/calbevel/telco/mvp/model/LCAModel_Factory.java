/*
 * Dagger factory for LCAModel: get() and newInstance() build new models, and create() returns a
 * shared factory.
 */
package com.calbevel.telco.mvp.model;

import dagger.internal.Factory;

public final class LCAModel_Factory implements Factory<LCAModel> {
  private static final LCAModel_Factory INSTANCE = new LCAModel_Factory();

  @Override
  public LCAModel get() {
    return new LCAModel();
  }

  public static LCAModel_Factory create() {
    return INSTANCE;
  }

  public static LCAModel newInstance() {
    return new LCAModel();
  }
}
