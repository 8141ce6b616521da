package com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration;

import dagger.internal.Factory;

public final class DNSConfigurationModel_Factory implements Factory<DNSConfigurationModel> {
  private static final DNSConfigurationModel_Factory INSTANCE = new DNSConfigurationModel_Factory();

  @Override
  public DNSConfigurationModel get() {
    return new DNSConfigurationModel();
  }

  public static DNSConfigurationModel_Factory create() {
    return INSTANCE;
  }

  public static DNSConfigurationModel newInstance() {
    return new DNSConfigurationModel();
  }
}
