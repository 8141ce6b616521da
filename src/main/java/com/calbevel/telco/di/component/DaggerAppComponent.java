/*
 * Wires the app's dependency graph from a single AppModule. A builder takes the module, the
 * private constructor builds a chain of providers once, and the two inject methods fill fields on
 * objects that already exist. Fragments receive one shared ModelFactory backed by a map from 36
 * ViewModel classes to their providers, so any listed model can be obtained by its class.
 * Presenters instead receive a connection watcher and an error message fetched straight from the
 * module's provider methods at each injection, with nothing cached here. The providers chain from
 * context to error message to AuthModel to the map to the factory, so they must be built in that
 * order.
 */
package com.calbevel.telco.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.calbevel.arrisconnectionwatcher.InternetConnectStateWatcher;
import com.calbevel.telco.di.module.AppModule;
import com.calbevel.telco.di.module.AppModule_ProvideApplicationFactory;
import com.calbevel.telco.di.module.AppModule_ProvideConnectionStateManager$app_releaseFactory;
import com.calbevel.telco.di.module.AppModule_ProvideContextFactory;
import com.calbevel.telco.di.module.AppModule_ProvideErrorMessageFactory;
import com.calbevel.telco.di.module.ModelFactory;
import com.calbevel.telco.di.module.ModelFactory_Factory;
import com.calbevel.telco.di.module.RepositoryModule;
import com.calbevel.telco.mvp.model.CreateNetworkModel;
import com.calbevel.telco.mvp.model.CreateNetworkModel_Factory;
import com.calbevel.telco.mvp.model.ErrorHolderModel;
import com.calbevel.telco.mvp.model.ErrorHolderModel_Factory;
import com.calbevel.telco.mvp.model.LCAModel;
import com.calbevel.telco.mvp.model.LCAModel_Factory;
import com.calbevel.telco.mvp.model.authetication.AuthModel;
import com.calbevel.telco.mvp.model.authetication.AuthModel_Factory;
import com.calbevel.telco.mvp.model.authetication.ConnecttoWifiModel;
import com.calbevel.telco.mvp.model.authetication.ConnecttoWifiModel_Factory;
import com.calbevel.telco.mvp.model.authetication.GetStartedModel;
import com.calbevel.telco.mvp.model.authetication.GetStartedModel_Factory;
import com.calbevel.telco.mvp.model.authetication.PermissionManagerModel;
import com.calbevel.telco.mvp.model.authetication.PermissionManagerModel_Factory;
import com.calbevel.telco.mvp.model.authetication.PermissionModel;
import com.calbevel.telco.mvp.model.authetication.PermissionModel_Factory;
import com.calbevel.telco.mvp.model.authetication.ResetScreenModel;
import com.calbevel.telco.mvp.model.authetication.ResetScreenModel_Factory;
import com.calbevel.telco.mvp.model.authetication.TroubleShootModel;
import com.calbevel.telco.mvp.model.authetication.TroubleShootModel_Factory;
import com.calbevel.telco.mvp.model.authetication.WelcomeScreenModel;
import com.calbevel.telco.mvp.model.authetication.WelcomeScreenModel_Factory;
import com.calbevel.telco.mvp.model.dashboard.DashboardModel;
import com.calbevel.telco.mvp.model.dashboard.DashboardModel_Factory;
import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel;
import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel_Factory;
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel;
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel_Factory;
import com.calbevel.telco.mvp.model.extendermodel.ExtenderConnectionTypeModel;
import com.calbevel.telco.mvp.model.extendermodel.ExtenderConnectionTypeModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel;
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.advance.AdvanceSettingModel;
import com.calbevel.telco.mvp.model.netwoksetting.advance.AdvanceSettingModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationModel;
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration.LanIPConfigurationModel;
import com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration.LanIPConfigurationModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingModel;
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.advance.timezone.TimeZoneSettingModel;
import com.calbevel.telco.mvp.model.netwoksetting.advance.timezone.TimeZoneSettingModel_Factory;
import com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration.WanIPConfigurationModel;
import com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration.WanIPConfigurationModel_Factory;
import com.calbevel.telco.mvp.model.networktopology.AboutModel;
import com.calbevel.telco.mvp.model.networktopology.AboutModel_Factory;
import com.calbevel.telco.mvp.model.networktopology.NetworkMapSubModel;
import com.calbevel.telco.mvp.model.networktopology.NetworkMapSubModel_Factory;
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel;
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingDescriptionModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingDescriptionModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkConfigOptionsModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkConfigOptionsModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkSelectionModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkSelectionModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingOptimizeTipsModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingOptimizeTipsModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFiveModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFiveModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFourModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFourModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupThreeModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupThreeModel_Factory;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupTwoModel;
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupTwoModel_Factory;
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel;
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel_Factory;
import com.calbevel.telco.mvp.model.setting.SettingModel;
import com.calbevel.telco.mvp.model.setting.SettingModel_Factory;
import com.calbevel.telco.mvp.presenter.BasePresenter_MembersInjector;
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter;
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter_MembersInjector;
import com.calbevel.telco.ui.fragment.DaggerFragment;
import com.calbevel.telco.ui.fragment.DaggerFragment_MembersInjector;
import com.calbevel.telco.utils.ErrorMessage;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because the two direct getters below call the module's provider
   * methods on every presenter injection; the providers built in initialize capture the module
   * separately.
   */
  private final AppModule appModule;

  /**
   * Read only by initialize, as the input to provideErrorMessageProvider.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Feeds AuthModel creation only; presenter injection does not use it and calls getErrorMessage
   * instead.
   */
  private Provider<ErrorMessage> provideErrorMessageProvider;

  /**
   * No DoubleCheck wrapper is applied here, unlike modelFactoryProvider.
   */
  private Provider<AuthModel> authModelProvider;

  /**
   * Maps each ViewModel class to the provider that builds it. Values are stored as
   * Provider<ViewModel> through raw casts, so the key class and the product of its provider must
   * be kept matching by hand when an entry is added.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the ModelFactory and every later get()
   * returns that same instance; all injected fragments share it.
   */
  private Provider<ModelFactory> modelFactoryProvider;

  /**
   * Private, so instances come only through Builder.build, which has already checked that the
   * module is non-null. The field is assigned before initialize runs, though initialize works from
   * the parameter.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * Entry point: call appModule(...) and then build(); repositoryModule(...) may be called but is
   * not required.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called once per AuthPresenter injection. It passes the module's application into the module's
   * connection-state method directly, bypassing any Provider, so this class keeps no copy and each
   * call returns whatever the module returns.
   */
  private InternetConnectStateWatcher getInternetConnectStateWatcher() {
    return AppModule_ProvideConnectionStateManager$app_releaseFactory
        .provideConnectionStateManager$app_release(
            appModule, AppModule_ProvideApplicationFactory.provideApplication(appModule));
  }

  /**
   * Same direct-call pattern as above: the module's context goes into its error-message method.
   * This is separate from provideErrorMessageProvider, which only feeds AuthModel.
   */
  private ErrorMessage getErrorMessage() {
    return AppModule_ProvideErrorMessageFactory.provideErrorMessage(
        appModule, AppModule_ProvideContextFactory.provideContext(appModule));
  }

  /**
   * The raw Provider casts in the map are needed because generic Provider types are invariant: a
   * Provider<AuthModel> is not a Provider<ViewModel>. Casting through the raw type raises
   * unchecked warnings, which this annotation silences.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    // Steps run in dependency order. Each create call receives a provider assigned by an earlier
    // step, so moving an assignment below its consumer would hand over a field that is still null.
    this.provideContextProvider = AppModule_ProvideContextFactory.create(appModuleParam);
    this.provideErrorMessageProvider =
        AppModule_ProvideErrorMessageFactory.create(appModuleParam, provideContextProvider);
    this.authModelProvider = AuthModel_Factory.create(provideErrorMessageProvider);
    // The size hint 36 equals the number of put calls below, so it should change along with them.
    // Only AuthModel needs a dependency, so its entry reuses authModelProvider, while every other
    // entry gets a no-argument factory.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(36)
            .put(AuthModel.class, (Provider) authModelProvider)
            .put(ResetScreenModel.class, (Provider) ResetScreenModel_Factory.create())
            .put(WifiSettingModel.class, (Provider) WifiSettingModel_Factory.create())
            .put(ConnecttoWifiModel.class, (Provider) ConnecttoWifiModel_Factory.create())
            .put(GetStartedModel.class, (Provider) GetStartedModel_Factory.create())
            .put(GetStartedDashBoardModel.class, (Provider) GetStartedDashBoardModel_Factory.create())
            .put(DashboardModel.class, (Provider) DashboardModel_Factory.create())
            .put(LCAModel.class, (Provider) LCAModel_Factory.create())
            .put(RouterInfoMapModel.class, (Provider) RouterInfoMapModel_Factory.create())
            .put(NetworkMapSubModel.class, (Provider) NetworkMapSubModel_Factory.create())
            .put(CreateNetworkModel.class, (Provider) CreateNetworkModel_Factory.create())
            .put(SettingModel.class, (Provider) SettingModel_Factory.create())
            .put(AdvanceSettingModel.class, (Provider) AdvanceSettingModel_Factory.create())
            .put(TimeZoneSettingModel.class, (Provider) TimeZoneSettingModel_Factory.create())
            .put(WanIPConfigurationModel.class, (Provider) WanIPConfigurationModel_Factory.create())
            .put(LanIPConfigurationModel.class, (Provider) LanIPConfigurationModel_Factory.create())
            .put(DNSConfigurationModel.class, (Provider) DNSConfigurationModel_Factory.create())
            .put(PortForwardingModel.class, (Provider) PortForwardingModel_Factory.create())
            .put(AddMaxModel.class, (Provider) AddMaxModel_Factory.create())
            .put(ExtenderConnectionTypeModel.class, (Provider) ExtenderConnectionTypeModel_Factory.create())
            .put(WelcomeScreenModel.class, (Provider) WelcomeScreenModel_Factory.create())
            .put(PermissionManagerModel.class, (Provider) PermissionManagerModel_Factory.create())
            .put(OnBoardingDescriptionModel.class, (Provider) OnBoardingDescriptionModel_Factory.create())
            .put(OnBoardingNetworkSelectionModel.class, (Provider) OnBoardingNetworkSelectionModel_Factory.create())
            .put(OnBoardingNetworkConfigOptionsModel.class, (Provider) OnBoardingNetworkConfigOptionsModel_Factory.create())
            .put(OnBoardingOptimizeTipsModel.class, (Provider) OnBoardingOptimizeTipsModel_Factory.create())
            .put(ParentalControlModel.class, (Provider) ParentalControlModel_Factory.create())
            .put(RouterSetupTwoModel.class, (Provider) RouterSetupTwoModel_Factory.create())
            .put(RouterSetupThreeModel.class, (Provider) RouterSetupThreeModel_Factory.create())
            .put(RouterSetupFourModel.class, (Provider) RouterSetupFourModel_Factory.create())
            .put(RouterSetupFiveModel.class, (Provider) RouterSetupFiveModel_Factory.create())
            .put(RouterSetupModel.class, (Provider) RouterSetupModel_Factory.create())
            .put(PermissionModel.class, (Provider) PermissionModel_Factory.create())
            .put(ErrorHolderModel.class, (Provider) ErrorHolderModel_Factory.create())
            .put(TroubleShootModel.class, (Provider) TroubleShootModel_Factory.create())
            .put(AboutModel.class, (Provider) AboutModel_Factory.create())
            .build();
    // Built last because it consumes the finished map; DoubleCheck turns the plain factory into a
    // single-instance provider.
    this.modelFactoryProvider =
        DoubleCheck.provider(ModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Fills the injected fields of a fragment created elsewhere; the component never constructs the
   * fragment itself.
   */
  @Override
  public void inject(DaggerFragment daggerFragment) {
    injectDaggerFragment(daggerFragment);
  }

  /**
   * Same contract for presenters: the caller supplies an existing AuthPresenter and only its
   * fields are set.
   */
  @Override
  public void inject(AuthPresenter presenter) {
    injectAuthPresenter(presenter);
  }

  /**
   * Hands the fragment the shared ModelFactory. The first fragment injected triggers its creation,
   * and the object returned is the same one passed in.
   */
  private DaggerFragment injectDaggerFragment(DaggerFragment instance) {
    DaggerFragment_MembersInjector.injectViewModelFactory(instance, modelFactoryProvider.get());
    return instance;
  }

  /**
   * Sets two fields: the watcher through BasePresenter_MembersInjector and the error message
   * through AuthPresenter_MembersInjector. Both getters run here on every call, so each presenter
   * injection asks the module anew.
   */
  private AuthPresenter injectAuthPresenter(AuthPresenter instance) {
    BasePresenter_MembersInjector.injectInternetConnectStateWatcher(instance,
        getInternetConnectStateWatcher());
    AuthPresenter_MembersInjector.injectErrorMessage(instance, getErrorMessage());
    return instance;
  }

  /**
   * Collects the module before construction. appModule is mandatory, while repositoryModule is
   * accepted but not kept.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, rather than leaving the failure to build
      // time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // Null-checks the argument and returns without storing it, so passing a module here changes
      // nothing in the built component.
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule(...) was never called, since the field then
      // stays null.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
