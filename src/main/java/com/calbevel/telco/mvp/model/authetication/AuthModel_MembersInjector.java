/*
 * Dagger members injector for AuthModel. It fills the errorMessage field either from a stored
 * provider in injectMembers or from a given value in the static injectErrorMessage.
 */
package com.calbevel.telco.mvp.model.authetication;

import com.calbevel.telco.utils.ErrorMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthModel_MembersInjector implements MembersInjector<AuthModel> {
  private final Provider<ErrorMessage> errorMessageProvider;

  public AuthModel_MembersInjector(Provider<ErrorMessage> errorMessageProvider) {
    this.errorMessageProvider = errorMessageProvider;
  }

  public static MembersInjector<AuthModel> create(Provider<ErrorMessage> errorMessageProvider) {
    return new AuthModel_MembersInjector(errorMessageProvider);
  }

  @Override
  public void injectMembers(AuthModel instance) {
    injectErrorMessage(instance, errorMessageProvider.get());
  }

  /**
   * Assigns the field directly, so AuthModel.errorMessage must be visible within this package.
   */
  public static void injectErrorMessage(AuthModel instance, ErrorMessage errorMessage) {
    instance.errorMessage = errorMessage;
  }
}
