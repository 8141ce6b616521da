/*
 * Base fragment that, on attach, keeps the host activity as navigationListener when the activity
 * implements BaseNavigationListener, and has the application component inject viewModelFactory.
 * navigationListener stays unassigned for any other host. isRestoredFromBackStack lets subclasses
 * tell whether this instance has already lost a view once.
 */
package com.calbevel.telco.ui.fragment

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.calbevel.telco.TelcoApplication
import com.calbevel.telco.ui.listeners.BaseNavigationListener

import javax.inject.Inject

open class DaggerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    protected var isRestoredFromBackStack: Boolean = false
    protected lateinit var navigationListener: BaseNavigationListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is BaseNavigationListener) {
            navigationListener = activity as BaseNavigationListener
        }
        // TelcoApplication.sAppComponent must be set before any of these fragments attaches,
        // because the !! throws if it is null.
        TelcoApplication.sAppComponent!!.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestoredFromBackStack = false
    }
    /**
     * A fragment kept on the back stack loses its view but keeps its instance, so the flag is
     * still true when its view is built again. onCreate resets the flag only for a new instance.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isRestoredFromBackStack = true
    }
}
