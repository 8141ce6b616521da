package com.calbevel.telco.di.component

import com.calbevel.telco.di.module.AppModule
import com.calbevel.telco.di.module.RepositoryModule
import com.calbevel.telco.mvp.presenter.authetication.AuthPresenter
import com.calbevel.telco.ui.fragment.DaggerFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class,
    RepositoryModule::class
])

/**
 * Only the fields visible on these declared parameter types get injected, not fields added by
 * subclasses.
 */
interface AppComponent {
    /**
     * All Presenter may inject here.
     *
     * @param presenter handle for instance of [AuthPresenter]
     */
    fun inject(presenter: AuthPresenter)
    /**
     * All Model and View Models may inject here.
     *
     * @param fragment handle for instance of [DaggerFragment]
     */
    fun inject(fragment: DaggerFragment)
}
