/*
 * Builds a component that fills in a BaseActivity's location field. The Builder stores a non-null
 * BaseActivityModule, and build() passes it to the private constructor. Each inject call asks that
 * module for a BaseActivityView, passes the view to the module's LocationReceiver provider, and
 * stores the result through BaseActivity_MembersInjector. The module must be set on the Builder
 * before build(), or build() throws.
 */
package com.calbevel.telco.di.component;

import com.calbevel.telco.di.module.BaseActivityModule;
import com.calbevel.telco.di.module.BaseActivityModule_BaseActivityView$app_releaseFactory;
import com.calbevel.telco.di.module.BaseActivityModule_ProvideLocationRecieverFactory;
import com.calbevel.telco.ui.activity.BaseActivity;
import com.calbevel.telco.ui.activity.BaseActivity_MembersInjector;
import com.calbevel.telco.utils.locationutils.LocationReceiver;

import dagger.internal.Preconditions;

public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  private final BaseActivityModule baseActivityModule;

  private DaggerBaseActivityComponent(BaseActivityModule baseActivityModuleParam) {
    this.baseActivityModule = baseActivityModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMLocationServices(instance, getLocationReceiver());
    return instance;
  }

  private LocationReceiver getLocationReceiver() {
    // The component keeps no view or receiver of its own, so every inject call asks the module
    // again for both.
    return BaseActivityModule_ProvideLocationRecieverFactory.provideLocationReciever(baseActivityModule, BaseActivityModule_BaseActivityView$app_releaseFactory.baseActivityView$app_release(baseActivityModule));
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModuleParam) {
      // A null module is rejected here, when it is set, rather than later at build().
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModuleParam);
      return this;
    }

    public BaseActivityComponent build() {
      Preconditions.checkBuilderRequirement(baseActivityModule, BaseActivityModule.class);
      return new DaggerBaseActivityComponent(baseActivityModule);
    }
  }
}
