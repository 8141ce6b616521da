/*
 * Binds the BaseActivity given at construction as its BaseActivityView, then builds a
 * LocationReceiver from that view and the same activity, so both arguments are one object.
 */
package com.calbevel.telco.di.module

import com.calbevel.telco.mvp.view.BaseActivityView
import com.calbevel.telco.ui.activity.BaseActivity
import com.calbevel.telco.utils.locationutils.LocationReceiver

import dagger.Module
import dagger.Provides

@Module
class BaseActivityModule(val baseActivity: BaseActivity) {

    @Provides
    internal fun baseActivityView(): BaseActivityView {
        return baseActivity
    }

    @Provides
    fun provideLocationReciever(baseActivityView: BaseActivityView):LocationReceiver{
        return LocationReceiver(baseActivityView, baseActivity)
    }
}
