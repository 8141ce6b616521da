/*
 * Supplies an Executor from RepositoryModule's provideSingleThreadExecutor$app_release. It takes
 * no input besides the module, and each get() calls the module again.
 */
package com.calbevel.telco.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class RepositoryModule_ProvideSingleThreadExecutor$app_releaseFactory implements Factory<Executor> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideSingleThreadExecutor$app_releaseFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideSingleThreadExecutor$app_release(module);
  }

  public static RepositoryModule_ProvideSingleThreadExecutor$app_releaseFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideSingleThreadExecutor$app_releaseFactory(module);
  }

  public static Executor provideSingleThreadExecutor$app_release(RepositoryModule instance) {
    // If the module returns null, this throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideSingleThreadExecutor$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
