/*
 * Dagger factory for AuthModel that holds an ErrorMessage provider. Each get() builds a new model
 * and fills its errorMessage field through AuthModel_MembersInjector.
 */
package com.calbevel.telco.mvp.model.authetication;

import com.calbevel.telco.utils.ErrorMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthModel_Factory implements Factory<AuthModel> {
  private final Provider<ErrorMessage> errorMessageProvider;

  public AuthModel_Factory(Provider<ErrorMessage> errorMessageProvider) {
    this.errorMessageProvider = errorMessageProvider;
  }

  @Override
  public AuthModel get() {
    AuthModel instance = new AuthModel();
    // The provider is queried once per get(), so each model gets whatever ErrorMessage the
    // provider returns at that time.
    AuthModel_MembersInjector.injectErrorMessage(instance, errorMessageProvider.get());
    return instance;
  }

  public static AuthModel_Factory create(Provider<ErrorMessage> errorMessageProvider) {
    return new AuthModel_Factory(errorMessageProvider);
  }

  /**
   * Builds a model without injection, so errorMessage stays unset.
   */
  public static AuthModel newInstance() {
    return new AuthModel();
  }
}
