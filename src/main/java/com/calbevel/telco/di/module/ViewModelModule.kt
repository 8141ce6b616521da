/*
 * Registers the app's ViewModel classes with Dagger. One method makes ModelFactory the answer
 * whenever ViewModelProvider.Factory is injected, and every other method adds one entry to a
 * Dagger map whose key is the class named in ViewModelKey and whose value is the bound model.
 * Dagger gathers all @IntoMap entries with the same key and value types into a single map at
 * compile time, so a model class can be found in that map only if it has a method here. None of
 * the methods has a body; Dagger builds the wiring from their signatures alone.
 */
package com.calbevel.telco.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calbevel.telco.mvp.model.CreateNetworkModel
import com.calbevel.telco.mvp.model.ErrorHolderModel
import com.calbevel.telco.mvp.model.LCAModel
import com.calbevel.telco.mvp.model.authetication.AuthModel
import com.calbevel.telco.mvp.model.authetication.ConnecttoWifiModel
import com.calbevel.telco.mvp.model.authetication.GetStartedModel
import com.calbevel.telco.mvp.model.authetication.PermissionManagerModel
import com.calbevel.telco.mvp.model.authetication.PermissionModel
import com.calbevel.telco.mvp.model.authetication.ResetScreenModel
import com.calbevel.telco.mvp.model.authetication.TroubleShootModel
import com.calbevel.telco.mvp.model.authetication.WelcomeScreenModel
import com.calbevel.telco.mvp.model.dashboard.DashboardModel
import com.calbevel.telco.mvp.model.dashboard.GetStartedDashBoardModel
import com.calbevel.telco.mvp.model.extendermodel.AddMaxModel
import com.calbevel.telco.mvp.model.extendermodel.ExtenderConnectionTypeModel
import com.calbevel.telco.mvp.model.netwoksetting.WifiSettingModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.AdvanceSettingModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.dnsconfiguration.DNSConfigurationModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.lanipconfiguration.LanIPConfigurationModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.portforwarding.PortForwardingModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.timezone.TimeZoneSettingModel
import com.calbevel.telco.mvp.model.netwoksetting.advance.wanipconfiguration.WanIPConfigurationModel
import com.calbevel.telco.mvp.model.networktopology.AboutModel
import com.calbevel.telco.mvp.model.networktopology.NetworkMapSubModel
import com.calbevel.telco.mvp.model.networktopology.RouterInfoMapModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingDescriptionModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkConfigOptionsModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingNetworkSelectionModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.OnBoardingOptimizeTipsModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFiveModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupFourModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupThreeModel
import com.calbevel.telco.mvp.model.onboardingdescriptionmodel.RouterSetupTwoModel
import com.calbevel.telco.mvp.model.parentalcontrol.ParentalControlModel
import com.calbevel.telco.mvp.model.setting.SettingModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule
{
    // When any class asks for ViewModelProvider.Factory, Dagger supplies ModelFactory's binding
    // instead. ModelFactory must itself be injectable, for example through an @Inject constructor,
    // or the graph fails to compile. @Binds adds no scope, so the factory's lifetime follows
    // ModelFactory's own binding.
    @Binds
    internal abstract fun bindViewModelFactory(factory: ModelFactory) : ViewModelProvider.Factory

    // Each @Binds @IntoMap method adds one map entry, with the class in ViewModelKey as the key
    // and this parameter's binding as the value, so the parameter type must extend ViewModel and
    // be constructible by Dagger. The method name, bindSplashModel here, plays no part in lookups;
    // only the key and the parameter type matter, and two methods with the same key stop the
    // build.
    @Binds
    @IntoMap
    @ViewModelKey(AuthModel::class)
    internal abstract fun bindSplashModel(model: AuthModel) : ViewModel

    // Dagger checks only that keys are unique, not that a key names the parameter's own class; if
    // they ever differ, a lookup by the key class hands back an object of the other class.
    @Binds
    @IntoMap
    @ViewModelKey(LCAModel::class)
    internal abstract fun bindLCASampleModel(model : LCAModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateNetworkModel::class)
    internal abstract fun bindCreateNetworkModel(createNetworkModel: CreateNetworkModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GetStartedModel::class)
    internal abstract fun bindGetstartedModel(getstartedModel: GetStartedModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ErrorHolderModel::class)
    internal abstract fun bindAuthErrorHolderModel(errorHolderModel: ErrorHolderModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TroubleShootModel::class)
    internal abstract fun bindTroubleShootModel(model: TroubleShootModel) : ViewModel


    // The parameter name getstartedModel also appears in bindGetstartedModel; parameter names are
    // local to each method and Dagger ignores them, so this causes no clash.
    @Binds
    @IntoMap
    @ViewModelKey(GetStartedDashBoardModel::class)
    internal abstract fun bindGetstartedDashBoardModel(getstartedModel: GetStartedDashBoardModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ExtenderConnectionTypeModel::class)
    internal abstract fun bindExtenderConnectionTypeModel(extenderConnectionTypeModel: ExtenderConnectionTypeModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ConnecttoWifiModel::class)
    internal abstract fun bindConnecttowifiModel(connecttoWifiModel: ConnecttoWifiModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WifiSettingModel::class)
    internal abstract fun bindWifisettingModel(wifiSettingModel: WifiSettingModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DashboardModel::class)
    internal abstract fun bindDashboardModel(dashboardModel: DashboardModel) : ViewModel

    // Registered under RouterInfoMapModel although the method name speaks of a network map;
    // lookups must use RouterInfoMapModel::class.
    @Binds
    @IntoMap
    @ViewModelKey(RouterInfoMapModel::class)
    internal abstract fun bindNetworkMapModel(networkMapModel: RouterInfoMapModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NetworkMapSubModel::class)
    internal abstract fun bindNetworkMapSubModel(networkMapSubModel: NetworkMapSubModel) : ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(WelcomeScreenModel::class)
    internal abstract fun bindWelcomeScreenModel(welcomeScreenModel: WelcomeScreenModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetScreenModel::class)
    internal abstract fun bindResetScreenModel(resetScreenModel: ResetScreenModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PermissionModel::class)
    internal abstract fun bindPermissionModel(permissionModel: PermissionModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingModel::class)
    internal abstract fun bindSettingModel(settingModel: SettingModel) : ViewModel

    // The five router setup models are distinct classes, so each needs its own entry; registering
    // one does not make the others available, even if they share a parent.
    @Binds
    @IntoMap
    @ViewModelKey(RouterSetupModel::class)
    internal abstract fun bindRouerSetupModel(routerSetupModel: RouterSetupModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RouterSetupTwoModel::class)
    internal abstract fun bindRouterSetupTwoModel(routerSetupTwoModel: RouterSetupTwoModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RouterSetupThreeModel::class)
    internal abstract fun bindRouterSetupThreeModel(routerSetupThreeModel: RouterSetupThreeModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RouterSetupFourModel::class)
    internal abstract fun bindRouterSetupFourModel(routerSetupFourModel: RouterSetupFourModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RouterSetupFiveModel::class)
    internal abstract fun bindRouterSetupFiveModel(routerSetupFiveModel: RouterSetupFiveModel) : ViewModel

    // Parameters named with a capital letter, as here, are legal Kotlin and have no effect on the
    // binding.
    @Binds
    @IntoMap
    @ViewModelKey(ParentalControlModel::class)
    internal abstract fun bindParentalControlModel(ParentalControlModel: ParentalControlModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AddMaxModel::class)
    internal abstract fun bindAddMaxModel(AddMaxModel: AddMaxModel) : ViewModel

    // The four onboarding models follow the same pattern; each needs its own binding elsewhere in
    // the graph for this entry to compile.
    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingDescriptionModel::class)
    internal abstract fun bindOnBoardingDescriptionModel(onBoardingDescriptionModel: OnBoardingDescriptionModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingOptimizeTipsModel::class)
    internal abstract fun bindOnBoardingOptimizeTipsModel(onBoardingOptimizeTipsModel: OnBoardingOptimizeTipsModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingNetworkConfigOptionsModel::class)
    internal abstract fun bindOnBoardingNetworkConfigOptionsModel(onBoardingNetworkConfigOptionsModel: OnBoardingNetworkConfigOptionsModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnBoardingNetworkSelectionModel::class)
    internal abstract fun bindOnBoardingNetworkSelectionModel(onBoardingNetworkSelectionModel: OnBoardingNetworkSelectionModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(PermissionManagerModel::class)
    internal abstract fun bindPermissionManagerModel(PermissionManagerModel: PermissionManagerModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutModel::class)
    internal abstract fun bindAboutModel(AboutModel: AboutModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdvanceSettingModel::class)
    internal abstract fun bindAdvanceSettingModel(advanceSettingModel: AdvanceSettingModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WanIPConfigurationModel::class)
    internal abstract fun bindWanIPConfigurationModel(wanIPConfigurationModel: WanIPConfigurationModel) : ViewModel

    // Only the parameter's type, DNSConfigurationModel, is bound; its name mentioning IP
    // configuration has no effect.
    @Binds
    @IntoMap
    @ViewModelKey(DNSConfigurationModel::class)
    internal abstract fun bindDNSModel(dnsIPConfigurationModel: DNSConfigurationModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TimeZoneSettingModel::class)
    internal abstract fun bindTimeZoneSettingModel(timeZoneSettingModel: TimeZoneSettingModel) : ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanIPConfigurationModel::class)
    internal abstract fun bindLanIPConfigurationModel(lanIPConfigurationModel: LanIPConfigurationModel) : ViewModel

    // A new model needs a method of this same shape, with its own unique key, before it can be
    // looked up by class.
    @Binds
    @IntoMap
    @ViewModelKey(PortForwardingModel::class)
    internal abstract fun bindPortForwardingModel(portForwardingModel: PortForwardingModel) : ViewModel

}
