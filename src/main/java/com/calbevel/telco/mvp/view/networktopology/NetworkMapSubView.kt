/*
 * One callback delivers a RouterClassModel, and everything else comes from BaseView.
 */
package com.calbevel.telco.mvp.view.networktopology

import com.android.dmkmodule.models.response.RouterClassModel
import com.calbevel.telco.mvp.view.BaseView

interface NetworkMapSubView : BaseView {
    fun showRouterResponse(response: RouterClassModel)
}
