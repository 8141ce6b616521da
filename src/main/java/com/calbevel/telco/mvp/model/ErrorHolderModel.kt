/*
 * Injectable model for ErrorHolderPresenter with nothing added to BaseModel.
 */
package com.calbevel.telco.mvp.model

import com.calbevel.telco.mvp.presenter.ErrorHolderPresenter
import javax.inject.Inject

class ErrorHolderModel @Inject constructor() : BaseModel<ErrorHolderPresenter>() {
}
