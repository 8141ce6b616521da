/*
 * Binds the CheckOBAConnType screen to its model, presenter and screen map entry through
 * @MvpContract. The fragment itself serves as the CheckOBAConnTypeView given to MvpBaseFragment.
 * Taps are ignored and no views are set up.
 */
package com.calbevel.telco.ui.fragment

import android.view.View

import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.CheckOBAConnTypeModel
import com.calbevel.telco.mvp.presenter.CheckOBAConnTypePresenter
import com.calbevel.telco.mvp.view.CheckOBAConnTypeView
import com.calbevel.telco.ui.screenmap.CheckOBAConnType

@MvpContract( model = CheckOBAConnTypeModel::class,
              presenter = CheckOBAConnTypePresenter::class,
    screenMapEntry = CheckOBAConnType::class)
class CheckOBAConnTypeFragment: MvpBaseFragment<CheckOBAConnTypeModel, CheckOBAConnTypeView,CheckOBAConnTypePresenter>() , CheckOBAConnTypeView  {
    override fun layoutResId(): Int {
      TODO("not implemented")
    }

    override fun onClick(view: View?) {

    }

    override fun setupViews() {

    }



}
