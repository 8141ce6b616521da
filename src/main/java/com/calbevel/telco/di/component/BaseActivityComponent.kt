/*
 * Singleton-scoped Dagger graph built from BaseActivityModule, used to fill the injected fields of
 * a BaseActivity.
 */
package com.calbevel.telco.di.component

import com.calbevel.telco.di.module.BaseActivityModule
import com.calbevel.telco.ui.activity.BaseActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [BaseActivityModule::class])
interface BaseActivityComponent{
    fun inject(baseActivity: BaseActivity)
}
