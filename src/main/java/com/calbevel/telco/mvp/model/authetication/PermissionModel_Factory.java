/*
 * Dagger factory for PermissionModel: each get() or newInstance() builds a new model, and create()
 * returns one shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class PermissionModel_Factory implements Factory<PermissionModel> {
  private static final PermissionModel_Factory INSTANCE = new PermissionModel_Factory();

  @Override
  public PermissionModel get() {
    return new PermissionModel();
  }

  public static PermissionModel_Factory create() {
    return INSTANCE;
  }

  public static PermissionModel newInstance() {
    return new PermissionModel();
  }
}
