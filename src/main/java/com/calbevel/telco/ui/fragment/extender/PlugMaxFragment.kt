/*
 * Declares the PlugMax screen, whose MvpContract names its model, presenter and screen-map entry,
 * with the fragment itself serving as the PlugMaxView.
 */
package com.calbevel.telco.ui.fragment.extender

import android.view.View

import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.extendermodel.PlugMaxModel
import com.calbevel.telco.mvp.presenter.extenderpresenter.PlugMaxPresenter
import com.calbevel.telco.mvp.view.extenderview.PlugMaxView
import com.calbevel.telco.ui.fragment.MvpBaseFragment
import com.calbevel.telco.ui.screenmap.PlugMax

@MvpContract(
        model = PlugMaxModel::class,
        presenter = PlugMaxPresenter::class,
        screenMapEntry = PlugMax::class)
class PlugMaxFragment :
    MvpBaseFragment<PlugMaxModel,
    PlugMaxView, PlugMaxPresenter>(), PlugMaxView {

    override fun layoutResId(): Int {
        TODO("not implemented")
    }

    override fun setupViews() {
        TODO("not implemented")
    }

    /**
     * The body is empty, so any view that sends its clicks here gets no response.
     */
    override fun onClick(v: View?) {
    }
}
