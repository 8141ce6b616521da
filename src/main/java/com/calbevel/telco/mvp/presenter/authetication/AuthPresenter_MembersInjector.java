package com.calbevel.telco.mvp.presenter.authetication;

import com.calbevel.arrisconnectionwatcher.InternetConnectStateWatcher;
import com.calbevel.telco.mvp.presenter.BasePresenter_MembersInjector;
import com.calbevel.telco.utils.ErrorMessage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector for AuthPresenter. The inherited internetConnectStateWatcher is set through
 * BasePresenter_MembersInjector, then errorMessage here.
 */
public final class AuthPresenter_MembersInjector implements MembersInjector<AuthPresenter> {
  private final Provider<InternetConnectStateWatcher> internetConnectStateWatcherProvider;

  private final Provider<ErrorMessage> errorMessageProvider;

  public AuthPresenter_MembersInjector(
      Provider<InternetConnectStateWatcher> internetConnectStateWatcherProvider,
      Provider<ErrorMessage> errorMessageProvider) {
    this.internetConnectStateWatcherProvider = internetConnectStateWatcherProvider;
    this.errorMessageProvider = errorMessageProvider;
  }

  public static MembersInjector<AuthPresenter> create(
      Provider<InternetConnectStateWatcher> internetConnectStateWatcherProvider,
      Provider<ErrorMessage> errorMessageProvider) {
    return new AuthPresenter_MembersInjector(internetConnectStateWatcherProvider,
        errorMessageProvider);
  }

  @Override
  public void injectMembers(AuthPresenter instance) {
    BasePresenter_MembersInjector.injectInternetConnectStateWatcher(instance,
        internetConnectStateWatcherProvider.get());
    injectErrorMessage(instance, errorMessageProvider.get());
  }

  public static void injectErrorMessage(AuthPresenter instance, ErrorMessage errorMessage) {
    instance.errorMessage = errorMessage;
  }
}
