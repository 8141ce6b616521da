/*
 * Supplies an ErrorMessage by passing a Context, taken from its provider on each get(), to
 * AppModule's provideErrorMessage. The static method lets a caller skip the factory object and
 * pass the Context directly.
 */
package com.calbevel.telco.di.module;

import android.content.Context;

import com.calbevel.telco.utils.ErrorMessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorMessageFactory implements Factory<ErrorMessage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideErrorMessageFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMessage get() {
    return provideErrorMessage(module, contextProvider.get());
  }

  public static AppModule_ProvideErrorMessageFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideErrorMessageFactory(module, contextProvider);
  }

  public static ErrorMessage provideErrorMessage(AppModule instance, Context context) {
    // A null ErrorMessage from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideErrorMessage(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
