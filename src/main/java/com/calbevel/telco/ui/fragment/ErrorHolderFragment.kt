/*
 * Error holder screen whose @MvpContract names only a model and a presenter, with no screen map
 * entry. It inflates error_holder_fragment as its layout and does no view setup or click handling.
 */
package com.calbevel.telco.ui.fragment

import android.view.View

import com.calbevel.telco.R
import com.calbevel.telco.annotation.MvpContract
import com.calbevel.telco.mvp.model.ErrorHolderModel
import com.calbevel.telco.mvp.presenter.ErrorHolderPresenter
import com.calbevel.telco.mvp.view.authetication.ErrorHolderView

@MvpContract(model = ErrorHolderModel::class, presenter = ErrorHolderPresenter::class)
class ErrorHolderFragment: MvpBaseFragment<ErrorHolderModel, ErrorHolderView, ErrorHolderPresenter>(), ErrorHolderView {

    override fun layoutResId(): Int {
        return R.layout.error_holder_fragment
    }

    override fun setupViews() {

    }

    override fun onClick(view: View?) {

    }

}
