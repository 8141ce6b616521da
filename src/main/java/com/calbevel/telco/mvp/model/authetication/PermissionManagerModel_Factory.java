/*
 * Dagger factory for PermissionManagerModel: get() and newInstance() each build a fresh model with
 * no dependencies, and create() returns the single shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class PermissionManagerModel_Factory implements Factory<PermissionManagerModel> {
  private static final PermissionManagerModel_Factory INSTANCE = new PermissionManagerModel_Factory();

  @Override
  public PermissionManagerModel get() {
    return new PermissionManagerModel();
  }

  public static PermissionManagerModel_Factory create() {
    return INSTANCE;
  }

  public static PermissionManagerModel newInstance() {
    return new PermissionManagerModel();
  }
}
