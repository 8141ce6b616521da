package com.calbevel.telco.di.module

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Singleton

/**
 *  This will provides instance which will having same life cycle with [Application] instance
 * */
@Module(
    includes = [
        ViewModelModule::class]
)
class RepositoryModule {

    companion object {
        private const val TAG = "RepositoryModule"
    }

    /**
     * Provides an Executor with a single thread.
     */
    @Provides
    @Singleton
    internal fun provideSingleThreadExecutor(): Executor {
        // @Singleton gives the whole component one thread, so tasks run one at a time in
        // submission order.
        return Executors.newSingleThreadExecutor()
    }
}
