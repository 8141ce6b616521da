/*
 * Dagger factory for AutoConnectToWiFiModel: get() and newInstance() each build a fresh model with
 * no dependencies, while create() always returns the one shared factory instance.
 */
package com.calbevel.telco.mvp.model;

import dagger.internal.Factory;

public final class AutoConnectToWiFiModel_Factory implements Factory<AutoConnectToWiFiModel> {
  private static final AutoConnectToWiFiModel_Factory INSTANCE = new AutoConnectToWiFiModel_Factory();

  @Override
  public AutoConnectToWiFiModel get() {
    return new AutoConnectToWiFiModel();
  }

  public static AutoConnectToWiFiModel_Factory create() {
    return INSTANCE;
  }

  public static AutoConnectToWiFiModel newInstance() {
    return new AutoConnectToWiFiModel();
  }
}
