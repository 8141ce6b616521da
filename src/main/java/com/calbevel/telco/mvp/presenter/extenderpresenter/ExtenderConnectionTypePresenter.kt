package com.calbevel.telco.mvp.presenter.extenderpresenter

import com.calbevel.telco.mvp.model.extendermodel.ExtenderConnectionTypeModel
import com.calbevel.telco.mvp.presenter.BasePresenter
import com.calbevel.telco.mvp.view.extenderview.ExtenderConnectionTypeView

class ExtenderConnectionTypePresenter : BasePresenter<ExtenderConnectionTypeModel, ExtenderConnectionTypeView>() {
    override fun showLoginResponse(response: Any?, apiType: String?) {
        TODO("not implemented")
    }

    override fun showLoginErrorResponse(response: String?) {
        TODO("not implemented")
    }
}
