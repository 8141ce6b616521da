package com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding;

import dagger.internal.Factory;

public final class PortForwardingModel_Factory implements Factory<PortForwardingModel> {
  private static final PortForwardingModel_Factory INSTANCE = new PortForwardingModel_Factory();

  @Override
  public PortForwardingModel get() {
    return new PortForwardingModel();
  }

  public static PortForwardingModel_Factory create() {
    return INSTANCE;
  }

  public static PortForwardingModel newInstance() {
    return new PortForwardingModel();
  }
}
