/*
 * Dagger members injector that fills the package-private internetConnectStateWatcher field of a
 * BasePresenter. It holds a Provider, and each injectMembers call asks it for a watcher and passes
 * it to the static injectInternetConnectStateWatcher, which assigns the field. Whether every
 * presenter gets the same watcher depends on how that Provider is bound.
 */
package com.calbevel.telco.mvp.presenter;

import com.calbevel.arrisconnectionwatcher.InternetConnectStateWatcher;
import com.calbevel.telco.mvp.model.BaseModel;
import com.calbevel.telco.mvp.view.BaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<M extends BaseModel, V extends BaseView> implements
        MembersInjector<BasePresenter<M, V>> {
    private final Provider<InternetConnectStateWatcher> internetConnectStateWatcherProvider;

    public BasePresenter_MembersInjector(
            Provider<InternetConnectStateWatcher> internetConnectStateWatcherProvider) {
        this.internetConnectStateWatcherProvider = internetConnectStateWatcherProvider;
    }

    public static <M extends BaseModel, V extends BaseView> MembersInjector<BasePresenter<M, V>> create(
        Provider<InternetConnectStateWatcher> internetConnectStateWatcherProvider) {
        return new BasePresenter_MembersInjector<>(internetConnectStateWatcherProvider);
    }

    public void injectMembers(BasePresenter<M, V> instance) {
        injectInternetConnectStateWatcher(instance, this.internetConnectStateWatcherProvider.get());
    }

    public static <M extends BaseModel, V extends BaseView> void injectInternetConnectStateWatcher(BasePresenter<M, V> instance,
                                                                     InternetConnectStateWatcher internetConnectStateWatcher) {
        // A direct field write, possible because this class is in BasePresenter's package and the
        // field is not private.
        instance.internetConnectStateWatcher = internetConnectStateWatcher;
    }
}
