/*
 * Empty injectable BaseModel subclass typed to CreateNetworkPresenter.
 */
package com.calbevel.telco.mvp.model

import com.calbevel.telco.mvp.presenter.CreateNetworkPresenter
import javax.inject.Inject

class CreateNetworkModel @Inject constructor() : BaseModel<CreateNetworkPresenter>() {

}
