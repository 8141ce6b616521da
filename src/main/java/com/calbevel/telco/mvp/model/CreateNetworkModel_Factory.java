/*
 * Dagger factory for CreateNetworkModel: each get() or newInstance() builds a new model, and
 * create() always returns the same factory.
 */
package com.calbevel.telco.mvp.model;

import dagger.internal.Factory;

public final class CreateNetworkModel_Factory implements Factory<CreateNetworkModel> {
  private static final CreateNetworkModel_Factory INSTANCE = new CreateNetworkModel_Factory();

  @Override
  public CreateNetworkModel get() {
    return new CreateNetworkModel();
  }

  public static CreateNetworkModel_Factory create() {
    return INSTANCE;
  }

  public static CreateNetworkModel newInstance() {
    return new CreateNetworkModel();
  }
}
