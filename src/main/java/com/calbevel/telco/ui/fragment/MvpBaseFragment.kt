package com.calbevel.telco.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner

import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.MvpInitializer
import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.BaseView
import com.calbevel.telco.ormlite.DBHelper
import com.calbevel.telco.ui.screenmap.ScreenMapEntry
import com.calbevel.telco.utils.alertdialog.AlertDialogUtil
import com.calbevel.telco.utils.alertdialog.ProgressDialogUtil

/**
 * Base of the MVP screens. The subclass names its model and presenter in @MvpContract: the model
 * comes from the injected viewModelFactory (so it lives as long as the fragment's ViewModelStore),
 * the presenter is built by its no-argument constructor, handed the model, the host's navigation
 * listener and the screen-map entry, and attached to this fragment as its view. The layout is
 * layoutResId(); setupViews() runs once it is inflated.
 */
abstract class MvpBaseFragment<M : BaseModel<P>, V : BaseView, P : BasePresenter<M, V>> : DaggerFragment(),
    BaseView, View.OnClickListener {

    lateinit var presenter: P
    lateinit var dbHelper: DBHelper

    abstract fun layoutResId(): Int

    abstract fun setupViews()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dbHelper = DBHelper(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contract = javaClass.getAnnotation(MvpContract::class.java)
            ?: throw IllegalStateException("${javaClass.simpleName} has no @MvpContract")
        val initializer = MvpInitializer<M, P>()
            .fromModelFactory(viewModelFactory)
            .forFragment(this)
            .withModelClass(contract.model.java as Class<M>)
        initializer.initWithPresenter(contract.presenter.java.newInstance() as P)
        presenter = initializer.presenter()
        presenter.setModel(initializer.model())
        presenter.setNavigationListener(navigationListener)
        presenter.setScreenMapEntry(contract.screenMapEntry.java.newInstance() as ScreenMapEntry)
        presenter.attachView(this as V, lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroy() {
        presenter.detachView(lifecycle)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
    }

    override fun showProgress(visible: Boolean) {
        activity?.let { ProgressDialogUtil.displayAndDismissProgressDialog(visible, it) }
    }

    override fun showFullScreenProgress(visible: Boolean) {
        showProgress(visible)
    }

    override fun updateWanStatus(wanStatus: Boolean) {
    }

    /**
     * DashboardActivity calls this on the shown screen while the WAN status check succeeds; the
     * presenter asks the router for its WAN status, whose answer comes back in updateWanStatus.
     */
    open fun wanStatus() {
        presenter.wanStatus()
    }

    override fun showError(errorMessage: String) {
        activity?.let { AlertDialogUtil().errorDialog(errorMessage, it) }
    }

    override fun showError(@StringRes messageResId: Int) {
        showError(getString(messageResId))
    }

    override fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun showMessage(@StringRes messageResId: Int) {
        showMessage(getString(messageResId))
    }

    override fun lifecycleOwner(): LifecycleOwner? = this

    override fun clearInputs() {
    }

    override fun updateURL() {
    }
}
