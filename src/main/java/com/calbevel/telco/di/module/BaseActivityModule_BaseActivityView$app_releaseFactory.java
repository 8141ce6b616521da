/*
 * Supplies the BaseActivityView held by a BaseActivityModule. It needs no other input, which is
 * why it has only the module field.
 */
package com.calbevel.telco.di.module;

import com.calbevel.telco.mvp.view.BaseActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_BaseActivityView$app_releaseFactory implements Factory<BaseActivityView> {
  private final BaseActivityModule module;

  public BaseActivityModule_BaseActivityView$app_releaseFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseActivityView get() {
    return baseActivityView$app_release(module);
  }

  public static BaseActivityModule_BaseActivityView$app_releaseFactory create(
      BaseActivityModule module) {
    return new BaseActivityModule_BaseActivityView$app_releaseFactory(module);
  }

  /**
   * DaggerBaseActivityComponent calls this static method directly, and it throws a
   * NullPointerException if the module returns null.
   */
  public static BaseActivityView baseActivityView$app_release(BaseActivityModule instance) {
    return Preconditions.checkNotNull(instance.baseActivityView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
