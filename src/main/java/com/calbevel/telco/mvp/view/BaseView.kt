/*
 * Common contract for every screen view: progress indicators, WAN status, errors and messages
 * given as text or string resource, an optional lifecycle owner, clearing inputs and refreshing
 * the URL.
 */
package com.calbevel.telco.mvp.view

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

interface BaseView {
    fun showProgress(visible: Boolean)
    fun showFullScreenProgress(visible: Boolean)
    fun updateWanStatus(wanStatus: Boolean)
    fun showError(errorMessage: String)
    fun showError(@StringRes messageResId: Int)
    fun showMessage(message: String)
    fun showMessage(@StringRes messageResId: Int)
    fun lifecycleOwner(): LifecycleOwner?
    fun clearInputs()
    fun updateURL()
}
