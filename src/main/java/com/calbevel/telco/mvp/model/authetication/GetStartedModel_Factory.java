/*
 * Dagger factory for GetStartedModel: every get() or newInstance() makes a new model, and create()
 * returns one shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class GetStartedModel_Factory implements Factory<GetStartedModel> {
  private static final GetStartedModel_Factory INSTANCE = new GetStartedModel_Factory();

  @Override
  public GetStartedModel get() {
    return new GetStartedModel();
  }

  public static GetStartedModel_Factory create() {
    return INSTANCE;
  }

  public static GetStartedModel newInstance() {
    return new GetStartedModel();
  }
}
