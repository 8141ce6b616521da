/*
 * Injectable model for PermissionManagerPresenter that declares nothing beyond what BaseModel
 * provides.
 */
package com.calbevel.telco.mvp.model.authetication

import com.calbevel.telco.mvp.model.BaseModel
import com.calbevel.telco.mvp.presenter.authetication.PermissionManagerPresenter
import javax.inject.Inject

class PermissionManagerModel @Inject constructor() : BaseModel<PermissionManagerPresenter>() {
}
