/*
 * Dagger module that hands out the Application passed to its constructor and builds helper objects
 * from it. None of its providers carries a scope annotation, so each one runs again for every
 * injection request, and every request gets a new NotificationManager, InternetConnectStateWatcher
 * or ErrorMessage.
 */
package com.calbevel.telco.di.module

import android.app.Application
import android.content.Context

import com.calbevel.arrisconnectionwatcher.InternetConnectStateWatcher
import com.calbevel.telco.managers.NotificationManager
import com.calbevel.telco.utils.ErrorMessage

import dagger.Module
import dagger.Provides

@Module
class AppModule (val application: Application) {

    /**
     * Provides the Application instance.
     */
    @Provides
    fun provideApplication(): Application {
        return application
    }

    @Provides
    fun provideContext(): Context {
        // Context requests in this graph resolve here, so provideErrorMessage receives this value.
        return application.applicationContext
    }

    /**
     * Provides the NotificationManager instance.
     */
    @Provides
    internal fun provideNotificationManager(application: Application): NotificationManager {
        return NotificationManager(application)
    }

    /**
     * Provides the InternetConnectStateWatcher instance.
     */
    @Provides
    internal fun provideConnectionStateManager(application: Application): InternetConnectStateWatcher {
        return InternetConnectStateWatcher(application)
    }

    /**
     * Provides the ErrorMessage instance.
     */
    @Provides
    fun provideErrorMessage(context: Context): ErrorMessage {
        return ErrorMessage(context)
    }

}
