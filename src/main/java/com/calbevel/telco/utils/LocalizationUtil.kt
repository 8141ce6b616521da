package com.calbevel.telco.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app language chosen in Hawk "Language" (en-US, fr-FR or es-ES).
 */
object LocalizationUtil {

    /**
     * Makes language-country the default locale and returns a context whose resources resolve in
     * it. Activities pass the result to attachBaseContext; the context given is left unchanged.
     */
    fun applyLanguage(context: Context, language: String, country: String): Context {
        val locale = Locale(language, country)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
