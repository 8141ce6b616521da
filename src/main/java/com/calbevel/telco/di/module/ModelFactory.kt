/*
 * Creates ViewModels from a Dagger-built map of classes to Providers, so ViewModelProvider can
 * obtain instances whose constructor dependencies Dagger supplies.
 */
package com.calbevel.telco.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calbevel.telco.utils.ArrisLog
import com.calbevel.telco.utils.TagUtil

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Factory for constructing ViewModels from their class.
 */
@Singleton
class ModelFactory @Inject
constructor(
    private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first entry whose key is a subtype of the requested
        // class is used, so asking for a base class may return whichever subclass the map yields
        // first.
        val viewModelProvider: Provider<ViewModel>? = viewModels[modelClass]
            ?: // if we have no direct reference
            viewModels.entries.firstOrNull { (key, _) -> modelClass.isAssignableFrom(key) }?.value

        return viewModelProvider?.let {
            try {
               return it.get() as T;
            }catch(exception: Exception) {
                ArrisLog.saveLog(
                    TagUtil.shortFrom(this),
                    "create",
                    exception.message.toString()
                )
                throw RuntimeException(exception);
            }
        } ?: throw IllegalArgumentException("unknown model class $modelClass")
    }
}
