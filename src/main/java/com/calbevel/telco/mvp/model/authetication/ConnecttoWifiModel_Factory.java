/*
 * Dagger factory for ConnecttoWifiModel: get() and newInstance() each return a new model, and
 * create() returns one shared factory.
 */
package com.calbevel.telco.mvp.model.authetication;

import dagger.internal.Factory;

public final class ConnecttoWifiModel_Factory implements Factory<ConnecttoWifiModel> {
  private static final ConnecttoWifiModel_Factory INSTANCE = new ConnecttoWifiModel_Factory();

  @Override
  public ConnecttoWifiModel get() {
    return new ConnecttoWifiModel();
  }

  public static ConnecttoWifiModel_Factory create() {
    return INSTANCE;
  }

  public static ConnecttoWifiModel newInstance() {
    return new ConnecttoWifiModel();
  }
}
