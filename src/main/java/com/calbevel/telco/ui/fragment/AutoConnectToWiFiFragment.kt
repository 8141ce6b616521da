/*
 * Binds the auto connect to Wi-Fi screen to its model, presenter and PlacementList screen map
 * entry through @MvpContract. The fragment itself acts as the AutoConnectToWiFiView in
 * MvpBaseFragment's type parameters. Clicks and view setup do nothing here.
 */
package com.calbevel.telco.ui.fragment

import android.view.View

import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.AutoConnectToWiFiModel
import com.calbevel.telco.mvp.presenter.AutoConnectToWiFiPresenter
import com.calbevel.telco.mvp.view.AutoConnectToWiFiView
import com.calbevel.telco.ui.screenmap.PlacementList

@MvpContract(model = AutoConnectToWiFiModel::class,
    presenter = AutoConnectToWiFiPresenter::class,
    screenMapEntry = PlacementList::class)
class AutoConnectToWiFiFragment: MvpBaseFragment<AutoConnectToWiFiModel, AutoConnectToWiFiView, AutoConnectToWiFiPresenter>(), AutoConnectToWiFiView {
    override fun layoutResId(): Int {
        TODO("not implemented")
    }

    override fun onClick(view: View?) {

    }

    override fun setupViews() {
    }
}
