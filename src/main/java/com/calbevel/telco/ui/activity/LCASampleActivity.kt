/*
 * Screen for the LCA module that, when asked for the network map, fetches it with the stored LCA
 * email, password and token and opens NetworkMapActivity for one router.
 */
package com.calbevel.telco.ui.activity

import android.content.Intent
import android.os.Bundle
import com.android.dmkmodule.DMKBaseLayer
import com.android.dmkmodule.models.response.NetWorkMapAllResponse
import com.android.dmkmodule.responses.DMKErrorResponse
import com.android.dmkmodule.responses.DMKResponseCompletion
import com.android.dmkmodule.responses.DMKResponseHolder
import com.android.dmkmodule.responses.DMKSuccessResponse
import com.calbevel.telco.Const
import com.calbevel.telco.R
import com.calbevel.telco.ui.activity.dashboard.NetworkMapActivity
import com.calbevel.telco.ui.listeners.navigation.NetworkMapNavigationListener
import com.calbevel.telco.utils.UserDetailsUtils
import com.orhanobut.hawk.Hawk

class LCASampleActivity : BaseActivity(), NetworkMapNavigationListener {

    /**
     * Opening the network map is delegated to BaseActivity.showActivity, with the main router of
     * NETWORKMAP_ALL (the first of its routers) in the "routerClass" extra.
     */
    override fun showNetworkMap() {
        DMKBaseLayer.getNetworkMap(
            UserDetailsUtils.constructUserDetailRequest(Hawk.get(Const.AUTH_LCA_EMAIL), Hawk.get(Const.AUTH_LCA_PASSWORD)),
            UserDetailsUtils.retrieveToken(),
            object : DMKResponseCompletion<DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>>() {
                override fun onCompletion(response: DMKResponseHolder<DMKSuccessResponse, DMKErrorResponse>) {
                    // The safe cast gives null when the response data or model is missing or is of
                    // another type.
                    val networkMap = response.responseData?.respModel as? NetWorkMapAllResponse
                    // isNullOrEmpty is true for a null networkMap, so this block runs only when at
                    // least one router is present, and the !! below cannot throw. With no routers,
                    // nothing is shown.
                    if (!networkMap?.routerClassList.isNullOrEmpty()) {
                        val intent = Intent(this@LCASampleActivity, NetworkMapActivity::class.java)
                        intent.putExtra("routerClass", networkMap!!.routerClassList[0])
                        showActivity(intent, false)
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val title = getString(R.string.lca_module)
        // The layout and localized title go to BaseActivity's three-argument onCreate.
        super.onCreate(savedInstanceState, R.layout.activity_lca_sample, title)
    }
}
