/*
 * Injectable model for CheckOBAConnTypePresenter with no members beyond BaseModel.
 */
package com.calbevel.telco.mvp.model

import com.calbevel.telco.mvp.presenter.CheckOBAConnTypePresenter
import javax.inject.Inject

class CheckOBAConnTypeModel @Inject constructor() : BaseModel<CheckOBAConnTypePresenter>() {
}
